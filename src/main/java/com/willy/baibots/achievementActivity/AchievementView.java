/*
 * Draws the scrollable achievement list from Achievement.achieveData. The constructor builds one
 * row sprite per record, with a different sprite for completed ones, plus a vertical slider sized
 * to the list. onDraw shifts the rows by sliderY and overlays a category icon chosen by row index,
 * the description and a "value / target" line; it then draws the title and slider without the
 * shift. onTouchEvent turns vertical drags into sliderY, which the slider clamps. The rows are a
 * snapshot taken at construction, so a new completion shows its sprite only after the view is
 * rebuilt.
 */
package com.willy.baibots.achievementActivity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.willy.baibots.R;
import com.willy.baibots.framework.Alignment;
import com.willy.baibots.framework.Font;
import com.willy.baibots.framework.Position;
import com.willy.baibots.framework.Res;
import com.willy.baibots.framework.Screen;
import com.willy.baibots.framework.SliderTopBottom;
import com.willy.baibots.framework.Sprite;
import com.willy.baibots.framework.Task;

import java.util.ArrayList;

public class AchievementView extends View {

    ArrayList<Sprite> menu = new ArrayList<Sprite>();

    SliderTopBottom slider;

    Paint paintText, paintTitle;

    /**
     * touchDownY is where the current drag began, tempSliderY is the offset when the last drag
     * ended, and sliderY is the live offset applied to the rows.
     */
    float touchDownY = 0, tempSliderY = 0, sliderY = 0;

    public AchievementView(Context context) {
        super(context);

        setBackgroundResource(R.drawable.bg_aieditor);

        paintText = Task.paint(Color.BLACK, Screen.adjustHeight(65), Font.get(this.getContext(), "good times rg"));
        paintTitle = Task.paint(Color.WHITE, Screen.adjustHeight(150), Font.get(this.getContext(), "good times rg"));
        paintTitle.setShadowLayer(5, 10, 10, Color.GRAY);

        menu.clear();
        int ctr = 0;
        for (AchievementData dataAchieve : Achievement.achieveData)
        {
            // Rows are 210 units apart starting at 300, so row 2 sits at 720 before screen
            // scaling.
            if (dataAchieve.achieve() == false)
                menu.add(new Sprite("ACHIEVE_MENU", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(ctr * 210 + 300))));
            else
                menu.add(new Sprite("ACHIEVE_MENU1", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(ctr * 210 + 300))));

            ctr++;
        }

        // The scroll range grows with the list: 20 records give 20 * 210 + 200 = 4400 units before
        // scaling.
        slider = new SliderTopBottom(Screen.adjustHeight(0),
                Screen.adjustHeight(Achievement.achieveData.size() * 210 + 200),
                new Position(Screen.adjustWidth(100), Screen.adjustHeight(250)),
                new Position(Screen.adjustWidth(100), Screen.adjustHeight(1000)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();
        // Only the rows are shifted; the restore below keeps the title and slider fixed on screen.
        canvas.translate(0, sliderY);

        for (int i = 0; i < menu.size(); i++) {
            menu.get(i).draw(canvas);

            // Icon ranges follow the catalogue blocks: 0–9 arena, 10–12 destroy, 13–15 secure,
            // 16–19 win; a row past 19 gets no icon.
            if (i < 10)
            {
                Bitmap img = Res.get("ACHIEVE_ARENA");
                canvas.drawBitmap(img, menu.get(i).posDraw.x + Screen.adjustHeight(150), menu.get(i).pivot.y - Screen.adjustHeight(75), null);
            }
            else if (i < 13)
            {
                Bitmap img = Res.get("ACHIEVE_DESTROY");
                canvas.drawBitmap(img, menu.get(i).posDraw.x + Screen.adjustHeight(150), menu.get(i).pivot.y - Screen.adjustHeight(75), null);
            }
            else if (i < 16)
            {
                Bitmap img = Res.get("ACHIEVE_SECURE");
                canvas.drawBitmap(img, menu.get(i).posDraw.x + Screen.adjustHeight(150), menu.get(i).pivot.y - Screen.adjustHeight(75), null);
            }
            else if (i < 20)
            {
                Bitmap img = Res.get("ACHIEVE_WIN");
                canvas.drawBitmap(img, menu.get(i).posDraw.x + Screen.adjustHeight(150), menu.get(i).pivot.y - Screen.adjustHeight(75), null);
            }

            // The description sits just above and the progress just below the same point, 150
            // units right of the row's centre.
            Task.drawText(canvas, Achievement.achieveData.get(i).desc, Alignment.TOPMIDDLE, menu.get(i).pivot.x + Screen.adjustHeight(150), menu.get(i).pivot.y, paintText);
            Task.drawText(canvas, Achievement.achieveData.get(i).value + " / " + Achievement.achieveData.get(i).targetValue, Alignment.BOTTOMMIDDLE, menu.get(i).pivot.x + Screen.adjustHeight(150), menu.get(i).pivot.y, paintText);
        }

        canvas.restore();

        canvas.save();
        Task.drawText(canvas, "ACHIEVEMENT", Alignment.CENTER, Screen.adjustWidth(1000), Screen.adjustHeight(80), paintTitle);

        slider.draw(canvas, sliderY);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();

        // The offset is where the last drag ended plus the distance moved, e.g. ended at -300 and
        // finger up 100 gives -400 before clamping. ACTION_UP stores it so the next drag continues
        // from there.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            touchDownY = y;
        else if (event.getAction() == MotionEvent.ACTION_MOVE)
            sliderY = slider.checkBorder(tempSliderY + (y - touchDownY));
        else if (event.getAction() == MotionEvent.ACTION_UP)
            tempSliderY = sliderY;

        this.invalidate();
        return true;
    }
}
