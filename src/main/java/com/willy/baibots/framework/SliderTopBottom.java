/*
 * Draws a vertical scrollbar: a gray track between the top and bottom cap sprites, and a blue
 * thumb whose length is the track divided by how many screens the content spans. checkBorder
 * clamps the scroll position to the range the constructor sets, and draw maps that position back
 * to a percentage of the track.
 */
package com.willy.baibots.framework;

import android.graphics.Canvas;
import android.graphics.RectF;

public class SliderTopBottom {
    public Sprite top, mid, bottom, gray;
    public float borderTop, borderBottom, size;

    public SliderTopBottom(float borderTop, float borderBottom, Position posTop, Position posBottom) {
        this.borderTop = borderTop;
        // Stored as the overflow past one screen, so checkBorder keeps the scroll position between
        // minus this value and borderTop.
        this.borderBottom = borderBottom - Screen.deviceHeight;

        top = new Sprite("SLIDER_TOP", posTop);
        bottom = new Sprite("SLIDER_BOTTOM", posBottom);
        Position pt = new Position(posTop.x, (posBottom.y + posTop.y) / 2);
        mid = new Sprite("SLIDER_MID", pt);
        gray = new Sprite("SLIDER_GRAY", pt);
        // Content height in screens, from the unadjusted argument: 3000 over a 1000 screen gives
        // 3, so the thumb is a third of the track.
        size = borderBottom / Screen.deviceHeight;
    }

    public void draw(Canvas c, float sliderYPos) {
        // The field plus the screen height restores the original total, so ratio is
        // -100*sliderYPos/total: -2000 of 3000 gives 66.7, and the thumb then ends exactly at the
        // track's bottom.
        float ratio = 100 / (((borderBottom + Screen.deviceHeight) / sliderYPos) * -1);


        RectF rectGray = new RectF(top.pivot.x - Screen.adjustWidth(25), top.pivot.y, bottom.pivot.x + Screen.adjustWidth(25), bottom.pivot.y);
        c.drawBitmap(Res.get(gray.bmpname), null, rectGray, null);

        RectF rectBlue = new RectF(top.pivot.x - Screen.adjustWidth(25), top.pivot.y + (bottom.pivot.y - top.pivot.y) * ratio / 100, bottom.pivot.x + Screen.adjustWidth(25), top.pivot.y + (bottom.pivot.y - top.pivot.y) * ratio / 100 + (bottom.pivot.y - top.pivot.y) / size);
        c.drawBitmap(Res.get(mid.bmpname), null, rectBlue, null);

        c.drawBitmap(Res.get(top.bmpname), top.posDraw.x, top.posDraw.y, null);
        c.drawBitmap(Res.get(bottom.bmpname), bottom.posDraw.x, bottom.posDraw.y, null);
    }

    public float checkBorder(float sliderY) {
        if (sliderY > borderTop) sliderY = borderTop;
        else if (sliderY < borderBottom * -1) sliderY = borderBottom * -1;

        return sliderY;
    }

}
