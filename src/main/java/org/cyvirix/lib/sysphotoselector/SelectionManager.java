/*
 * Keeps one shared count of how many times each path has been picked, with a total limit checked
 * by canSelectMore. Callers check canSelectMore before increaseCount, read isSelected and
 * getSelectCount to draw badges, and undo with decreaseCount or clearAll.
 */
package org.cyvirix.lib.sysphotoselector;

import java.util.HashMap;
import java.util.Map;

public class SelectionManager {
	private static SelectionManager instance;
	private HashMap<String, Integer> selectedCounts = new HashMap<String, Integer>();

	/**
	 * Limit on the sum of all counts, not on distinct paths: counts 3 and 6 for two paths total 9,
	 * so canSelectMore returns false.
	 */
	private int maxSelectCount = 9;

	private SelectionManager() {

	}

	synchronized public static SelectionManager getInstance() {
		if (instance == null) {
			instance = new SelectionManager();
		}
		return instance;
	}

	public void increaseCount(String path) {
		if (selectedCounts.containsKey(path)) {
			int count = selectedCounts.get(path);
			count = count + 1;
			selectedCounts.put(path, count);
		} else {
			selectedCounts.put(path, 1);
		}
	}

	public boolean canSelectMore() {
		int selectCount = 0;
		for (Map.Entry<String, Integer> entry : selectedCounts.entrySet()) {
			selectCount = selectCount + entry.getValue();
		}
		if (selectCount < maxSelectCount) {
			return true;
		}

		return false;
	}

	public int getSelectCount(String path) {
		if (isSelected(path)) {
			return selectedCounts.get(path);
		}
		return 0;
	}

	public boolean isSelected(String path) {
		if (selectedCounts.containsKey(path)) {
			return true;
		}

		return false;
	}

	public void clearAll() {
		selectedCounts.clear();
	}

	/**
	 * A path whose count falls to 0 is removed, so isSelected turns false; unknown paths are
	 * ignored.
	 */
	public void decreaseCount(String path) {
		if (selectedCounts.containsKey(path)) {
			int count = selectedCounts.get(path);
			count = count - 1;
			if (count <= 0) {
				selectedCounts.remove(path);
			} else {
				selectedCounts.put(path, count);
			}
		}
	}

}
