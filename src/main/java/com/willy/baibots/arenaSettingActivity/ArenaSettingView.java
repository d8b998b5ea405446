/*
 * Shows an arena in two modes toggled by seeArena: the inherited arena view with each blue bot
 * numbered, or a setup panel where the player picks an AI tree from a scrollable list and assigns
 * it to each bot row. Pressing GO with every row assigned reloads the arena data, attaches the
 * chosen tree indices and builds a BattleProcess. A background task then redraws every 10 ms until
 * the process reports finish, and opens ArenaActivity one second later. startProcess keeps a
 * second GO from starting another battle and switches on the loading overlay.
 */
package com.willy.baibots.arenaSettingActivity;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.MotionEvent;

import com.willy.baibots.R;
import com.willy.baibots.arenaActivity.ArenaActivity;
import com.willy.baibots.arenaActivity.ArenaView;
import com.willy.baibots.battle.ArenaData;
import com.willy.baibots.battle.BattleProcess;
import com.willy.baibots.battle.GameSetting;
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

public class ArenaSettingView extends ArenaView {

    /**
     * True while the arena itself is shown, false while the AI setup panel is shown; the view
     * starts in arena mode.
     */
    boolean seeArena;
    /**
     * Set once GO succeeds and never reset here, so a battle is built at most once per view; the
     * activity reads it to block Back.
     */
    boolean startProcess;
    /**
     * Y where a drag began on the tree panel; 0 means no drag, so a press exactly at y 0 is not
     * treated as one.
     */
    float touchDownY;
    /**
     * Scroll offset committed at the last release; each move adds the new drag distance to it.
     */
    float tempSliderY;
    /**
     * Current scroll offset, clamped by slider.checkBorder and applied as a vertical translation
     * to the tree list.
     */
    float sliderY;

    Paint paintLoading;

    Sprite panelSystemAI;
    FWButton btnSeeArena;
    FWButton btnSetSystem;
    FWButton btnStartGame;

