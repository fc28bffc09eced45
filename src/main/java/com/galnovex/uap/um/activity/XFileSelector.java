/*
 * Opens a one-level file browser: onCreate reads the extras, builds a list bound to an
 * ArrayAdapter, and calls show for the start folder. show refills the files list and the adapter
 * together on every visit. A tap either calls show again for a folder or returns the picked file
 * to the caller and closes.
 */
package com.galnovex.uap.um.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galnovex.uap.um.third.ThirdControl;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A plain list of the files under the "path" extra whose names end with the "filter" extra
 * (all when empty), folders first. A folder opens in place; a file ends the window with
 * result code 1792 and its absolute path as extra "file".
 */
public class XFileSelector extends Activity {

	public static final int RESULT_FILE = 1792;

	/**
	 * Filled in step with the adapter's labels, so a list position indexes both the File and its
	 * label.
	 */
	private final List<File> files = new ArrayList<File>();
	private ArrayAdapter<String> adapter;
	private String filter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String path = getIntent().getStringExtra("path");
		filter = getIntent().getStringExtra("filter");
		// Lowercased once so the suffix test in show ignores case; an empty filter matches every
		// name, since endsWith("") is true.
		filter = filter == null ? "" : filter.toLowerCase();
		ListView list = new ListView(this);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				File file = files.get(position);
				if (file.isDirectory()) {
					show(file);
				} else {
					setResult(RESULT_FILE, new Intent().putExtra("file", file.getAbsolutePath()));
					finish();
				}
			}
		});
		setContentView(list);
		// A missing or empty path starts at external storage; any other path is resolved through
		// ThirdControl.getFile.
		show(path == null || path.length() == 0 ? Environment.getExternalStorageDirectory() : ThirdControl.getFile(this, path));
	}

	private void show(File dir) {
		setTitle(dir.getAbsolutePath());
		files.clear();
		adapter.clear();
		// listFiles gives null when dir is not a readable folder; the list then stays empty, with
		// only the title changed.
		File[] all = dir.listFiles();
		if (all == null) {
			return;
		}
		Arrays.sort(all);
		// Two passes over the sorted array: pass 0 keeps folders and pass 1 keeps files that pass
		// the filter, so folders come first and each group stays sorted. Hidden entries are
		// skipped in both passes.
		for (int pass = 0; pass < 2; pass++) {
			for (File f : all) {
				boolean folder = f.isDirectory();
				if (!f.isHidden() && (pass == 0 ? folder : !folder && f.getName().toLowerCase().endsWith(filter))) {
					files.add(f);
					adapter.add(folder ? f.getName() + "/" : f.getName());
				}
			}
		}
	}
}
