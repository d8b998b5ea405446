/*
 * Runs the third tutorial as a state machine on `scenario`. It switches between an arena view and
 * a system-AI setup menu while a dialog box shows lines from a text asset one tap at a time.
 * `onTouchEvent` either waits for one highlighted button or, with `updateScenario`, moves to the
 * next dialog line. Some line indices jump `scenario` forward. Once the player presses GO, the
 * `Game` AsyncTask replays a recorded battle on a worker thread, sharing `arena`, `finish`,
 * `pause` and `gameSpeed` with the UI thread. When it ends it moves to `scenario` 8 so the last
 * lines can be read.
 */
package com.willy.baibots.tutorialActivity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.view.MotionEvent;

import com.willy.baibots.R;
import com.willy.baibots.battle.Arena;
import com.willy.baibots.battle.ArenaData;
import com.willy.baibots.battle.ArenaObjective;
import com.willy.baibots.battle.BattleHistory;
import com.willy.baibots.battle.BattleProcess;
import com.willy.baibots.battle.Bot;
import com.willy.baibots.battle.GameSetting;
import com.willy.baibots.framework.Alignment;
import com.willy.baibots.framework.FWButton;
import com.willy.baibots.framework.FWScale;
import com.willy.baibots.framework.FWScaleListener;
import com.willy.baibots.framework.FWView;
import com.willy.baibots.framework.Font;
import com.willy.baibots.framework.IOFile;
import com.willy.baibots.framework.Position;
import com.willy.baibots.framework.Res;
import com.willy.baibots.framework.Screen;
import com.willy.baibots.framework.SliderTopBottom;
import com.willy.baibots.framework.Sprite;
import com.willy.baibots.framework.Task;
import com.willy.baibots.systemAI.SystemAI;

import java.util.ArrayList;

public class TutorialView3 extends FWView {
    /**
     * One dialog line per entry. Every index into it is clamped to `size() - 1`, so the list must
     * not be empty.
     */
    ArrayList<String> tutorialText = new ArrayList<>();
    public ArrayList<Sprite> warning = new ArrayList<>();

    Bot chosenBot;
    ArrayList<FWButton> botIcon = new ArrayList<>();
    ArrayList<Sprite> botCircle = new ArrayList<>();
    ArrayList<FWButton> botSystemAI = new ArrayList<>();
    ArrayList<FWButton> menuSystemAI = new ArrayList<>();

