/*
 * Static helpers the screens call: string-keyed dialog launch through TaskDialog, activity
 * switches that finish the caller, toasts, background music and sound effects handed to their
 * services, and text tools that wrap a sentence to a width, build Paints and draw text against an
 * anchor point.
 */
package com.willy.baibots.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.Toast;

import java.util.ArrayList;

//kumpulan fungsi umum di luar screen / animasi
public class Task {

    /**
     * DIALOG
     */

    public static void createDialog(Activity activity, String name) {
        // Names other than the ones listed do nothing.
        if (name.equals("exit")) TaskDialog.dialogExit(activity);
        else if (name.equals("createAI")) TaskDialog.dialogCreateAI(activity);
    }

    public static void createDialog(Activity activity, String name, int data) {
        // data goes to the rename dialog unchanged; any other name is ignored.
        if (name.equals("renameAI")) TaskDialog.dialogRenameAI(activity, data);
    }

    /**
     * INTENT
     */

    public static void changeActivity(Activity src, Class dest) {
        Intent intent = new Intent(src, dest);
        src.startActivity(intent);
        // Finishing the source right after starting dest means it is not left beneath dest.
        src.finish();
    }

    public static void changeActivity(Activity src, Class dest, IntentExtra extra) {
        Intent intent = new Intent(src, dest);
        // Carries exactly one name/value extra for dest to read.
        intent.putExtra(extra.name, extra.value);
        src.startActivity(intent);
        src.finish();
    }

    public static void exitApps(Activity activity) {
        // Leaving goes through the confirmation dialog rather than finishing here.
        createDialog(activity, "exit");
    }

    /**
     * TOAST
     */

    public static void alert(Context c, String message) {
        Toast toast = Toast.makeText(c, message, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * BGM
     */

    public static void setBGM(Context c, int id) {
        BGMService.change(c, id);
    }

    /**
     * SFX
     */

    public static void playSFX(int sfx) {
        SFXService.play(sfx);
    }

    /**
     * TEXT
     */

    //pecah kalimat per kata jadi baris-baris yang tidak melebihi maxWidth
    public static ArrayList<String> splitToList(String s, float maxWidth, Paint p) {
        ArrayList<String> result = new ArrayList<>();

        // Greedy wrap: each outer pass starts a line at word i and appends the following words
        // while the joined text measures within maxWidth.
        String[] splitSpace = s.split(" ");
        for (int i = 0; i < splitSpace.length; i++) {
           String currentWord = splitSpace[i];
           for (int j = i + 1; j < splitSpace.length; j++) {
               if (p.measureText(currentWord + " " + splitSpace[j]) > maxWidth) {
                   // After the outer i++, the next line starts at the word that did not fit; a
                   // single word wider than maxWidth still gets a line of its own.
                   i = j - 1;
                   break;
               } else {
                   currentWord = currentWord + " " + splitSpace[j];
               }

               // Reaching the last word ends the outer loop once this line is added; for "aa bb
               // cc" where only two words fit, the lines are "aa bb" and "cc".
               if (j+1 == splitSpace.length) i = splitSpace.length;
           }

          result.add(currentWord);
        }
        return result;
    }

    public static Paint paint(int color, float textSize, Typeface typeface) {
        Paint p = new Paint();
        p.setColor(color);
        p.setTextSize(textSize);
        // A null typeface keeps the Paint's default typeface.
        if (typeface != null) p.setTypeface(typeface);
        return p;
    }
    public static Paint paintBlackBG() {
        Paint p = new Paint();
        p.setColor(Color.BLACK);
        // Alpha 200 of 255 leaves the black fill partly see-through.
        p.setAlpha(200);
        p.setStyle(Paint.Style.FILL);
        return p;
    }
    public static void drawText(Canvas c, String t, Alignment align, float tx, float ty,Paint p) {
        // tx,ty is an anchor: TOP values put the baseline at ty, the unprefixed row at ty plus
        // half the text size, BOTTOM values at ty plus the full size; MIDDLE and CENTER shift left
        // by half the measured width, RIGHT by all of it, and any other value draws nothing.
        if (align == Alignment.TOPLEFT)
            c.drawText(t, tx, ty, p);
        else if (align == Alignment.TOPMIDDLE)
            c.drawText(t, tx - p.measureText(t) / 2, ty, p);
        else if (align == Alignment.TOPRIGHT)
            c.drawText(t, tx - p.measureText(t), ty, p);
        else if (align == Alignment.LEFT)
            c.drawText(t, tx, ty + p.getTextSize() / 2, p);
        else if (align == Alignment.CENTER)
            c.drawText(t, tx - p.measureText(t) / 2, ty + p.getTextSize() / 2, p);
        else if (align == Alignment.RIGHT)
            c.drawText(t, tx - p.measureText(t), ty + p.getTextSize() / 2, p);
        else if (align == Alignment.BOTTOMLEFT)
            c.drawText(t, tx, ty + p.getTextSize(), p);
        else if (align == Alignment.BOTTOMMIDDLE)
            c.drawText(t, tx - p.measureText(t) / 2, ty + p.getTextSize(), p);
        else if (align == Alignment.BOTTOMRIGHT)
            c.drawText(t, tx - p.measureText(t), ty + p.getTextSize(), p);
    }

}
