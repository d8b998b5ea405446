/*
 * Draws the loading screen: a background image, a gray bar built from a left cap, a middle and a
 * right cap, and a blue bar over it whose middle stretches with progress. The current title and
 * percentage are centered below the bar. LoadingActivity sets progress and titleProgress directly
 * and asks for redraws.
 */
package com.willy.baibots.loadingActivity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.willy.baibots.R;
import com.willy.baibots.framework.Font;
import com.willy.baibots.framework.Screen;
import com.willy.baibots.framework.Task;

public class LoadingView extends View {

    Paint paintText;
    /**
     * Percent from 0 to 100; only its integer part appears in the text.
     */
    float progress;
    String titleProgress;

    Bitmap loadingLeft, loadingMid, loadingRight;
    Bitmap loadingBlueLeft, loadingBlueMid, loadingBlueRight;

    public LoadingView(LoadingActivity base) {
        super(base);
        setBackgroundResource(R.drawable.bg_start);

        paintText = Task.paint(Color.WHITE, Screen.adjustHeight(50), Font.get(getContext(), "good times rg"));
        progress = 0;
        titleProgress = "";

        // All six bitmaps are decoded and scaled once, here: caps are 12 design units wide,
        // middles 1200, and all are 50 tall, so onDraw only has to blit them.
        loadingLeft = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.loading_left), (int)Screen.adjustWidth(12), (int)Screen.adjustHeight(50), true);
        loadingMid = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.loading_mid), (int)Screen.adjustWidth(1200), (int)Screen.adjustHeight(50), true);
        loadingRight = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.loading_right), (int)Screen.adjustWidth(12), (int)Screen.adjustHeight(50), true);
        loadingBlueLeft = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.loading_blue_left), (int)Screen.adjustWidth(12), (int)Screen.adjustHeight(50), true);
        loadingBlueMid = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.loading_blue_mid), (int)Screen.adjustWidth(1200), (int)Screen.adjustHeight(50), true);
        loadingBlueRight = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.loading_blue_right), (int)Screen.adjustWidth(12), (int)Screen.adjustHeight(50), true);

    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        c.save();

        //gambar graybar
        c.drawBitmap(loadingMid, Screen.adjustWidth(411), Screen.adjustHeight(800), null);
        c.drawBitmap(loadingLeft, Screen.adjustWidth(400), Screen.adjustHeight(800), null);
        c.drawBitmap(loadingRight, Screen.adjustWidth(1611), Screen.adjustHeight(800), null);

        //gambar bluebar / progressbar
        RectF rect = new RectF(Screen.adjustWidth(411), Screen.adjustHeight(800), Screen.adjustWidth((1200 * progress / 100)+411), Screen.adjustHeight(850));
        c.drawBitmap(loadingBlueMid, null, rect, null);
        c.drawBitmap(loadingBlueLeft, Screen.adjustWidth(400), Screen.adjustHeight(800), null);
        // The blue right cap is drawn only when progress equals exactly 100.
        if (progress == 100) c.drawBitmap(loadingBlueRight, Screen.adjustWidth(1611), Screen.adjustHeight(800), null);

        // Centered on x 1000 by subtracting half the measured width, with the baseline at 900,
        // below the bar's 800–850 band.
        c.drawText(titleProgress + " (" + String.valueOf((int)progress) + "%)", Screen.adjustWidth(1000) - paintText.measureText(titleProgress + " (" + String.valueOf((int)progress) + "%)") / 2, Screen.adjustHeight(900), paintText);

        c.restore();
    }

}
