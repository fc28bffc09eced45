package com.galnovex.uap.um.third;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.uap.um.base.UMEventArgs;
import com.galnovex.uap.um.control.UMImageFlipper;
import com.galnovex.uap.um.control.UMSwitch;
import com.galnovex.uap.um.control.UMViewFlipper;
import com.galnovex.uap.um.core.UMActivity;
import com.galnovex.uap.um.core.UMWindow;
import com.galnovex.uap.um.log.Log;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds controls from their attributes, given as name, value, name, value, ...
 */
public class ThirdControl {

	private static final int[] PRESSED = { android.R.attr.state_pressed };
	private static final int[] CHECKED = { android.R.attr.state_checked };

	/** Sets the control's id and applies each attribute pair; the attributes stay as its tag. */
	public static View createControl(View view, int id, String[] pairs) {
		view.setId(id);
		Map<String, String> attrs = new HashMap<String, String>();
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			if (pairs[i] != null) {
				attrs.put(pairs[i], pairs[i + 1]);
			}
		}
		view.setTag(attrs);
		apply(view, attrs);
		return view;
	}

	/** An absolute path as it is, else under the app's files folder. */
	public static File getFile(Context context, String path) {
		return path.startsWith("/") ? new File(path) : new File(context.getFilesDir(), path);
	}

	@SuppressWarnings("unchecked")
	public static String getAttribute(View view, String name) {
		return view != null && view.getTag() instanceof Map ? ((Map<String, String>) view.getTag()).get(name) : null;
	}

	/** Runs the action that the control's event attribute names; false where it names none. */
	public static boolean fire(View view, String event, UMEventArgs args) {
		return runAction((UMActivity) view.getContext(), getAttribute(view, event), view, args);
	}

	/** "action:<id>" calls the activity's action<Id>(View, UMEventArgs). */
	public static boolean runAction(UMActivity activity, String action, View view, UMEventArgs args) {
		if (action == null || !action.startsWith("action:")) {
			return false;
		}
		String id = action.substring("action:".length());
		String name = "action" + Character.toUpperCase(id.charAt(0)) + id.substring(1);
		try {
			activity.getClass().getMethod(name, View.class, UMEventArgs.class).invoke(activity, view, args);
			return true;
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw e.getCause() instanceof Error ? (Error) e.getCause() : new Error(e.getCause());
		} catch (ReflectiveOperationException e) {
			Log.e("ThirdControl", "no action method " + name);
			return false;
		}
	}

	/** The drawable of an image name such as "sj01.png", or null. */
	public static Drawable getDrawable(Context context, String image) {
		if (image == null || image.length() == 0) {
			return null;
		}
		int dot = image.lastIndexOf('.');
		String name = dot < 0 ? image : image.substring(0, dot);
		int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
		return id == 0 ? null : context.getResources().getDrawable(id, null);
	}

	private static Drawable states(Context context, String normal, String pressed) {
		Drawable image = getDrawable(context, normal);
		Drawable down = getDrawable(context, pressed);
		if (image == null || down == null) {
			return image;
		}
		StateListDrawable states = new StateListDrawable();
		states.addState(PRESSED, down);
		states.addState(CHECKED, down);
		states.addState(new int[0], image);
		return states;
	}

	private static int dp(Context context, String value) {
		float n = Float.parseFloat(value.replace("dp", "").trim());
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, n, context.getResources().getDisplayMetrics()));
	}

	/** across: the size runs across the box that a weighted control stands in, where "0" fills it. */
	private static int size(Context context, String value, boolean across) {
		if (value == null || value.equals("wrap")) {
			return ViewGroup.LayoutParams.WRAP_CONTENT;
		}
		int size = value.equals("fill") ? ViewGroup.LayoutParams.MATCH_PARENT : dp(context, value);
		return across && size == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : size;
	}

	private static int px(Context context, Map<String, String> attrs, String name) {
		return attrs.containsKey(name) ? dp(context, attrs.get(name)) : 0;
	}

	private static int gravity(String halign, String valign) {
		int g = 0;
		if (halign != null) {
			g |= halign.equalsIgnoreCase("left") ? Gravity.LEFT : halign.equalsIgnoreCase("right") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
		}
		if (valign != null) {
			g |= valign.equalsIgnoreCase("top") ? Gravity.TOP : valign.equalsIgnoreCase("bottom") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
		}
		return g;
	}

	private static void apply(final View view, Map<String, String> attrs) {
		Context ctx = view.getContext();
		float weight = attrs.containsKey("weight") ? Float.parseFloat(attrs.get("weight")) : 0;
		String box = attrs.get("layout-type");
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size(ctx, attrs.get("width"), weight > 0 && "vbox".equals(box)),
				size(ctx, attrs.get("height"), weight > 0 && "hbox".equals(box)), weight);
		lp.setMargins(px(ctx, attrs, "margin-left"), px(ctx, attrs, "margin-top"), px(ctx, attrs, "margin-right"), px(ctx, attrs, "margin-bottom"));
		view.setLayoutParams(lp);
		view.setPadding(px(ctx, attrs, "padding-left"), px(ctx, attrs, "padding-top"), px(ctx, attrs, "padding-right"), px(ctx, attrs, "padding-bottom"));
		int gravity = gravity(attrs.get("halign"), attrs.get("valign"));
		if (attrs.containsKey("background")) {
			view.setBackgroundColor(Color.parseColor(attrs.get("background")));
		}
		if (attrs.containsKey("background-image")) {
			view.setBackground(states(ctx, attrs.get("background-image"), attrs.get("pressed-image")));
		}
		if (attrs.containsKey("onclick")) {
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					fire(v, "onclick", new UMEventArgs((UMActivity) v.getContext()));
				}
			});
		}
		if (view instanceof UMWindow) {
			for (Map.Entry<String, String> e : attrs.entrySet()) {
				if (e.getKey().startsWith("on")) {
					((UMActivity) ctx).setEvent(e.getKey(), e.getValue());
				}
			}
		}
		if (view instanceof LinearLayout && gravity != 0) {
			((LinearLayout) view).setGravity(gravity);
		}
		if (view instanceof TextView) {
			applyText((TextView) view, attrs, gravity);
		} else if (attrs.containsKey("title") && view instanceof ViewGroup) {
			((Activity) ctx).setTitle(attrs.get("title"));
		}
		if (view instanceof CompoundButton) {
			((CompoundButton) view).setChecked("true".equals(attrs.get("checked"))
					|| view instanceof UMSwitch && "on".equals(attrs.get("value")));
		}
		if (view instanceof ImageView) {
			((ImageView) view).setImageDrawable(getDrawable(ctx, attrs.get("src")));
			if (attrs.containsKey("scaletype")) {
				((ImageView) view).setScaleType("fitxy".equals(attrs.get("scaletype")) ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
			}
		}
		if (view instanceof UMViewFlipper && attrs.containsKey("viewindex")) {
			((UMViewFlipper) view).setViewIndex(Integer.parseInt(attrs.get("viewindex")));
		}
		if (view instanceof UMImageFlipper) {
			((UMImageFlipper) view).setLoop(!"false".equals(attrs.get("isloop")));
			if (attrs.containsKey("interval")) {
				((UMImageFlipper) view).setFlipInterval(Integer.parseInt(attrs.get("interval")));
			}
			((UMImageFlipper) view).setAutoStart("true".equals(attrs.get("autoflip")));
		}
	}

	private static void applyText(TextView view, Map<String, String> attrs, int gravity) {
		Context ctx = view.getContext();
		if (gravity != 0) {
			view.setGravity(gravity);
		}
		for (String name : new String[] { "value", "content", "title", "text" }) {
			if (attrs.containsKey(name) && !(view instanceof UMSwitch)) {
				view.setText(attrs.get(name));
			}
		}
		if (attrs.containsKey("placeholder")) {
			view.setHint(attrs.get("placeholder"));
		}
		if (attrs.containsKey("maxlength")) {
			view.setFilters(new InputFilter[] { new InputFilter.LengthFilter(Integer.parseInt(attrs.get("maxlength"))) });
		}
		if (attrs.containsKey("font-size")) {
			view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(attrs.get("font-size")));
		}
		if (attrs.containsKey("color")) {
			int color = Color.parseColor(attrs.get("color"));
			int down = attrs.containsKey("font-pressed-color") ? Color.parseColor(attrs.get("font-pressed-color")) : color;
			view.setTextColor(new ColorStateList(new int[][] { PRESSED, CHECKED, new int[0] }, new int[] { down, down, color }));
		}
		Drawable icon = states(ctx, attrs.get("icon-background-image"), attrs.get("icon-pressed-image"));
		if (icon != null) {
			icon.setBounds(0, 0, size(ctx, attrs.get("icon-width"), false), size(ctx, attrs.get("icon-height"), false));
			view.setCompoundDrawables(null, icon, null, null);
			view.setCompoundDrawablePadding(px(ctx, attrs, "icon-text-spacing"));
			if ("icon".equals(attrs.get("imagebuttontype"))) {
				view.setText("");
			}
		}
	}
}
