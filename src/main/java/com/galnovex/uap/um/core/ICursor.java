/*
 * Holds an array path and a current index that starts at 0; getPath joins the two, and prev never
 * goes below 0. The window maps an alias to a cursor, so bindfields under that alias follow its
 * current row.
 */
package com.galnovex.uap.um.core;

/**
 * A position in an array of the data tree.
 */
public class ICursor {

	private final String arrayPath;
	private int currentIndex;

	public ICursor(String arrayPath) {
		this.arrayPath = arrayPath;
	}

	public void setCurrentIndex(int index) {
		currentIndex = index;
	}

	public void prev() {
		if (currentIndex > 0) {
			currentIndex--;
		}
	}

	public void next() {
		currentIndex++;
	}

	public String getArrayPath() {
		return arrayPath;
	}

	/** The current row's path, arrayPath[index]. */
	public String getPath() {
		return arrayPath + "[" + currentIndex + "]";
	}
}
