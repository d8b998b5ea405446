/*
 * Deletes the named external file, then rewrites SystemAI.txt from the current SystemAI state.
 */
package com.willy.baibots.framework;

import android.content.Context;

public class DeleteData {
    public static void playerSystemAI(Context context, String oldAITreeName) {
        IOFile.deleteExternalFile(context, oldAITreeName);
        SaveData.systemAI(context);
    }
}
