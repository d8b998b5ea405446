/*
 * Button sprite that tracks a pressed state and a chosen state from touch events. While pressed it
 * draws its bitmap shrunk to 90% about its own center. On release, or when chosen, it swaps to a
 * resource named with a _CLICKED suffix if one exists, and strips that suffix again when unchosen
 * or when a press lands elsewhere. The three draw variants share the same bitmap transform and
 * differ only in whether and where the name is drawn as a label.
 */
package com.willy.baibots.framework;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.willy.baibots.R;

import java.util.ArrayList;

public class FWButton extends Sprite {
    /**
     * True from a press or drag inside the button until release; draw reads it to pick the 0.9
     * scale.
     */
    public boolean touch;
    /**
     * While true, a press outside the button keeps the _CLICKED bitmap instead of reverting it.
     */
    public boolean chosen;

    public FWButton(String bmpname, Position pivot, String name) {
        super(bmpname, pivot, name);

        touch = false;
        chosen = false;
    }

    public FWButton(String bmpname, Position pivot) {
        super(bmpname, pivot);

        touch = false;
        chosen = false;
    }

    public FWButton(String bmpname, Position pivot, Sprite parent) {
        super(bmpname, pivot, parent);

        touch = false;
        chosen = false;
    }

    public FWButton(String bmpname, Position pivot, String name, Sprite parent) {
        super(bmpname, pivot, name, parent);

        touch = false;
        chosen = false;
    }

    /**
     * Hit-tests with Sprite.touchSprite, then acts on the event: inside, down or move marks
     * pressed and up plays the button sound and shows the clicked bitmap; outside clears the
     * press. The hit result is returned unchanged.
     */
    public boolean touchSprite(float x, float y, MotionEvent event) {
        boolean value = super.touchSprite(x, y);

        if (value) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.touch = true;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                this.touch = true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                Task.playSFX(R.raw.button);
                if (Res.exist(bmpname + "_CLICKED"))
                    changeBmp(bmpname + "_CLICKED");
                this.touch = false;
            }
        } else {
            this.touch = false;

            // A fresh press elsewhere undoes an earlier click by removing the eight-character
            // _CLICKED suffix, unless the button is chosen.
            if (!chosen && event.getAction() == MotionEvent.ACTION_DOWN)
                if (bmpname.contains("_CLICKED"))
                    if (Res.exist(bmpname.substring(0, bmpname.length() - 8)))
                        changeBmp(bmpname.substring(0, bmpname.length() - 8));
        }

        return value;
    }

    /**
     * Applies the same state changes as a hit inside touchSprite, without any hit test.
     */
    public void setTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.touch = true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            this.touch = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            Task.playSFX(R.raw.button);
            if (Res.exist(bmpname + "_CLICKED"))
                changeBmp(bmpname + "_CLICKED");
            this.touch = false;
        }
    }

    /**
     * Chosen shows the _CLICKED variant; unchosen strips the suffix back off, each only when the
     * target resource exists.
     */
    public void setChosen(boolean chosen) {
        this.chosen = chosen;

        if (chosen) {
            if (Res.exist(bmpname + "_CLICKED"))
                changeBmp(bmpname + "_CLICKED");
        } else {
            if (bmpname.contains("_CLICKED"))
                if (Res.exist(bmpname.substring(0, bmpname.length() - 8)))
                    changeBmp(bmpname.substring(0, bmpname.length() - 8));
        }
    }

    public void draw(Canvas canvas) {
        Position posParent = getParent();
        Matrix matrix = new Matrix();
        // Moves the center to the origin, scales, and moves back, so a pressed 100-wide bitmap
        // draws 90 wide, inset 5 from posDraw.
        matrix.postTranslate(-width / 2, -height / 2);
        matrix.postScale(touch ? 0.9f : 1f, touch ? 0.9f : 1f);
        matrix.postTranslate(width / 2, height / 2);
        matrix.postTranslate(posParent.x + posDraw.x, posParent.y + posDraw.y);
        canvas.drawBitmap(Res.get(bmpname), matrix, null);
    }

    public void draw(Canvas canvas, Paint paint) {
        Position posParent = getParent();
        Matrix matrix = new Matrix();
        matrix.postTranslate(-width / 2, -height / 2);
        matrix.postScale(touch ? 0.9f : 1f, touch ? 0.9f : 1f);
        matrix.postTranslate(width / 2, height / 2);
        matrix.postTranslate(posParent.x + posDraw.x, posParent.y + posDraw.y);
        canvas.drawBitmap(Res.get(bmpname), matrix, null);

        // The label is skipped for an empty name or null paint; x centers the measured text on the
        // pivot, and adding half the text size to the baseline roughly centers it vertically.
        if (!name.equals("") && paint != null)
            canvas.drawText(name,
                    posParent.x + pivot.x - paint.measureText(name) / 2,
                    posParent.y + pivot.y + (paint.getTextSize() / 2),
                    paint);
    }

    public void draw(Canvas canvas, Paint paint, Alignment alignment) {
        Position posParent = getParent();
        Matrix matrix = new Matrix();
        matrix.postTranslate(-width / 2, -height / 2);
        matrix.postScale(touch ? 0.9f : 1f, touch ? 0.9f : 1f);
        matrix.postTranslate(width / 2, height / 2);
        matrix.postTranslate(posParent.x + posDraw.x, posParent.y + posDraw.y);
        canvas.drawBitmap(Res.get(bmpname), matrix, null);

        if (!name.equals("") && paint != null) {
            // Text narrower than 90% of the button goes on one line; LEFT and RIGHT keep a 10%
            // inset from the sides, TOPMIDDLE and BOTTOMMIDDLE a 10% inset from top or bottom, and
            // any other alignment draws no label.
            if (paint.measureText(name) < width * 9 / 10)
                if (alignment == Alignment.LEFT)
                    canvas.drawText(name,
                            posParent.x + posDraw.x + (width / 10),
                            posParent.y + pivot.y + (paint.getTextSize() / 2),
                            paint);
                else if (alignment == Alignment.RIGHT)
                    canvas.drawText(name,
                            posParent.x + posDraw.x + width - width / 10 - paint.measureText(name),
                            posParent.y + pivot.y + (paint.getTextSize() / 2),
                            paint);
                else if (alignment == Alignment.CENTER)
                    canvas.drawText(name,
                            posParent.x + pivot.x - paint.measureText(name) / 2,
                            posParent.y + pivot.y + (paint.getTextSize() / 2),
                            paint);
                else if (alignment == Alignment.TOPMIDDLE)
                    canvas.drawText(name,
                            posParent.x + pivot.x - paint.measureText(name) / 2,
                            posParent.y + posDraw.y + height / 10 + paint.getTextSize(),
                            paint);
                else if (alignment == Alignment.BOTTOMMIDDLE)
                    canvas.drawText(name,
                            posParent.x + pivot.x - paint.measureText(name) / 2,
                            posParent.y + posDraw.y + height - height / 10,
                            paint);
                else ;
            else {
                ArrayList<String> newName = Task.splitToList(name, width * 9 / 10, paint);

                for (int i = 0; i < newName.size(); i++)
                    if (alignment == Alignment.BOTTOMMIDDLE)
                        canvas.drawText(newName.get(i),
                                posParent.x + pivot.x - paint.measureText(newName.get(i)) / 2,
                                (posParent.y + posDraw.y + height - height / 10) - (paint.getTextSize() * (newName.size() - 1 - i)),
                                paint);

            }
        }
    }
}