    Paint paintDialogText = Task.paint(Color.WHITE, Screen.adjustHeight(40), Font.get(getContext(), "Aldrich-Regular"));
    Paint paintSkipTutorial = Task.paint(Color.BLACK, Screen.adjustHeight(80), Font.get(getContext(), "good times rg"));
    Sprite dialogText = new Sprite("DIALOG_TEXT", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(1050)));
    Sprite torbot = new Sprite("TORBOT", new Position(Screen.adjustWidth(1700), Screen.adjustHeight(600)));
    Sprite miniTriangle = new Sprite("MINITRIANGLE", new Position(Screen.adjustWidth(1900), Screen.adjustHeight(1150)));
    /**
     * `textCtr` selects the current dialog line and `alphabetCtr` how many of its characters are
     * shown. `scenario` selects both the screen and which touches count: 2 to 6 draw the AI menu,
     * every other value draws the arena.
     */
    int alphabetCtr, textCtr, scenario;
    boolean finishTutorial, blinkTriangle;
    BattleProcess battleProcess;

    Activity activity;
    public Arena arena;
    public Paint paintText, paintTitle;
    public Paint paintRange, paintBg;
    public Bitmap grass, grid;
    public Sprite displayTime;
    FWScaleListener scaleListener;
    FWScale scale;
    Position touchDown;
    FWButton btnPause, btnPlay, btnFF, btnSkip;
    Sprite dotGray, dotYellow;
    FWButton btnReplay, btnStory, btnNo, btnYes;
    int gameSpeed;
    /**
     * `finish` is written by `Game` on the worker thread and ends its loop. While `pause` is true,
     * that loop waits in 500 ms steps.
     */
    boolean skip, finish, play, pause, seeArena, startProcess;
    /**
     * Vertical offset applied to the AI-tree list and passed to the slider when drawing.
     */
    float touchDownY, tempSliderY, sliderY;

    Paint paintLoading;
    Sprite panelSystemAI, loadingProcess;
    FWButton btnSeeArena, btnSetSystem, btnStartGame;
    int rotateLoading;
    String chosenAITreeName;

    SliderTopBottom slider;
    Game game;
    boolean inheritance;

    public TutorialView3(Activity activity) {
        super(activity);
        tutorialText.clear();
        // Replaces the list with the lines of the asset file.
        tutorialText = IOFile.readAssets(getContext(), "tutorial/Tutorial3.txt");
        alphabetCtr = 0;
        textCtr = 0;
        scenario = 0;
        finishTutorial = false;
        blinkTriangle = false;
        this.activity = activity;

        //region Initialize arena view
        arena = ArenaData.getTutorial(1);

        paintText = Task.paint(Color.WHITE, Screen.adjustHeight(50), Font.get(getContext(), "good times rg"));
        paintTitle = Task.paint(Color.WHITE, Screen.adjustHeight(100), Font.get(getContext(), "good times rg"));
        paintRange = Task.paint(Color.WHITE, Screen.adjustWidth(50), Font.get(getContext(), "good times rg"));
        // Stroke style makes the range circles outlines; the same paint also draws the range
        // percentages and the target line.
        paintRange.setStyle(Paint.Style.STROKE);
        paintRange.setStrokeWidth(1);
        paintBg = new Paint();
        paintBg.setColor(Color.BLACK);
        // Translucent black fill used as the dimming overlay and as the backdrop behind the
        // loading spinner.
        paintBg.setAlpha(200);
        paintBg.setStyle(Paint.Style.FILL);
        grass = BitmapFactory.decodeResource(getResources(), R.drawable.bg_arena);
        // Scaled to 2000 units square, although `onDraw` steps its tiles every 1000 units, so
        // neighbouring tiles overlap.
        grass = Bitmap.createScaledBitmap(grass, (int) Screen.adjustWidth(2000), (int) Screen.adjustWidth(2000), true);
        grid = BitmapFactory.decodeResource(getResources(), R.drawable.arena_grid);
        grid = Bitmap.createScaledBitmap(grid, (int) Screen.adjustWidth(1000), (int) Screen.adjustWidth(1000), true);
        warning.clear();
        // One pass per started 2000-unit stretch of the field: a size of 5000 gives 2.5, so i runs
        // 0 to 2 and 12 sprites are added. Each pass puts one sprite 100 units outside each of the
        // four borders.
        for (int i = 0; i < GameSetting.size / 2000f; i++) {
            warning.add(new Sprite("WARNING_TOP", new Position(Screen.adjustWidth(i * 2000 + 1000), -Screen.adjustWidth(100))));
            warning.add(new Sprite("WARNING_BOTTOM", new Position(Screen.adjustWidth(i * 2000 + 1000), Screen.adjustWidth(GameSetting.size + 100))));
            warning.add(new Sprite("WARNING_RIGHT", new Position(-Screen.adjustWidth(100), Screen.adjustWidth(i * 2000 + 1000))));
            warning.add(new Sprite("WARNING_LEFT", new Position(Screen.adjustWidth(GameSetting.size + 100), Screen.adjustWidth(i * 2000 + 1000))));
        }
        displayTime = new Sprite("DISPLAY_TIME", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(120)));

        // Pan and zoom bounds span the field plus a 500-unit margin on every side, the same
        // rectangle passed to `initialize` below.
        scaleListener = new FWScaleListener(this,
                new Position(Screen.adjustWidth(500), Screen.adjustWidth(500)),
                new Position(Screen.adjustWidth(GameSetting.size + 500), Screen.adjustWidth(GameSetting.size + 500)));
        scale = new FWScale(getContext(), scaleListener);
        touchDown = null;

        btnPause = new FWButton("BUTTON_PAUSE", new Position(Screen.adjustWidth(100), Screen.adjustHeight(425)));
        btnPlay = new FWButton("BUTTON_PLAY", new Position(Screen.adjustWidth(100), Screen.adjustHeight(425)));
        btnFF = new FWButton("BUTTON_FF", new Position(Screen.adjustWidth(100), Screen.adjustHeight(575)));
        btnSkip = new FWButton("BUTTON_SKIP", new Position(Screen.adjustWidth(100), Screen.adjustHeight(725)));
        dotGray = new Sprite("DOT_GRAY", new Position(0, 0));
        dotYellow = new Sprite("DOT_YELLOW", new Position(0, 0));

        btnReplay = new FWButton("MAINMENU_MENU", new Position(Screen.adjustWidth(700), Screen.adjustHeight(900)), "REPLAY GAME");
        btnStory = new FWButton("MAINMENU_MENU", new Position(Screen.adjustWidth(1300), Screen.adjustHeight(900)), "STORY MODE");
        btnNo = new FWButton("MAINMENU_MENU", new Position(Screen.adjustWidth(700), Screen.adjustHeight(900)), "NO");
        btnYes = new FWButton("MAINMENU_MENU", new Position(Screen.adjustWidth(1300), Screen.adjustHeight(900)), "YES");
        gameSpeed = 1;
        skip = false;
        finish = false;
        play = false;
        pause = false;

        // Sets the starting zoom to 0.5 and the starting offset. The view then draws its arena
        // layer using `canvasPos` and `canvasScale`.
        initialize(0.5f, new Position(Screen.adjustWidth(0), Screen.adjustHeight(-500)),
                new RectF(Screen.adjustWidth(500), Screen.adjustWidth(500), Screen.adjustWidth(GameSetting.size + 500), Screen.adjustWidth(GameSetting.size + 500)));
        //endregion

        //region Initialize system AI menu
        setBackgroundResource(R.drawable.bg_arenasetting);
        seeArena = true;
        startProcess = false;
        touchDownY = 0f;
        tempSliderY = 0f;
        sliderY = 0f;

        paintLoading = Task.paint(Color.WHITE, Screen.adjustHeight(100), Font.get(getContext(), "good times rg"));

        botCircle.clear();
        botSystemAI.clear();
        botIcon.clear();
        // One row per player bot, 150 units apart starting at 150. The bot circle and its AI slot
        // share a row.
        for (int i = 0; i < arena.totalPlayerBot(); i++) {
            botCircle.add(new Sprite("BOT_CIRCLE", new Position(Screen.adjustWidth(100), Screen.adjustHeight(i * 150 + 150))));
            // The numbered icon is built against the circle just added, labelled 1, 2, 3 in row
            // order.
            botIcon.add(new FWButton("BOT_BLUE", new Position(0, 0), String.valueOf(i + 1), botCircle.get(botCircle.size() - 1)));
            botSystemAI.add(new FWButton("MENU_SYSTEMAI", new Position(Screen.adjustWidth(500), Screen.adjustHeight(i * 150 + 150))));
        }
        panelSystemAI = new Sprite("PANEL_SYSTEMAI", new Position(Screen.adjustWidth(1500), Screen.adjustHeight(525)));
        menuSystemAI.clear();
        // Only one AI entry exists. Scenario 3 waits for a tap on index 0, so that index must stay
        // the tutorial entry.
        menuSystemAI.add(new FWButton("MENU_SYSTEMAI", new Position(Screen.adjustWidth(1450), Screen.adjustHeight(150)), "TUTORIAL"));
        btnSeeArena = new FWButton("BUTTON_SEE_ARENA", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(1125)), "SEE ARENA");
        btnSetSystem = new FWButton("BUTTON_SEE_ARENA", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(1125)), "SET SYSTEM");
        btnStartGame = new FWButton("BUTTON_START_GAME", new Position(Screen.adjustWidth(1900), Screen.adjustHeight(1125)), "GO");

        loadingProcess = new Sprite("LOADING", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(425)));
        rotateLoading = 0;
        chosenAITreeName = "";
        battleProcess = null;
        // Scroll range grows by 150 units per player AI tree plus 350.
        slider = new SliderTopBottom(Screen.adjustHeight(0),
                Screen.adjustHeight(SystemAI.playerAITrees.size() * 150 + 350),
                new Position(Screen.adjustWidth(1900), Screen.adjustHeight(100)),
                new Position(Screen.adjustWidth(1900), Screen.adjustHeight(950)));
        //endregion
    }

    protected void onDraw(Canvas c) {
        super.onDraw(c);

        // Scenarios 2 to 6 show the AI setup menu and every other value shows the arena, so only
        // one of the two layouts is drawn each frame.
        if (scenario >= 2 && scenario <= 6) {
            //region draw menuAI
            c.save();
            panelSystemAI.draw(c);
            for (FWButton menu : botSystemAI)
                menu.draw(c, paintText);

            for (Sprite bot : botCircle)
                bot.draw(c);
            for (FWButton icon : botIcon)
                icon.draw(c, paintText);
            c.restore();

            c.save();
            // The list only scrolls once there are more than six trees; otherwise `sliderY` is
            // ignored here.
            if (SystemAI.playerAITrees.size() > 6)
                c.translate(0, sliderY);
            for (int i = 0; i < menuSystemAI.size(); i++) {
                // Draws an entry only if it falls in the visible window. That window starts 50
                // units above the first entry, shifted by `-sliderY`, and ends 275 units above the
                // screen bottom, also shifted by `-sliderY`.
                if (menuSystemAI.get(0).pivot.y + (-1 * sliderY) - Screen.adjustHeight(50) < menuSystemAI.get(i).pivot.y &&
                        menuSystemAI.get(i).pivot.y < (-1 * sliderY) + Screen.deviceHeight - Screen.adjustHeight(275))
                    menuSystemAI.get(i).draw(c, paintText);
            }
            c.restore();

            c.save();
            if (SystemAI.playerAITrees.size() > 6)
                slider.draw(c, sliderY);
            btnSeeArena.draw(c, paintText);
            // The overlay goes on after the menu and SEE ARENA but before GO, so in scenario 6
            // only the start button stays undimmed.
            if (scenario == 6)
                c.drawRect(new RectF(0, 0, Screen.deviceWidth, Screen.deviceHeight), paintBg);

            btnStartGame.draw(c, paintText);
            // Covers the area with the dim fill and spins the loading sprite one degree per frame
            // with a caption below it.
            if (startProcess) {
                c.drawRect(-Screen.adjustWidth(500), -Screen.adjustWidth(500), Screen.adjustWidth(4500), Screen.adjustWidth(4500), paintBg);
                loadingProcess.draw(c, rotateLoading++);
                // Keeps the angle within 1 to 360.
                if (rotateLoading > 360) rotateLoading -= 360;

                Task.drawText(c, "PROCESSING ...", Alignment.CENTER,
                        loadingProcess.pivot.x,
                        loadingProcess.pivot.y + loadingProcess.height / 2f + paintLoading.getTextSize() * 2,
                        paintLoading);
            }
            c.restore();
            //endregion
        } else {
            //region draw arena
            c.save();
            c.translate(canvasPos.x, canvasPos.y);
            // Everything up to the matching restore is in arena units, panned and zoomed. The
            // grass loop runs ceil((size + 1000) / 1000) times per axis from -500. For example,
            // size 5000 gives six columns starting at -500 through 4500, covering the margin.
            c.scale(canvasScale, canvasScale);
            //draw background
            for (int i = 0; i < ((GameSetting.size + 1000) / 1000f); i++)
                for (int j = 0; j < ((GameSetting.size + 1000) / 1000f); j++)
                    c.drawBitmap(grass, Screen.adjustWidth(i * 1000 - 500), Screen.adjustWidth(j * 1000 - 500), null);

            // One grid tile per 1000 units of the field itself, starting at 0, with no margin.
            for (int i = 0; i < ((GameSetting.size) / 1000f); i++)
                for (int j = 0; j < ((GameSetting.size) / 1000f); j++)
                    c.drawBitmap(grid, Screen.adjustWidth(i * 1000 + 0), Screen.adjustWidth(j * 1000 + 0), null);

            for (Sprite s : warning) s.draw(c);

            //draw ranges of the chosen bot
            if (chosenBot != null && chosenBot.isExist()) {
                // Three outlined circles for the short, medium and long ranges around the selected
                // bot, drawn only while it still exists.
                c.drawCircle(chosenBot.sprite.pivot.x, chosenBot.sprite.pivot.y, Screen.adjustWidth(GameSetting.shortRange), paintRange);
                c.drawCircle(chosenBot.sprite.pivot.x, chosenBot.sprite.pivot.y, Screen.adjustWidth(GameSetting.mediumRange), paintRange);
                c.drawCircle(chosenBot.sprite.pivot.x, chosenBot.sprite.pivot.y, Screen.adjustWidth(GameSetting.longRange), paintRange);
                // Each range's percentage is written left, right, above and below, 50 units inside
                // its circle. Left and right labels are centred on a fixed sample string's width,
                // while top and bottom labels use the real text width.
                c.drawText(chosenBot.pssShortRange + "%", chosenBot.sprite.pivot.x - Screen.adjustWidth(GameSetting.shortRange - 50) - paintRange.measureText("80%") / 2f, chosenBot.sprite.pivot.y, paintRange);
                c.drawText(chosenBot.pssShortRange + "%", chosenBot.sprite.pivot.x + Screen.adjustWidth(GameSetting.shortRange - 50) - paintRange.measureText("80%") / 2f, chosenBot.sprite.pivot.y, paintRange);
                c.drawText(chosenBot.pssShortRange + "%", chosenBot.sprite.pivot.x - paintRange.measureText(chosenBot.pssShortRange + "%") / 2f, chosenBot.sprite.pivot.y - Screen.adjustWidth(GameSetting.shortRange - 50), paintRange);
                c.drawText(chosenBot.pssShortRange + "%", chosenBot.sprite.pivot.x - paintRange.measureText(chosenBot.pssShortRange + "%") / 2f, chosenBot.sprite.pivot.y + Screen.adjustWidth(GameSetting.shortRange - 50), paintRange);

                c.drawText(chosenBot.pssMediumRange + "%", chosenBot.sprite.pivot.x - Screen.adjustWidth(GameSetting.mediumRange - 50) - paintRange.measureText("55%") / 2f, chosenBot.sprite.pivot.y, paintRange);
                c.drawText(chosenBot.pssMediumRange + "%", chosenBot.sprite.pivot.x + Screen.adjustWidth(GameSetting.mediumRange - 50) - paintRange.measureText("55%") / 2f, chosenBot.sprite.pivot.y, paintRange);
                c.drawText(chosenBot.pssMediumRange + "%", chosenBot.sprite.pivot.x - paintRange.measureText(chosenBot.pssMediumRange + "%") / 2f, chosenBot.sprite.pivot.y - Screen.adjustWidth(GameSetting.mediumRange - 50), paintRange);
                c.drawText(chosenBot.pssMediumRange + "%", chosenBot.sprite.pivot.x - paintRange.measureText(chosenBot.pssMediumRange + "%") / 2f, chosenBot.sprite.pivot.y + Screen.adjustWidth(GameSetting.mediumRange - 50), paintRange);

                c.drawText(chosenBot.pssLongRange + "%", chosenBot.sprite.pivot.x - Screen.adjustWidth(GameSetting.longRange - 50) - paintRange.measureText("30%") / 2f, chosenBot.sprite.pivot.y, paintRange);
                c.drawText(chosenBot.pssLongRange + "%", chosenBot.sprite.pivot.x + Screen.adjustWidth(GameSetting.longRange - 50) - paintRange.measureText("30%") / 2f, chosenBot.sprite.pivot.y, paintRange);
                c.drawText(chosenBot.pssLongRange + "%", chosenBot.sprite.pivot.x - paintRange.measureText(chosenBot.pssLongRange + "%") / 2f, chosenBot.sprite.pivot.y - Screen.adjustWidth(GameSetting.longRange - 50), paintRange);
                c.drawText(chosenBot.pssLongRange + "%", chosenBot.sprite.pivot.x - paintRange.measureText(chosenBot.pssLongRange + "%") / 2f, chosenBot.sprite.pivot.y + Screen.adjustWidth(GameSetting.longRange - 50), paintRange);

                // A line from the bot to its current target, when it has one.
                if (chosenBot.target != null)
                    c.drawLine(chosenBot.sprite.pivot.x, chosenBot.sprite.pivot.y,
                            chosenBot.target.sprite.pivot.x, chosenBot.target.sprite.pivot.y, paintRange);
            }
            //draw agent
            arena.draw(c);
            c.restore();

            //draw button
            c.save();
            displayTime.draw(c);
            // Time is held in milliseconds and shown as whole seconds, e.g. 45999 shows as 45.
            Task.drawText(c, String.valueOf(arena.getTime() / 1000), Alignment.CENTER,
                    displayTime.pivot.x,
                    displayTime.pivot.y - displayTime.height / 4f,
                    paintText);
            // Team 0's score sits 170 units left of the clock and team 1's 170 units right.
            Task.drawText(c, String.valueOf(arena.getTeam(0).score), Alignment.CENTER,
                    displayTime.pivot.x - Screen.adjustWidth(170),
                    displayTime.pivot.y - displayTime.height / 4f,
                    paintText);
            Task.drawText(c, String.valueOf(arena.getTeam(1).score), Alignment.CENTER,
                    displayTime.pivot.x + Screen.adjustWidth(170),
                    displayTime.pivot.y - displayTime.height / 4f,
                    paintText);
            Task.drawText(c, "OBJECTIVE :", Alignment.LEFT,
                    Screen.adjustWidth(50), Screen.adjustHeight(50), paintText);
            Task.drawText(c, ArenaObjective.info(arena.getObjective()), Alignment.LEFT,
                    Screen.adjustWidth(50), Screen.adjustHeight(100), paintText);

            // Only one of play and pause appears at a time, in the same spot.
            if (pause)
                btnPlay.draw(c);
            else
                btnPause.draw(c);
            btnFF.draw(c);
            btnSkip.draw(c);
            // Shows `gameSpeed` yellow dots, then grey ones up to three. With `gameSpeed` 2,
            // yellow dots sit at offsets 10 and 35 and a grey one at 60.
            for (int i = 0; i < gameSpeed; i++)
                c.drawBitmap(Res.get(dotYellow.bmpname),
                        btnFF.posDraw.x + Screen.adjustWidth(10 + i * 25),
                        btnFF.posDraw.y + btnFF.height * 3f / 4f,
                        null);
            for (int i = gameSpeed; i < 3; i++)
                c.drawBitmap(Res.get(dotGray.bmpname),
                        btnFF.posDraw.x + Screen.adjustWidth(10 + i * 25),
                        btnFF.posDraw.y + btnFF.height * 3f / 4f,
                        null);

            // The overlay goes on before SET SYSTEM, so scenario 1 dims the arena but leaves that
            // button bright.
            if (scenario == 1)
                c.drawRect(new RectF(0, 0, Screen.deviceWidth, Screen.deviceHeight), paintBg);
            // In the arena layout this holds only for scenarios 0 and 1.
            if (scenario < 3)
                btnSetSystem.draw(c, paintText);
            c.restore();
            //endregion
        }

        c.save();
        // The dialog box is hidden in scenarios 1, 6 and 7, the steps that wait on a button or on
        // the running battle.
        if (scenario != 1 && scenario != 6 && scenario != 7) {
            dialogText.draw(c);
            if (blinkTriangle) miniTriangle.draw(c);

            // Takes the clamped current line and cuts it to `alphabetCtr` characters, capped at
            // its length. For "HELLO", 3 gives "HEL" and 9 gives "HELLO".
            String completeText = tutorialText.get(textCtr < tutorialText.size() ? textCtr : tutorialText.size() - 1).substring(
                    0, alphabetCtr < tutorialText.get(textCtr < tutorialText.size() ? textCtr : tutorialText.size() - 1).length() ? alphabetCtr : tutorialText.get(textCtr < tutorialText.size() ? textCtr : tutorialText.size() - 1).length());
            // Wraps the text to the dialog width minus 300 units, measured with the dialog paint.
            ArrayList<String> splitText = Task.splitToList(completeText, dialogText.width - Screen.adjustWidth(300), paintDialogText);
            for (int i = 0; i < splitText.size(); i++) {
                String text = splitText.get(i);
                // Wrapped lines are 50 units apart, starting 100 below the box's top-left draw
                // point.
                c.drawText(text, dialogText.posDraw.x + Screen.adjustWidth(100), dialogText.posDraw.y + Screen.adjustHeight(i * 50 + 100), paintDialogText);
            }
        }
        c.restore();
    }

    /**
     * Replays the tutorial battle tick by tick off the UI thread and hands control back to the
     * tutorial when the arena reports it is finished.
     */
    private class Game extends AsyncTask<Void, Integer, Void> {
        protected void onPreExecute() {
            // Loads the recorded history and rebuilds the arena on the UI thread before the loop
            // starts, replacing the arena shown during setup.
            BattleHistory.readTutorialHistory(activity, "tutorial/TutorialHistory2.txt");
            arena = ArenaData.getTutorial(1);

            finish = false;
        }

        protected Void doInBackground(Void... params) {
            try {
                // Each tick waits, advances the clock and the arena one frame, and requests a
                // redraw, until the arena finishes.
                while (!finish) {
                    // A pause holds the loop here. Checking `finish` lets it leave without waiting
                    // for an unpause.
                    while (pause) {
                        Thread.sleep(500);
                        if (finish) break;
                    }
                    // Real wait shrinks with `gameSpeed` while the game step does not, using
                    // integer division. With fps 20, speed 1 waits 50 ms and speed 2 waits 25 ms,
                    // each advancing the clock 50 ms.
                    Thread.sleep(1000 / GameSetting.fps / gameSpeed);
                    // Counts the clock down by one frame. The last step can push it below zero.
                    arena.setTime(arena.getTime() - (1000 / GameSetting.fps));
                    arena.set();
                    if (arena.getFinish()) finish = true;
                    // `postInvalidate` is used because this runs on the worker thread.
                    postInvalidate();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            // Clamps an overshot clock to zero before the final arena update and redraw.
            if (arena.getTime() < 0) arena.setTime(0);
            arena.setLast();
            postInvalidate();
            // Scenario 8 brings back the dialog box and tap-to-advance for the closing lines.
            scenario = 8;
        }
    }

    //region Touch
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // These scenarios react only to a finger lifting inside their one expected button and
        // ignore other touches. Scenario 7 ignores all touches while the battle runs.
        if (scenario == 1 || scenario == 3 || scenario == 4 || scenario == 6 || scenario == 7) {
            if (scenario == 1) {
                if (btnSetSystem.touchSprite(x, y, event) && event.getAction() == MotionEvent.ACTION_UP)
                    scenario = 2;
            } else if (scenario == 3) {
                if (menuSystemAI.get(0).touchSprite(x, y, event) && event.getAction() == MotionEvent.ACTION_UP) {
                    scenario = 4;
                    // Marks the tutorial AI entry as selected once it has been tapped.
                    menuSystemAI.get(0).setChosen(true);
                }
            } else if (scenario == 4) {
                if (botSystemAI.get(0).touchSprite(x, y, event) && event.getAction() == MotionEvent.ACTION_UP) {
                    scenario = 5;
                    // Assigns the tutorial AI to the first bot's slot by relabelling it.
                    botSystemAI.get(0).name = "TUTORIAL";
                }
            } else if (scenario == 6) {
                if (btnStartGame.touchSprite(x, y, event) && event.getAction() == MotionEvent.ACTION_UP) {
                    scenario = 7;
                    play = true;
                    // Uses the thread-pool executor so the battle loop does not wait behind other
                    // AsyncTasks; the reference is kept in `game`.
                    game = (Game) new Game().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        } else {
            // Scenarios 0, 2, 5 and 8 advance the dialog on any finger lift.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                updateScenario();
            }
        }
        // Redraws after every event. Returning true keeps the gesture's later events coming to
        // this view.
        invalidate();
        return true;
    }

    /**
     * First tap shows the whole current line, second tap moves on. Line indices 2, 4 and 6 switch
     * to scenarios 1, 3 and 6, which then wait for a button.
     */
    public void updateScenario() {
        if (alphabetCtr < tutorialText.get(textCtr < tutorialText.size() ? textCtr : tutorialText.size() - 1).length()) {
            alphabetCtr = tutorialText.get(textCtr < tutorialText.size() ? textCtr : tutorialText.size() - 1).length();
        } else {
            textCtr++;
            // Past the last line, `textCtr` steps back to stay in range and the tutorial is
            // flagged finished.
            if (textCtr >= tutorialText.size()) {
                textCtr--;
                alphabetCtr--;
                finishTutorial = true;
            } else alphabetCtr = 0;

            if (textCtr == 2)
                scenario = 1;
            else if (textCtr == 4)
                scenario = 3;
            else if (textCtr == 6)
                scenario = 6;
        }
    }
    //endregion
}
