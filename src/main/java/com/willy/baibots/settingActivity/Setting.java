/*
 * Converts the music and sound mute flags held by BGMService and SFXService to and from
 * "KEY:value\n" text lines for storage. reset unmutes both services and returns the default lines.
 * get reads the current flags, and set applies previously stored lines.
 */
package com.willy.baibots.settingActivity;

import com.willy.baibots.framework.BGMService;
import com.willy.baibots.framework.SFXService;

import java.util.ArrayList;

public class Setting {

    public static ArrayList<String> reset() {
        ArrayList<String> temp = new ArrayList<>();
        temp.add("MUTEBGM:false\n");
        temp.add("MUTESFX:false\n");
        BGMService.setMute(false);
        SFXService.setMute(false);
        return temp;
    }

    public static ArrayList<String> get() {
        ArrayList<String> temp = new ArrayList<>();
        temp.add("MUTEBGM:" + BGMService.getMute() + "\n");
        temp.add("MUTESFX:" + SFXService.getMute() + "\n");
        return temp;
    }

    public static void set(ArrayList<String> setting) {
        String symbol = ":";
        String[] s;
        String keyword;
        String value;
        for (String text : setting) {
            if (text.contains(symbol)) {
                // "MUTESFX:true" splits into ["MUTESFX", "true"]; lines without a colon or with
                // any other keyword change nothing.
                s = text.split(symbol);
                keyword = s[0];
                value = s[1];
                if (keyword.equals("MUTEBGM")) {
                    BGMService.setMute(Boolean.parseBoolean(value));
                } else if (keyword.equals("MUTESFX")) {
                    SFXService.setMute(Boolean.parseBoolean(value));
                }
            }
        }
    }
}
