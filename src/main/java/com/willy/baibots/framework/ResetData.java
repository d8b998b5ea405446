/*
 * Overwrites each state file with the default text from that module's reset(); the file names
 * match those SaveData writes, so a reset replaces what was saved. Four files go to internal
 * storage, while SystemAI.txt goes to external storage.
 */
package com.willy.baibots.framework;

import android.content.Context;

import com.willy.baibots.achievementActivity.Achievement;
import com.willy.baibots.settingActivity.Setting;
import com.willy.baibots.storyModeActivity.StoryMode;
import com.willy.baibots.systemAI.SystemAI;
import com.willy.baibots.tutorialActivity.Tutorial;

public class ResetData {
    public static void achievement(Context context) {
        IOFile.writeInternalFile(context, "Achievement.txt", Achievement.reset());
    }

    public static void setting(Context context) {
        IOFile.writeInternalFile(context, "Setting.txt", Setting.reset());
    }

    public static void storymode(Context context) {
        IOFile.writeInternalFile(context, "Storymode.txt", StoryMode.reset());
    }

    public static void tutorial(Context context) {
        IOFile.writeInternalFile(context, "Tutorial.txt", Tutorial.reset());
    }

    public static void systemAI(Context context) {
        IOFile.writeExternalFile(context, "SystemAI.txt", SystemAI.reset());
    }
}
