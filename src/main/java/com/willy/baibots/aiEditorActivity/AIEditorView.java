/*
 * Lists the player's AI trees from SystemAI.playerAITrees as a column of rows that can be chosen
 * and scrolled. An add button is always shown; edit, rename, copy and delete appear once a tree is
 * chosen. While the delete dialog is open it receives every touch; otherwise a touch scrolls the
 * list, triggers an action button or selects a row. Create, copy and delete recreate the activity,
 * so the constructor rebuilds rows and slider from the new list. chosenAITreeIndex is -1 when no
 * tree is chosen and gates the four action buttons for both drawing and touch.
 */
package com.willy.baibots.aiEditorActivity;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.willy.baibots.R;
import com.willy.baibots.aiTreeActivity.AITreeActivity;
import com.willy.baibots.framework.Alignment;
import com.willy.baibots.framework.FWButton;
import com.willy.baibots.framework.Font;
import com.willy.baibots.framework.IntentExtra;
import com.willy.baibots.framework.Position;
import com.willy.baibots.framework.Screen;
import com.willy.baibots.framework.SliderTopBottom;
import com.willy.baibots.framework.Sprite;
import com.willy.baibots.framework.Task;
import com.willy.baibots.systemAI.SystemAI;

import java.util.ArrayList;

public class AIEditorView extends View {

    Activity activity;

    Sprite panelLeft, panelRight;

    FWButton bgadd;
    Sprite add;

    FWButton bgedit;
    Sprite edit;

    FWButton bgrename;
    Sprite rename;

    FWButton bgcopy;
    Sprite copy;

    FWButton bgdelete;
    Sprite delete;

    ArrayList<FWButton> menu = new ArrayList<FWButton>();

    SliderTopBottom slider;

    Paint paintText, paintTitle;

    /**
     * Drag bookkeeping as in the achievement list, except that touchDownY of 0 marks a drag that
     * did not start on the right panel.
     */
    float touchDownY, tempSliderY, sliderY;

    int chosenAITreeIndex;
    boolean isDeleteAIView;

