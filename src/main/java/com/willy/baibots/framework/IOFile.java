/*
 * Reads and writes the game's line files and serialized objects in the app's internal and external
 * file folders and its assets, and turns history line files into History records. Every text read
 * goes through readLines and every text write through writeFile, so UTF-8 and the handling of line
 * ends are the same for all callers. Failures never reach the caller: reads fall back to an empty
 * list or null, and writes only print the stack trace.
 */
package com.willy.baibots.framework;

import android.content.Context;

import com.willy.baibots.battle.History;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * Text files are read as lines without their line ends; a missing file reads as an empty list and
 * a missing object as null. Writes put each string as given, in UTF-8.
 */
public class IOFile {

    public static ArrayList<String> readInternalFile(Context context, String fileName) {
        // Resolved under context.getFilesDir(), the same folder that writeHistoryFile and
        // readHistoryFile use.
        return readFile(new File(context.getFilesDir(), fileName));
    }

    public static void writeInternalFile(Context context, String fileName, ArrayList<String> list) {
        writeFile(new File(context.getFilesDir(), fileName), list);
    }

    public static ArrayList<String> readExternalFile(Context context, String fileName) {
        return readFile(new File(context.getExternalFilesDir(null), fileName));
    }

    public static void writeExternalFile(Context context, String fileName, ArrayList<String> list) {
        writeFile(new File(context.getExternalFilesDir(null), fileName), list);
    }

    public static Object readExternalObj(Context context, String fileName) {
        // Any failure lands in the catch and yields null, whether the file is absent or truncated
        // or holds an incompatible class, so callers cannot tell these cases apart.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(context.getExternalFilesDir(null), fileName)))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static void writeExternalObj(Context context, String fileName, Object obj) {
        // writeObject replaces the whole file. A failure is only printed, so the caller gets no
        // sign that nothing was saved.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getExternalFilesDir(null), fileName)))) {
            out.writeObject(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteExternalFile(Context context, String fileName) {
        // The boolean from delete is dropped, so deleting an absent file does nothing and reports
        // nothing.
        new File(context.getExternalFilesDir(null), fileName).delete();
    }

    public static ArrayList<String> readAssets(Context context, String fileName) {
        try {
            return readLines(context.getAssets().open(fileName));
        } catch (Exception e) {
            return new ArrayList<String>();
        }
    }

    /**
     * Each history is written as the record Arena.get gave it: "TIME n", its lines, "END".
     */
    public static void writeHistoryFile(Context context, String fileName, ArrayList<History> histories) {
        ArrayList<String> list = new ArrayList<String>();
        // writeFile adds no separators, so each info string must end in its own line break, or
        // toHistories cannot split the records when they are read back.
        for (History h : histories)
            list.addAll(h.info);
        writeInternalFile(context, fileName, list);
    }

    public static ArrayList<History> readHistoryFile(Context context, String fileName) {
        return toHistories(readInternalFile(context, fileName));
    }

    public static ArrayList<History> readHistoryAssets(Context context, String fileName) {
        return toHistories(readAssets(context, fileName));
    }

    private static ArrayList<History> toHistories(ArrayList<String> lines) {
        ArrayList<History> histories = new ArrayList<History>();
        ArrayList<String> info = new ArrayList<String>();
        // A record has to open with TIME. Lines before the first TIME collect into this initial
        // list, and an END met there adds a History with time -1.
        int time = -1;
        for (String line : lines) {
            if (line.startsWith("TIME")) {
                info = new ArrayList<String>();
                // Takes the token after the first space, so "TIME 3000" gives 3000. A missing or
                // non-numeric token throws out of readHistoryFile, because this loop has no catch.
                time = Integer.valueOf(line.split(" ")[1]);
            } else if (line.startsWith("END")) {
                // A TIME with no closing END is dropped. For example, TIME 5, a, b, END, TIME 6, c
                // gives one History of time 5 holding a and b.
                histories.add(new History(time, info));
            } else {
                info.add(line);
            }
        }
        return histories;
    }

    private static ArrayList<String> readFile(File file) {
        try {
            // A missing file throws FileNotFoundException here, which becomes an empty list, the
            // same result as an empty file.
            return readLines(new FileInputStream(file));
        } catch (Exception e) {
            return new ArrayList<String>();
        }
    }

    private static ArrayList<String> readLines(InputStream stream) throws Exception {
        ArrayList<String> list = new ArrayList<String>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"))) {
            String line;
            // readLine strips \n, \r or \r\n, so the line ends that writers put into their strings
            // do not come back.
            while ((line = reader.readLine()) != null)
                list.add(line);
        }
        return list;
    }

    private static void writeFile(File file, ArrayList<String> list) {
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            for (String s : list)
                writer.write(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
