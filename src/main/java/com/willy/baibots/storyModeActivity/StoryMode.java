/*
 * Keeps a static list of story-arena unlock flags, where index 0 is arena 1, and converts it to
 * and from "ARENA:n:flag\n" lines. reset builds the ten-arena default with only the first arena
 * unlocked. set rebuilds the list from stored lines. unlockNextMap flips one flag and writes the
 * whole list to Storymode.txt.
 */
package com.willy.baibots.storyModeActivity;

import android.content.Context;

import com.willy.baibots.framework.IOFile;

import java.util.ArrayList;

public class StoryMode {
    public static ArrayList<Boolean> unlockedMap = new ArrayList<>();

    public static void unlockNextMap(Context context, int index) {
        // An index equal to the list size, such as 10 with ten arenas, or an arena that is already
        // unlocked, leaves both the list and the file unchanged.
        if (index != unlockedMap.size() && !unlockedMap.get(index)) {
            setUnlocked(index, true);
            IOFile.writeInternalFile(context, "Storymode.txt", StoryMode.get());
        }
    }

    public static ArrayList<String> reset() {
        ArrayList<String> temp = new ArrayList<>();
        unlockedMap.clear();
        for (int i = 0; i < 10; i++) {
            if (i == 0) {
                temp.add("ARENA:" + (i + 1) + ":" + true + "\n");
                unlockedMap.add(true);
            } else {
                temp.add("ARENA:" + (i + 1) + ":" + false + "\n");
                unlockedMap.add(false);
            }
        }
        return temp;
    }

    public static ArrayList<String> get() {
        ArrayList<String> temp = new ArrayList<>();
        for (int i = 0; i < unlockedMap.size(); i++) {
            temp.add("ARENA:" + (i + 1) + ":" + unlockedMap.get(i) + "\n");
        }
        return temp;
    }

    public static void set(ArrayList<String> storyMode) {
        String keyword;
        String value;
        String[] s;
        String symbol = ":";
        unlockedMap.clear();
        for (String text : storyMode) {
            if (text.contains(symbol)) {
                // "ARENA:3:false" gives s[0] "ARENA" and s[2] "false"; the arena number is
                // ignored, so line order alone decides each flag's index.
                s = text.split(symbol);
                keyword = s[0];
                value = s[2];
                if (keyword.equals("ARENA")) {
                    unlockedMap.add(Boolean.parseBoolean(value));
                }
            }
        }
    }

    public static void setUnlocked(int index, boolean setting) {
        // An index outside the list matches no element, so nothing changes and nothing is thrown.
        for (int i = 0; i < unlockedMap.size(); i++) {
            if (i == index) {
                unlockedMap.set(i, setting);
                break;
            }
        }
    }
}
