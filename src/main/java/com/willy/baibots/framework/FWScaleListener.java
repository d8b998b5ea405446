/*
 * Pinch-zoom handler that edits an FWView's canvasScale and canvasPos directly. The gesture start
 * fixes a focus point in canvas units, each scale step recenters the view on it and clamps to the
 * borders, and the end snapshots the position into tempCanvasPos.
 */
package com.willy.baibots.framework;

import android.view.ScaleGestureDetector;

public class FWScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public FWView view;
    public boolean scaleMode;
    public Position borderTopLeft, borderBottomRight;

    public FWScaleListener(FWView view, Position borderTopLeft, Position borderBottomRight) {
        this.view = view;
        this.scaleMode = true;
        this.borderTopLeft = borderTopLeft;
        this.borderBottomRight = borderBottomRight;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Converts the screen focus to canvas units: with canvasPos (-200, 0), scale 0.5 and focus
        // (100, 50), the canvas focus is (600, 100).
        this.view.focusCanvas = new Position(
                ((this.view.canvasPos.x * -1) + detector.getFocusX()) / this.view.canvasScale,
                ((this.view.canvasPos.y * -1) + detector.getFocusY()) / this.view.canvasScale);
        this.scaleMode = true;
        this.view.touchMode = false;
        this.view.invalidate();
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        this.view.canvasScale *= detector.getScaleFactor();
        // Scale stays within 0.5 to 1.0; the offset then puts focusCanvas at screen center, since
        // x works out to focus.x times scale minus half the device width.
        this.view.canvasScale = Math.max(0.5f, Math.min(this.view.canvasScale, 1.0f));
        float x = (this.view.focusCanvas.x - (Screen.deviceWidth / this.view.canvasScale / 2)) * this.view.canvasScale;
        float y = (this.view.focusCanvas.y - (Screen.deviceHeight / this.view.canvasScale / 2)) * this.view.canvasScale;
        this.view.canvasPos = new Position(x * -1, y * -1);

        // Keeps canvasPos.y between -(borderBottomRight.y*scale - deviceHeight) and
        // borderTopLeft.y*scale; x below is bounded the same way with widths.
        if (this.view.canvasPos.y > (this.borderTopLeft.y * this.view.canvasScale))
            this.view.canvasPos.y = this.borderTopLeft.y * this.view.canvasScale;
        else if (this.view.canvasPos.y < ((this.borderBottomRight.y * this.view.canvasScale) - Screen.deviceHeight) * -1)
            this.view.canvasPos.y = ((this.borderBottomRight.y * this.view.canvasScale) - Screen.deviceHeight) * -1;
        if (this.view.canvasPos.x > (this.borderTopLeft.x * this.view.canvasScale))
            this.view.canvasPos.x = this.borderTopLeft.x * this.view.canvasScale;
        else if (this.view.canvasPos.x < ((this.borderBottomRight.x * this.view.canvasScale) - Screen.deviceWidth) * -1)
            this.view.canvasPos.x = ((this.borderBottomRight.x * this.view.canvasScale) - Screen.deviceWidth) * -1;

        this.view.invalidate();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // Stores a copy so later changes to canvasPos leave the saved position alone.
        this.view.tempCanvasPos = new Position(this.view.canvasPos.x, this.view.canvasPos.y);
        this.scaleMode = false;
        this.view.invalidate();
    }
}
