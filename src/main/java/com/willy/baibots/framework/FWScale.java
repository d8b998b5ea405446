/*
 * Gesture detector that passes its context and listener straight to ScaleGestureDetector, adding
 * nothing.
 */
package com.willy.baibots.framework;

import android.content.Context;
import android.view.ScaleGestureDetector;

public class FWScale extends ScaleGestureDetector {
    public FWScale(Context context, OnScaleGestureListener listener) {
        super(context, listener);
    }
}
