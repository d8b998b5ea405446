/*
 * Keeps one shared list of per-tick snapshots, each a time and its lines of arena info.
 * BattleProcess fills it and it is saved to or loaded from HISTORY.txt; download and
 * readTutorialHistory replace the whole list.
 */
package com.willy.baibots.battle;

import android.content.Context;

import com.willy.baibots.framework.IOFile;

import java.util.ArrayList;

public class BattleHistory {
	private static ArrayList<History> histories = new ArrayList<History>();

	public static void add(int time, ArrayList<String> info) {
		histories.add(new History(time, info));
	}

	public static ArrayList<History> getHistories() {
		return histories;
	}

	public static void clear() {
		histories.clear();
	}

	/**
	 * Returns the first snapshot whose time matches exactly, or a new empty list when none does.
	 */
	public static ArrayList<String> getInfo(int time) {
		for (History h : histories) {
			if (time == h.time)
				return h.info;
		}
		return new ArrayList<String>();
	}

	public static ArrayList<String> getLast() {
		return histories.get(histories.size() - 1).info;
	}

	public static void upload(Context context) {
		IOFile.writeHistoryFile(context, "HISTORY.txt", histories);
	}

	public static void download(Context context) {
		histories = IOFile.readHistoryFile(context, "HISTORY.txt");
	}
	
	public static void readTutorialHistory(Context context,String fileName){
		histories= IOFile.readHistoryAssets(context,fileName);
	}
}
