/*
 * Static bitmap registry where every lookup goes through an alias table: get and exist first map
 * the asked name to a resource name using addAlias entries, then scan the loaded bitmaps for that
 * name. Both lists are searched in order, so the first match wins among duplicates, and clear
 * empties both.
 */
package com.willy.baibots.framework;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class Res {
    private static ArrayList<Bmp> bmps = new ArrayList<Bmp>();
    private static ArrayList<Data> resourceNames = new ArrayList<Data>();

    /**
     * Caches the bitmap's width and height as floats when created.
     */
    public static class Bmp {
        public String name;
        public Bitmap bitmap;
        public float width, height;

        public Bmp(String name, Bitmap bitmap) {
            this.name = name;
            this.bitmap = bitmap;
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();
        }
    }

    public static void addResource(String name, Bitmap bmp) {
        bmps.add(new Bmp(name, bmp));
    }

    public static void addAlias(String alias, String resName) {
        resourceNames.add(new Data(alias, resName));
    }

    public static int size() {
        return bmps.size();
    }

    public static void clear() {
        bmps.clear();
        resourceNames.clear();
    }

    public static Bitmap get(String name) {
        String resName = getResourceName(name);

        for (Bmp bmp : bmps)
            if (bmp != null && bmp.name.equals(resName))
                return bmp.bitmap;

        return null;
    }

    public static boolean exist(String name) {
        String resName = getResourceName(name);

        for (Bmp bmp : bmps)
            if (bmp != null && bmp.name.equals(resName))
                return true;

        return false;
    }

    /**
     * Only aliases resolve, so a bitmap added with addResource is found only after an alias points
     * to its name.
     */
    private static String getResourceName(String name) {
        for (Data res : resourceNames)
            if (res != null && res.key.equals(name))
                return res.value;

        return "";
    }
}
