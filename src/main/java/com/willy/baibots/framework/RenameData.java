/*
 * Deletes the old tree's external file, then saves the new tree and rewrites SystemAI.txt through
 * SaveData.
 */
package com.willy.baibots.framework;

import android.content.Context;

import com.willy.baibots.systemAI.AITree;

public class RenameData {
    public static void playerSystemAI(Context context, String oldAITreeName, AITree newAITree) {
        IOFile.deleteExternalFile(context, oldAITreeName);
        SaveData.playerSystemAI(context, newAITree);
    }
}
