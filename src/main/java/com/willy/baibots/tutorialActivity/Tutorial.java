/*
 * Keeps the tutorial on/off flag in a static field and turns it into and out of "TUTORIAL:value"
 * lines: reset forces it on, get writes its current value, and set reads it back from saved lines.
 */
package com.willy.baibots.tutorialActivity;

import java.util.ArrayList;

public class Tutorial
{
    public static boolean playTutorial = false;

    public static ArrayList<String> reset()
    {
        ArrayList<String> list = new ArrayList<String>();

        list.add("TUTORIAL:" + String.valueOf(true) + "\n");
        playTutorial = true;

        return list;
    }

    public static ArrayList<String> get()
    {
        ArrayList<String> list = new ArrayList<String>();

        list.add("TUTORIAL:" + playTutorial + "\n");

        return list;
    }

    public static void set(ArrayList<String> file)
    {
        for(String l : file)
        {
            if(l.contains(":"))
            {
                String[] strings = l.split(":");
                String par = strings[0];
                String value = strings[1];

                if(par.equals("TUTORIAL"))
                {
                    // Boolean.parseBoolean gives true only for the text "true" in any letter case;
                    // any other value after the colon sets the flag to false.
                    playTutorial = Boolean.parseBoolean(value);
                }
            }
        }
    }

}
