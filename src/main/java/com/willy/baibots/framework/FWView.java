/*
 * View holding the pan and zoom state that FWScaleListener edits; initialize must run before use,
 * and checkBorder clamps canvasPos against border scaled by canvasScale.
 */
package com.willy.baibots.framework;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;

public class FWView extends View {
    public float canvasScale;
    public Position canvasPos, tempCanvasPos, focusCanvas;
    public RectF border;
    public boolean touchMode;

    public FWView(Context context) {
        super(context);
    }

    public void initialize(float canvasScale, Position canvasPos, RectF border) {
        this.canvasScale = canvasScale;
        this.canvasPos = canvasPos;
        this.border = border;
        checkBorder();
        // Shares the same Position object as canvasPos, so edits to one show in the other until a
        // copy replaces it.
        this.tempCanvasPos = canvasPos;
        this.focusCanvas = new Position(0,0);
        this.touchMode = false;
    }

    public void checkBorder() {
        if (this.border != null) {
            // With top 0, bottom 3000, scale 0.5 and device height 1080, y is held between -420
            // and 0.
            if (this.canvasPos.y > this.border.top * canvasScale)
                this.canvasPos.y = this.border.top * canvasScale;
            else if (this.canvasPos.y < ((this.border.bottom * this.canvasScale) - Screen.deviceHeight) * -1)
                this.canvasPos.y = ((this.border.bottom * this.canvasScale) - Screen.deviceHeight) * -1;
            if (this.canvasPos.x > this.border.left * canvasScale)
                this.canvasPos.x = this.border.left * canvasScale;
            else if (this.canvasPos.x < ((this.border.right * this.canvasScale) - Screen.deviceWidth) * -1)
                this.canvasPos.x = ((this.border.right * this.canvasScale) - Screen.deviceWidth) * -1;
        }
    }
}