    /**
     * Runs on a pool thread and polls battleProcess.finish, so battleProcess must be set before
     * execution.
     */
    private class LoadingAnimation extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                while (!battleProcess.finish) {
                    Thread.sleep(10);
                    // Each poll requests a redraw, which is what turns the spinner while
                    // processing.
                    postInvalidate();
                }
            } catch (InterruptedException e) {
                // An interrupt ends polling early, and onPostExecute still leads to the screen
                // switch.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            postInvalidate();
            // onPostExecute runs on the main thread, so this Handler posts there; the one-second
            // wait leaves the overlay visible before ArenaActivity opens with the same arena
            // index.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Task.changeActivity(activity, ArenaActivity.class,
                            new IntentExtra("arenaIndex", arena.getIndex()));
                }
            }, 1000);
        }
    }

    LoadingAnimation loadingAnimation;
    Sprite loadingProcess;
    /**
     * Spinner angle in degrees, advanced by one per frame and wrapped once it passes 360.
     */
    int rotateLoading;

    /**
     * botIcon, botCircle and botSystemAI are parallel lists with one entry per player bot, so
     * index i of each belongs to bot row i.
     */
    ArrayList<FWButton> botIcon = new ArrayList<>();
    ArrayList<Sprite> botCircle = new ArrayList<>();
    /**
     * A row button's name holds its assigned tree; GO treats an empty name as unassigned.
     */
    ArrayList<FWButton> botSystemAI = new ArrayList<>();
    ArrayList<FWButton> menuSystemAI = new ArrayList<>();
    SliderTopBottom slider;

    /**
     * Name of the tree last picked from the menu; empty means none, and then bot rows ignore
     * touches.
     */
    String chosenAITreeName;

    BattleProcess battleProcess;

    public ArenaSettingView(Activity activity, int arenaIndex) {
        super(activity, arenaIndex, true);
        initialize(0.5f,
                new Position(Screen.adjustWidth(-0), Screen.adjustHeight(-500)),
                new RectF(Screen.adjustWidth(500), Screen.adjustWidth(500),
                        (Screen.adjustWidth(500 + GameSetting.size)),
                        (Screen.adjustWidth(500 + GameSetting.size))));
        setBackgroundResource(R.drawable.bg_arenasetting);

        seeArena = true;
        startProcess = false;
        touchDownY = 0;
        tempSliderY = 0;
        sliderY = 0;

        paintLoading = Task.paint(Color.WHITE, Screen.adjustHeight(100), Font.get(getContext(), "good times rg"));

        botCircle.clear();
        botSystemAI.clear();
        botIcon.clear();
        // Rows are 150 scaled units apart starting at 150; each icon is labeled from 1 and is
        // given its row's circle as its last argument.
        for (int i = 0; i < arena.totalPlayerBot(); i++) {
            botCircle.add(new Sprite("BOT_CIRCLE", new Position(Screen.adjustWidth(100), Screen.adjustHeight(150 + i * 150))));
            botIcon.add(new FWButton("BOT_BLUE", new Position(0, 0), String.valueOf(i + 1), botCircle.get(botCircle.size() - 1)));
            botSystemAI.add(new FWButton("MENU_SYSTEMAI", new Position(Screen.adjustWidth(500), Screen.adjustHeight(150 + i * 150))));
        }

        panelSystemAI = new Sprite("PANEL_SYSTEMAI", new Position(Screen.adjustWidth(1500), Screen.adjustHeight(525)));
        menuSystemAI.clear();
        // Menu entries follow the same 150-unit spacing, one per player AI tree, labeled with the
        // tree's name.
        for (int i = 0; i < SystemAI.playerAITrees.size(); i++)
            menuSystemAI.add(new FWButton("MENU_SYSTEMAI", new Position(Screen.adjustWidth(1450), Screen.adjustHeight(150 + i * 150)), SystemAI.playerAITrees.get(i).name));

        // Both buttons sit at the same spot, but only one is drawn per mode: Set System in arena
        // mode, See Arena in setup mode.
        btnSeeArena = new FWButton("BUTTON_SEE_ARENA", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(1125)), "SEE ARENA");
        btnSetSystem = new FWButton("BUTTON_SEE_ARENA", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(1125)), "SET SYSTEM");
        btnStartGame = new FWButton("BUTTON_START_GAME", new Position(Screen.adjustWidth(1900), Screen.adjustHeight(1125)), "GO");

        loadingProcess = new Sprite("LOADING", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(425)));
        rotateLoading = 0;

        chosenAITreeName = "";

        battleProcess = null;
        loadingAnimation = null;
        // The scroll range grows with the tree count, 350 plus 150 per tree; for example 8 trees
        // give 1550 scaled units. The track runs from y 100 to 950 at x 1900.
        slider = new SliderTopBottom(Screen.adjustHeight(0),
                Screen.adjustHeight(350 + SystemAI.playerAITrees.size() * 150),
                new Position(Screen.adjustWidth(1900), Screen.adjustHeight(100)),
                new Position(Screen.adjustWidth(1900), Screen.adjustHeight(950)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!seeArena) {
            canvas.save();

            panelSystemAI.draw(canvas);
            for (FWButton btn : botSystemAI)
                btn.draw(canvas, paintText);
            for (Sprite s : botCircle)
                s.draw(canvas);
            for (FWButton btn : botIcon)
                btn.draw(canvas, paintText);

            canvas.restore();

            canvas.save();

            // Only more than six trees need scrolling; with six or fewer the touch code never
            // changes sliderY, so it stays 0.
            if (SystemAI.playerAITrees.size() > 6)
                canvas.translate(0, sliderY);
            // Entries are culled in untranslated coordinates. With sliderY at -300, an entry is
            // drawn only if its pivot lies below the first entry's y plus 250 and above 300 plus
            // the device height minus 275, which is the window visible after translation.
            for (int i = 0; i < menuSystemAI.size(); i++)
                if (menuSystemAI.get(0).pivot.y + (-1 * sliderY) - Screen.adjustHeight(50) < menuSystemAI.get(i).pivot.y &&
                        menuSystemAI.get(i).pivot.y < -1 * sliderY + Screen.deviceHeight - Screen.adjustHeight(275))
                    menuSystemAI.get(i).draw(canvas, paintText);

            canvas.restore();

            canvas.save();

            if (SystemAI.playerAITrees.size() > 6)
                slider.draw(canvas, sliderY);
            btnSeeArena.draw(canvas, paintText);
            btnStartGame.draw(canvas, paintText);

            // During processing a large paintBg rectangle covers the panel, and the spinner and
            // caption are drawn on top of it.
            if (startProcess) {
                canvas.drawRect(-Screen.adjustWidth(500),
                        -Screen.adjustWidth(500),
                        Screen.adjustWidth(4500),
                        Screen.adjustWidth(4500),
                        paintBg);
                loadingProcess.draw(canvas, rotateLoading++);
                if (rotateLoading > 360)
                    rotateLoading -= 360;

                Task.drawText(canvas, "PROCESSING ...", Alignment.CENTER, loadingProcess.pivot.x,
                        loadingProcess.pivot.y + (loadingProcess.height / 2.0f) + paintLoading.getTextSize() * 2, paintLoading);
            }

            canvas.restore();

        } else {
            super.onDraw(canvas);

            canvas.save();

            // Bot numbers use the same translation and scale as the arena drawing, so they land on
            // the bots; only existing blue bots get a number, their list position plus one.
            canvas.translate(canvasPos.x, canvasPos.y);
            canvas.scale(canvasScale, canvasScale);
            // DRAW BOT TEXT
            for (int i = 0; i < arena.getBots().size(); i++)
                if (arena.getBot(i).isExist() &&
                        arena.getBot(i).botColor.equals("BLUE")) {
                    Task.drawText(canvas, String.valueOf(i + 1), Alignment.CENTER,
                            Screen.adjustWidth(arena.getBot(i).pivot.x),
                            Screen.adjustHeight(arena.getBot(i).pivot.y),
                            paintText);
                }

            canvas.restore();
            
            canvas.save();
            // This button is drawn outside the arena transform, so it stays fixed in screen
            // coordinates.
            btnSetSystem.draw(canvas, paintText);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float screenX = event.getX();
        float screenY = event.getY();

        if (!seeArena) {
            if (SystemAI.playerAITrees.size() > 6) {
                // A drag that started on the tree panel scrolls the list, as in the AI editor.
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    touchDownY = panelSystemAI.touchSprite(screenX, screenY) ? screenY : 0;
                else if (event.getAction() == MotionEvent.ACTION_MOVE && touchDownY != 0)
                    sliderY = slider.checkBorder(tempSliderY + (screenY - touchDownY));
                else if (event.getAction() == MotionEvent.ACTION_UP && touchDownY != 0)
                    tempSliderY = sliderY;
            }

            // the first menu entry released on becomes the chosen AI tree; the list is drawn
            // shifted by the scroll offset, so the touch is shifted the same way
            for (FWButton btn : menuSystemAI)
                if (btn.touchSprite(screenX, screenY - sliderY, event) && event.getAction() == MotionEvent.ACTION_UP) {
                    for (FWButton b : menuSystemAI)
                        b.setChosen(false);
                    btn.setChosen(true);
                    chosenAITreeName = btn.name;
                    break;
                }

            // Releasing on a bot row's button copies the chosen name into it; the loop stops at
            // the first row hit.
            if (!chosenAITreeName.equals(""))
                for (FWButton btn : botSystemAI)
                    if (btn.touchSprite(screenX, screenY, event)) {
                        if (event.getAction() == MotionEvent.ACTION_UP)
                            btn.name = chosenAITreeName;
                        break;
                    }

            // See Arena is checked first; when it is hit, GO is not checked in the same event.
            if (btnSeeArena.touchSprite(screenX, screenY, event)) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    seeArena = true;
                }
            } else if (btnStartGame.touchSprite(screenX, screenY, event) && event.getAction() == MotionEvent.ACTION_UP) {
                // Every bot slot needs a tree; indices are collected in bot-row order, and the
                // list is used only when all are set. GO counts on release only.
                boolean allReady = true;
                ArrayList<Integer> chosenAITreeIndex = new ArrayList<>();
                for (FWButton btn : botSystemAI)
                    if (btn.name.equals("")) {
                        allReady = false;
                    } else {
                        chosenAITreeIndex.add(SystemAI.getPlayerSystemIndex(btn.name));
                    }

                // Once a battle has started, later GO presses do nothing, because startProcess is
                // never cleared.
                if (allReady) {
                    if (!startProcess) {
                        startProcess = true;
                        // The arena is fetched again by index through ArenaData before the trees
                        // are attached, and the BattleProcess is built from that object.
                        arena = ArenaData.get(arena.getIndex());
                        arena.setBotAITree(chosenAITreeIndex);
                        battleProcess = new BattleProcess(getContext(), arena);
                        // The thread-pool executor lets the task run alongside other AsyncTasks
                        // rather than queuing on the default serial executor.
                        loadingAnimation = (LoadingAnimation) new LoadingAnimation().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                } else {
                    Task.alert(getContext(), "AI SYSTEM IS REQUIRED");
                }
            }
        } else {
            // The inherited view handles the event first; Set System then switches to the setup
            // panel on release.
            super.onTouchEvent(event);
            if (btnSetSystem.touchSprite(screenX, screenY, event)) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    seeArena = false;
                }
            }
        }

        // Every touch triggers a redraw and is consumed, so the rest of the gesture keeps reaching
        // this view.
        invalidate();
        return true;
    }

}
