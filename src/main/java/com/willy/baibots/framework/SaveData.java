/*
 * Writes each module's current state text from get() into its file, the same files ResetData fills
 * with defaults; four are internal and SystemAI.txt is external.
 */
package com.willy.baibots.framework;

import android.content.Context;

import com.willy.baibots.achievementActivity.Achievement;
import com.willy.baibots.settingActivity.Setting;
import com.willy.baibots.storyModeActivity.StoryMode;
import com.willy.baibots.systemAI.AITree;
import com.willy.baibots.systemAI.SystemAI;
import com.willy.baibots.tutorialActivity.Tutorial;

public class SaveData {
    public static void achievement(Context context) {
        IOFile.writeInternalFile(context, "Achievement.txt", Achievement.get());
    }

    public static void setting(Context context) {
        IOFile.writeInternalFile(context, "Setting.txt", Setting.get());
    }

    public static void storymode(Context context) {
        IOFile.writeInternalFile(context, "Storymode.txt", StoryMode.get());
    }

    public static void tutorial(Context context) {
        IOFile.writeInternalFile(context, "Tutorial.txt", Tutorial.get());
    }

    /**
     * Children are rearranged before the tree is serialized to an external file named after the
     * tree, then SystemAI.txt is rewritten; RenameData calls this after deleting the old file.
     */
    public static void playerSystemAI(Context context, AITree aiTree) {
        aiTree.rearrangeChildren();
        IOFile.writeExternalObj(context, aiTree.name, aiTree);
        IOFile.writeExternalFile(context, "SystemAI.txt", SystemAI.get());
    }

    public static void systemAI(Context context) {
        IOFile.writeExternalFile(context, "SystemAI.txt", SystemAI.get());
    }
}
