/*
 * Keeps one static list of achievement progress records that every screen shares, fills it with a
 * fixed catalogue, and turns it into and back from "index:value" text lines for saving and
 * loading. initializeAchievement must run before set, update or any view reads the list, because
 * those methods index straight into it. Each add appends in key order, so a record's key always
 * equals its list position. update raises each named counter by one and stops at its target.
 */
package com.willy.baibots.achievementActivity;

import java.util.ArrayList;

public class Achievement {

    /**
     * set and update find records by list position, so this order must keep matching the keys.
     */
    public static ArrayList<AchievementData> achieveData = new ArrayList<AchievementData>();

    public static void initializeAchievement() {
        // Clearing first lets a second call rebuild the catalogue without adding duplicate
        // entries.
        achieveData.clear();
        add(0, 0, 1, "CLEAR ARENA 1");
        add(1, 0, 1, "CLEAR ARENA 2");
        add(2, 0, 1, "CLEAR ARENA 3");
        add(3, 0, 1, "CLEAR ARENA 4");
        add(4, 0, 1, "CLEAR ARENA 5");
        add(5, 0, 1, "CLEAR ARENA 6");
        add(6, 0, 1, "CLEAR ARENA 7");
        add(7, 0, 1, "CLEAR ARENA 8");
        add(8, 0, 1, "CLEAR ARENA 9");
        add(9, 0, 1, "CLEAR ARENA 10");

        add(10, 0, 10, "DESTROY 10 ENEMY BOTS");
        add(11, 0, 50, "DESTROY 50 ENEMY BOTS");
        add(12, 0, 100, "DESTROY 100 ENEMY BOTS");

        add(13, 0, 10, "SECURE RESOURCE 10 TIMES");
        add(14, 0, 50, "SECURE RESOURCE 50 TIMES");
        add(15, 0, 100, "SECURE RESOURCE 100 TIMES");

        add(16, 0, 5, "WIN 5 TIMES");
        add(17, 0, 15, "WIN 15 TIMES");
        add(18, 0, 30, "WIN 30 TIMES");
        add(19, 0, 50, "WIN 50 TIMES");
    }

    public static ArrayList<String> reset() {
        ArrayList<String> temp = new ArrayList<String>();
        for (int i = 0; i < achieveData.size(); i++) {
            // Every counter goes to zero in memory, and the returned lines match that, e.g. index
            // 3 gives "3:0\n".
            temp.add(i + ":0\n");
            achieveData.get(i).value = 0;
        }
        return temp;
    }

    public static ArrayList<String> get() {
        ArrayList<String> temp = new ArrayList<String>();
        for (int i = 0; i < achieveData.size(); i++)
            temp.add(i + ":" + achieveData.get(i).value + "\n");

        return temp;
    }

    public static void set(ArrayList<String> file) {
        for (String s : file) {
            // Lines without a colon are skipped; the text before the colon picks the record by
            // list position.
            if (s.contains(":")) {
                String[] line = s.split(":");
                String key = line[0];
                String value = line[1];

                achieveData.get(Integer.valueOf(key)).value = Integer.valueOf(value);
            }
        }
    }

    public static void add(int key, int value, int targetValue, String desc)
    {
        achieveData.add(new AchievementData(key, value, targetValue, desc));
    }

    public static void update(ArrayList<Integer> key)
    {
        for (int k : key)
        {
            // A counter that has reached its target stays there, e.g. 5 of 5 stays 5, so achieve()
            // keeps returning true.
            if (achieveData.get(k).value != achieveData.get(k).targetValue)
            {
                achieveData.get(k).value++;
            }
        }
    }
}