    public AIEditorView(Activity context) {
        super(context);
        activity = context;

        touchDownY = tempSliderY = sliderY = 0;
        setBackgroundResource(R.drawable.bg_aieditor);

        panelLeft = new Sprite("AIEDITOR_PANEL_LEFT", new Position(Screen.adjustWidth(1900), Screen.adjustHeight(655)));
        panelRight = new Sprite("AIEDITOR_PANEL_RIGHT", new Position(Screen.adjustWidth(850), Screen.adjustHeight(645)));

        //CREATE THE TEXT PAINTS
        paintText = Task.paint(Color.BLACK, Screen.adjustHeight(60), Font.get(this.getContext(), "good times rg"));
        paintTitle = Task.paint(Color.WHITE, Screen.adjustHeight(150), Font.get(this.getContext(), "good times rg"));
        paintTitle.setShadowLayer(5, 10, 10, Color.GRAY);

        bgadd = new FWButton("AIEDITOR_MENU1", new Position(Screen.adjustWidth(1875), Screen.adjustHeight(270)));
        add = new Sprite("AIEDITOR_ADD", new Position(0,0), bgadd);

        bgedit = new FWButton("AIEDITOR_MENU1", new Position(Screen.adjustWidth(1875), Screen.adjustHeight(460)));
        edit = new Sprite("AIEDITOR_EDIT", new Position(0,0), bgedit);

        bgrename = new FWButton("AIEDITOR_MENU1", new Position(Screen.adjustWidth(1875), Screen.adjustHeight(650)));
        rename = new Sprite("AIEDITOR_RENAME", new Position(0,0), bgrename);

        bgcopy = new FWButton("AIEDITOR_MENU1", new Position(Screen.adjustWidth(1875), Screen.adjustHeight(840)));
        copy = new Sprite("AIEDITOR_COPY", new Position(0,0), bgcopy);

        bgdelete = new FWButton("AIEDITOR_MENU1", new Position(Screen.adjustWidth(1875), Screen.adjustHeight(1030)));
        delete = new Sprite("AIEDITOR_DELETE", new Position(0,0), bgdelete);

        menu.clear();
        // Rows are 145 units apart starting at 300, so the third row sits at 590 before scaling,
        // and each row's label is its tree's name.
        for (int i = 0; i < SystemAI.playerAITrees.size(); i++)
            menu.add(new FWButton("AIEDITOR_MENU", new Position(Screen.adjustWidth(900), Screen.adjustHeight(i * 145 + 300)), SystemAI.playerAITrees.get(i).name));

        // The scroll range grows with the list, e.g. ten trees give 10 * 145 + 400 = 1850 units
        // before scaling.
        slider = new SliderTopBottom(Screen.adjustHeight(0),
                Screen.adjustHeight(SystemAI.playerAITrees.size() * 145 + 400),
                new Position(Screen.adjustWidth(100), Screen.adjustHeight(250)),
                new Position(Screen.adjustWidth(100), Screen.adjustHeight(1000)));

        // With no tree chosen, only the add button is drawn and accepts touches.
        chosenAITreeIndex = -1;

        isDeleteAIView = false;

        AIEditorDeleteAIView.initialize(this.getContext());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();
        panelLeft.draw(canvas);
        panelRight.draw(canvas);

        // Scrolling engages only beyond six trees; with six or fewer the slider is hidden, rows
        // are not shifted and drags are ignored.
        if (SystemAI.playerAITrees.size() > 6)
            slider.draw(canvas, sliderY);
        canvas.restore();

        //DRAW CUSTOM AI
        canvas.save();
        if (SystemAI.playerAITrees.size() > 6)
            canvas.translate(0,sliderY);
        for (int i = 0; i < menu.size(); i++) {
            if (SystemAI.playerAITrees.size() <= 6) {
                menu.get(i).draw(canvas, paintText);
            } else {
                // When scrolled, a row is drawn only if its y lies between the first row's y plus
                // the scrolled distance minus 50 and the scrolled distance plus the screen height
                // minus 150. This hides rows that would overlap the title or run off the bottom.
                if (menu.get(0).pivot.y + (sliderY * -1) - Screen.adjustHeight(50) < menu.get(i).pivot.y &&
                        menu.get(i).pivot.y < (sliderY * -1) + Screen.deviceHeight - Screen.adjustHeight(150)) {
                    menu.get(i).draw(canvas, paintText);
                }
            }
        }
        canvas.restore();

        canvas.save();
        Task.drawText(canvas, "AI EDITOR", Alignment.CENTER, Screen.adjustWidth(1000), Screen.adjustHeight(80), paintTitle);

        bgadd.draw(canvas);
        add.draw(canvas);

        if (chosenAITreeIndex != -1) {
            bgedit.draw(canvas);
            edit.draw(canvas);

            bgrename.draw(canvas);
            rename.draw(canvas);

            bgcopy.draw(canvas);
            copy.draw(canvas);

            bgdelete.draw(canvas);
            delete.draw(canvas);
        }
        canvas.restore();

        // Drawn last so the dimmed layer covers the whole editor.
        if (isDeleteAIView)
            AIEditorDeleteAIView.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isDeleteAIView) {
            String result = AIEditorDeleteAIView.onTouchEvent(event);

            // Any answer closes the dialog; an empty result keeps it open for the next touch.
            if (!result.equals(""))
                isDeleteAIView = false;

            if (result.equals("YES")) {
                SystemAI.deletePlayerSystem(this.getContext(), chosenAITreeIndex);
                // Recreating rebuilds the view from the shortened list, which also resets the
                // chosen index to -1.
                activity.recreate();
            }
            this.invalidate();
        } else {
            float x = event.getX();
            float y = event.getY();

            if (SystemAI.playerAITrees.size() > 6) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A drag counts only if it began on the right panel; elsewhere touchDownY is
                    // set to 0 so the move and up branches ignore it.
                    if (panelRight.touchSprite(x, y))
                        touchDownY = y;
                    else
                        touchDownY = 0;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (touchDownY != 0)
                        sliderY = slider.checkBorder(tempSliderY + (y - touchDownY));
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (touchDownY != 0)
                        tempSliderY = sliderY;
                }
            }

            // Action buttons are checked before rows, and the else chain lets only one target
            // react. Each acts only on ACTION_UP, so nothing happens until the finger lifts.
            if (bgadd.touchSprite(x, y, event)) {
                if (event.getAction() == MotionEvent.ACTION_UP)
                    Task.createDialog(activity, "createAI");
            } else if (chosenAITreeIndex != -1 && bgrename.touchSprite(x, y, event)) {
                if (event.getAction() == MotionEvent.ACTION_UP)
                    Task.createDialog(activity, "renameAI", chosenAITreeIndex);
            } else if (chosenAITreeIndex != -1 && bgedit.touchSprite(x, y, event)) {
                if (event.getAction() == MotionEvent.ACTION_UP)
                    Task.changeActivity(activity, AITreeActivity.class, new IntentExtra("chosenAITreeIndex", chosenAITreeIndex));
            } else if (chosenAITreeIndex != -1 && bgcopy.touchSprite(x, y, event)) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The name is read from the list before recreate, while chosenAITreeIndex
                    // still points at the copied tree.
                    SystemAI.duplicatePlayerSystem(this.getContext(), SystemAI.playerAITrees.get(chosenAITreeIndex).name);
                    Task.alert(this.getContext(), "Duplicate AI : " + SystemAI.playerAITrees.get(chosenAITreeIndex).name);
                    activity.recreate();
                }
            } else if (chosenAITreeIndex != -1 && bgdelete.touchSprite(x, y, event)) {
                if (event.getAction() == MotionEvent.ACTION_UP)
                    isDeleteAIView = true;
            } else {
                // Adds back the scrolled distance to turn screen y into list y, e.g. sliderY -290
                // turns a touch at 400 into 690.
                y += (sliderY * -1);
                for (FWButton btn : menu) {
                    if (btn.touchSprite(x, y, event)) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            // All highlights are cleared before marking the tapped row, so exactly
                            // one row appears chosen. The index is looked up by name through
                            // SystemAI, not taken from the loop position.
                            refreshChosenAITreeIndex();
                            chosenAITreeIndex = SystemAI.getPlayerSystemIndex(btn.name);
                            btn.setChosen(true);
                        }
                    }
                }
            }

            this.invalidate();
        }
        return true;
    }

    /**
     * Removes the highlight from every row; chosenAITreeIndex is left for the caller to set.
     */
    public void refreshChosenAITreeIndex() {
        for (FWButton button : menu)
            button.setChosen(false);
    }
}
