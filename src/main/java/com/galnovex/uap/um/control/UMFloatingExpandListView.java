/*
 * bind resolves the groups path through the window, reads that array from the data tree, refreshes
 * the adapter and expands every group. The inner Adapter builds each header and row fresh by
 * calling the window's builder method through reflection, then binds that view at its own data
 * path. onTouchEvent compares where a touch went down with where it went up to detect pulls.
 */
package com.galnovex.uap.um.control;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.galnovex.uap.um.base.UMEventArgs;
import com.galnovex.uap.um.binder.IBinderGroup;
import com.galnovex.uap.um.core.UMActivity;
import com.galnovex.uap.um.third.ThirdControl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A grouped list bound as "source,row": groups at source, each group's rows under row. The first
 * list item builder makes the group headers, the second the rows. Pulled down at its top it
 * fires ondownrefersh, pulled up at its end onuprefersh.
 */
public class UMFloatingExpandListView extends ExpandableListView {

	private final UMActivity activity;
	/**
	 * Builder names in the order they were added: index 0 builds group headers and index 1 builds
	 * rows; no other index is used.
	 */
	private final List<String> builders = new ArrayList<String>();
	private String groupsPath;
	private String rowKey;
	private JSONArray groups = new JSONArray();
	private float downY;

	public UMFloatingExpandListView(UMActivity context) {
		super(context);
		activity = context;
		setGroupIndicator(null);
		setAdapter(new Adapter());
	}

	/** Names the window's builder method of the next kind of item. */
	public void addListItemView(String builderName) {
		builders.add(builderName);
	}

	/** Shows the groups at the bindfield "source,row", under base. */
	public void bind(String base, String field) {
		String[] parts = field.split(",");
		groupsPath = activity.getBindPath(base, parts[0].trim());
		// For example, field "list, items" puts the groups at getBindPath(base, "list") and the
		// rows under "items"; with no comma, the rows key is "row".
		rowKey = parts.length > 1 ? parts[1].trim() : "row";
		// A missing node, or one that is not an array, gives null, which is replaced by an empty
		// array so the adapter counts zero groups.
		groups = activity.getUMContext().getJSONArray(groupsPath);
		if (groups == null) {
			groups = new JSONArray();
		}
		((Adapter) getExpandableListAdapter()).notifyDataSetChanged();
		// Runs after notifyDataSetChanged so that the group count is current; every group is
		// expanded again on each bind.
		for (int i = 0; i < groups.length(); i++) {
			expandGroup(i);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			float pull = event.getY() - downY;
			// The threshold is 40 dp in pixels: at density 2.0, the finger must travel more than
			// 80 px.
			float least = 40 * getResources().getDisplayMetrics().density;
			// canScrollVertically(-1) is false only at the top, so a downward pull fires only
			// there; an upward pull fires only at the end.
			if (pull > least && !canScrollVertically(-1)) {
				ThirdControl.fire(this, "ondownrefersh", new UMEventArgs(activity));
			} else if (-pull > least && !canScrollVertically(1)) {
				ThirdControl.fire(this, "onuprefersh", new UMEventArgs(activity));
			}
		}
		// The event still reaches the list, so scrolling and item clicks keep working after a
		// pull.
		return super.onTouchEvent(event);
	}

	private View build(int kind, String path) {
		try {
			// The builder must be a public method of the window taking (UMActivity, IBinderGroup),
			// because getMethod finds only public methods; the window is passed as both arguments.
			// Any reflection failure becomes an Error.
			View view = (View) activity.getClass().getMethod(builders.get(kind), UMActivity.class, IBinderGroup.class)
					.invoke(activity, activity, activity);
			// The item's path is the base, so bindfields inside the item resolve relative to it,
			// e.g. list[2].items[0] plus ".name".
			activity.bind(view, path);
			return view;
		} catch (ReflectiveOperationException e) {
			throw new Error("list item builder " + builders.get(kind), e);
		}
	}

	/**
	 * Gives an empty array, never null, when the group is not an object or has no row array.
	 */
	private JSONArray rows(int group) {
		JSONObject item = groups.optJSONObject(group);
		JSONArray rows = item == null ? null : item.optJSONArray(rowKey);
		return rows == null ? new JSONArray() : rows;
	}

	private class Adapter extends BaseExpandableListAdapter {

		public int getGroupCount() {
			// With no builders there are no groups, and with fewer than two there are no rows, so
			// nothing is built with a missing builder index.
			return builders.isEmpty() ? 0 : groups.length();
		}

		public int getChildrenCount(int group) {
			return builders.size() < 2 ? 0 : rows(group).length();
		}

		public Object getGroup(int group) {
			return groups.opt(group);
		}

		public Object getChild(int group, int child) {
			return rows(group).opt(child);
		}

		public long getGroupId(int group) {
			return group;
		}

		public long getChildId(int group, int child) {
			return child;
		}

		public boolean hasStableIds() {
			return false;
		}

		public boolean isChildSelectable(int group, int child) {
			return true;
		}

		public View getGroupView(int group, boolean expanded, View convertView, ViewGroup parent) {
			// convertView is ignored; a new header is built and bound every time one is shown.
			return build(0, groupsPath + "[" + group + "]");
		}

		public View getChildView(final int group, final int child, boolean last, View convertView, ViewGroup parent) {
			View row = build(1, groupsPath + "[" + group + "]." + rowKey + "[" + child + "]");
			// Only rows that declare onclick get a listener. The args carry the row's data, its
			// group as groupposition and its own index as position.
			if (ThirdControl.getAttribute(row, "onclick") != null) {
				row.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						UMEventArgs args = new UMEventArgs(activity);
						args.put("row", getChild(group, child));
						args.put("groupposition", group);
						args.put("position", child);
						ThirdControl.fire(v, "onclick", args);
					}
				});
			}
			return row;
		}
	}
}
