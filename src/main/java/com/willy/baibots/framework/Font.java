/*
 * Loads a typeface from the app's assets at font/<name>.ttf, creating a new one on each call.
 */
package com.willy.baibots.framework;

import android.content.Context;
import android.graphics.Typeface;

public class Font {
    public static Typeface get(Context context, String font){
        return Typeface.createFromAsset(context.getAssets(), "font/" + font + ".ttf");
    }
}
