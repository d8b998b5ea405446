/*
 * Static screen metrics: the device size is forced to landscape, width being the larger side, and
 * compared with a fixed 2000 by 1250 design space. initializeScreen must run first, or the scales
 * stay 0 and the adjust methods return infinity. A 1920-wide device gives scaleWidth 2000/1920, so
 * adjustWidth(1000) is 960.
 */
package com.willy.baibots.framework;

import android.content.res.Resources;

public class Screen {
    public static float deviceWidth;
    public static float deviceHeight;
    public static float scaleWidth;
    public static float scaleHeight;
    public static float width;
    public static float height;

    public static void initializeScreen() {
        //get device screen
        deviceWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        deviceHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        if (deviceHeight > deviceWidth) {
            float temp = deviceHeight;
            deviceHeight = deviceWidth;
            deviceWidth = temp;
        }

        //origin screen
        width = 2000;
        height = 1250;

        //ratio
        scaleWidth = width / deviceWidth;
        scaleHeight = height / deviceHeight;
    }

    public static float adjustWidth(float width) {
        return width / Screen.scaleWidth;
    }

    public static float adjustHeight(float height) {
        return height / Screen.scaleHeight;
    }

}
