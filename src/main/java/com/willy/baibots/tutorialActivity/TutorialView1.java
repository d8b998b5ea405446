/*
 * A tutorial screen that draws a pannable, zoomable arena with a heads-up display and a
 * line-by-line dialog read from an asset file. Each finger release calls updateScenario, which
 * reveals or advances the dialog and maps the line index to a scenario number; onDraw and
 * onTouchEvent both branch on that number. A touch in scenario 5 starts the Game task, which
 * counts the arena clock down on a background thread, redraws each step, pauses itself at one set
 * time and sets scenario 9 when the battle ends. The fields pause, finish and gameSpeed are shared
 * between the UI thread and that task.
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
import com.willy.baibots.framework.Sprite;
import com.willy.baibots.framework.Task;

import java.util.ArrayList;

public class TutorialView1 extends FWView {



    /**
     * Dialog lines, one per entry, indexed by textCtr; the constructor replaces this list with the
     * lines read from the asset file.
     */
    ArrayList<String> tutorialText = new ArrayList<>();
    /**
     * Warning sprites placed just outside the four edges of the arena, one per edge for each
     * 2000-unit stretch.
     */
    public ArrayList<Sprite> warning = new ArrayList<>();
    Bot chosenBot;

    Paint paintDialogText = Task.paint(Color.WHITE, Screen.adjustHeight(40f), Font.get(getContext(), "Aldrich-Regular"));
    Paint paintSkipTutorial = Task.paint(Color.BLACK, Screen.adjustHeight(80f), Font.get(getContext(), "good times rg"));
    Sprite dialogText = new Sprite("DIALOG_TEXT", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(1050)));
    Sprite torbot = new Sprite("TORBOT", new Position(Screen.adjustWidth(1700), Screen.adjustHeight(600)));
    Sprite miniTriangle = new Sprite("MINITRIANGLE", new Position(Screen.adjustWidth(1900), Screen.adjustHeight(1150)));


    /**
     * alphabetCtr is how many characters of the current line are shown; textCtr is the current
     * line index; scenario selects the overlay drawn and how touches are handled.
     */
    int alphabetCtr, textCtr, scenario;
    /**
     * blinkTriangle only gates drawing miniTriangle; finishTutorial is set once a touch tries to
     * go past the last line.
     */
    boolean finishTutorial, blinkTriangle;



    Activity activity;
    public Arena arena;
    public Paint paintText;
    public Paint paintTitle;
    public Paint paintRange;
    public Paint paintBg;
    public Bitmap grass;
    public Bitmap grid;
    public Sprite displayTime;



    FWScaleListener scaleListener;
    FWScale scale;
    Position touchDown;
    FWButton btnPause;
    FWButton btnPlay;
    FWButton btnFF;
    FWButton btnSkip;
    Sprite dotGray;
    Sprite dotYellow;
    FWButton btnReplay;
    FWButton btnStory;
    FWButton btnNo;
    FWButton btnYes;
    Game game;


    /**
     * Divides the background frame delay and sets how many of the three speed dots are drawn
     * yellow.
     */
    int gameSpeed;
    /**
     * Volatile because the Game task reads these on its worker thread while touches and drawing
     * run on the UI thread.
     */
    volatile boolean skip, finish, play, pause, inheritance;



    public TutorialView1(Activity activity) {
        super(activity);

        // Clearing first has no lasting effect, because the next line assigns the list returned by
        // the file read.
        tutorialText.clear();
        tutorialText = IOFile.readAssets(getContext(), "tutorial/Tutorial1.txt");
        alphabetCtr = 0;
        textCtr = 0;
        scenario = 0;
        finishTutorial = false;
        blinkTriangle = false;


        this.activity = activity;

        // Starting scale 0.5 and start offset for the view; the bounds span GameSetting.size plus
        // a 500-unit margin on each side, the same limits handed to scaleListener below.
        initialize(0.5f,
                new Position(Screen.adjustWidth(-200), Screen.adjustHeight(-500)),
                new RectF(Screen.adjustWidth(500),
                        Screen.adjustWidth(500),
                        Screen.adjustWidth(GameSetting.size + 500),
                        Screen.adjustWidth(GameSetting.size + 500)));


        // Arena shown during the dialog phases; onPreExecute rebuilds it from the same tutorial
        // data when play starts.
        arena = ArenaData.getTutorial(0);
        paintText = Task.paint(Color.WHITE, Screen.adjustHeight(50f), Font.get(getContext(), "good times rg"));
        paintTitle = Task.paint(Color.WHITE, Screen.adjustHeight(100f), Font.get(getContext(), "good times rg"));
        paintRange = Task.paint(Color.WHITE, Screen.adjustWidth(50f), Font.get(getContext(), "good times rg"));
        // Stroke style makes the range circles draw as outlines, and the range labels use the same
        // paint.
        paintRange.setStyle(Paint.Style.STROKE);
        paintRange.setStrokeWidth(1f);
        paintBg = new Paint();
        paintBg.setColor(Color.BLACK);
        // Alpha 200 of 255 gives the translucent black used to dim the screen behind tutorial
        // overlays.
        paintBg.setAlpha(200);
        paintBg.setStyle(Paint.Style.FILL);

        grass = BitmapFactory.decodeResource(getResources(), R.drawable.bg_arena);
        // Grass is scaled to 2000 units square but tiled every 1000 units in onDraw, so
        // neighbouring tiles overlap.
        grass = Bitmap.createScaledBitmap(grass, (int) Screen.adjustWidth(2000f), (int) Screen.adjustWidth(2000f), true);

        grid = BitmapFactory.decodeResource(getResources(), R.drawable.arena_grid);
        grid = Bitmap.createScaledBitmap(grid, (int) Screen.adjustWidth(1000f), (int) Screen.adjustWidth(1000f), true);

        warning.clear();
        // The loop runs ceil(size/2000) times; for a size of 5000, 2.5 gives i = 0, 1, 2, so three
        // sprites per edge centred at 1000, 3000 and 5000.
        for(int i = 0; i < GameSetting.size/2000f; i++)
        {
            warning.add(new Sprite("WARNING_TOP", new Position(Screen.adjustWidth(i*2000+1000), -Screen.adjustWidth(100f))));
            warning.add(new Sprite("WARNING_BOTTOM", new Position(Screen.adjustWidth(i*2000+1000), Screen.adjustWidth(GameSetting.size+100f))));
            warning.add(new Sprite("WARNING_RIGHT", new Position(-Screen.adjustWidth(100f), Screen.adjustWidth(i*2000+1000))));
            warning.add(new Sprite("WARNING_LEFT", new Position(Screen.adjustWidth(GameSetting.size+100f), Screen.adjustWidth(i*2000+1000))));
        }
        displayTime = new Sprite("DISPLAY_TIME", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(120)));

        scaleListener = new FWScaleListener(this,
                new Position(Screen.adjustWidth(500), Screen.adjustWidth(500)),
                new Position(Screen.adjustWidth(GameSetting.size + 500), Screen.adjustWidth(GameSetting.size + 500)));
        scale = new FWScale(getContext(), scaleListener);

        touchDown = null;
        // Pause and play share one position, and onDraw draws only one of them depending on pause.
        btnPause = new FWButton("BUTTON_PAUSE",
                new Position(Screen.adjustWidth(100), Screen.adjustHeight(425)));
        btnPlay = new FWButton("BUTTON_PLAY",
                new Position(Screen.adjustWidth(100), Screen.adjustHeight(425)));
        btnFF = new FWButton("BUTTON_FF",
                new Position(Screen.adjustWidth(100), Screen.adjustHeight(575)));
        btnSkip = new FWButton("BUTTON_SKIP",
                new Position(Screen.adjustWidth(100), Screen.adjustHeight(725)));

        dotGray = new Sprite("DOT_GRAY", new Position(0, 0));
        dotYellow = new Sprite("DOT_YELLOW", new Position(0, 0));

        btnReplay = new FWButton("MAINMENU_MENU", new Position(Screen.adjustWidth(700), Screen.adjustHeight(900)), "REPLAY GAME");
        btnStory = new FWButton("MAINMENU_MENU", new Position(Screen.adjustWidth(1300), Screen.adjustHeight(900)), "STORY MODE");
        btnNo = new FWButton("MAINMENU_MENU", new Position(Screen.adjustWidth(700), Screen.adjustHeight(900)), "NO");
        btnYes = new FWButton("MAINMENU_MENU", new Position(Screen.adjustWidth(1300), Screen.adjustHeight(900)), "YES");

        // Starts at speed 2, so the HUD shows two yellow dots and one gray.
        gameSpeed = 2;
        skip = false;
        finish = false;
        play = false;
        pause = false;
    }

    /**
     * Draws four layers in order, each inside its own save/restore: the world in arena
     * coordinates, the HUD in screen coordinates, the scenario overlay, then Torbot's dialog.
     */
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        canvas.save();
        {
            // Translating before scaling means an arena point p lands at canvasPos + p *
            // canvasScale on screen.
            canvas.translate(canvasPos.x, canvasPos.y);
            canvas.scale(canvasScale, canvasScale);


            // Covers the arena plus the margin; for a size of 4000 this draws 5 by 5 grass tiles
            // starting at -500, each reaching 2000 units further.
            for (int i = 0; i < (GameSetting.size + 1000f) / 1000f; i++) {
                for (int j = 0; j < (GameSetting.size + 1000f) / 1000f; j++) {
                    canvas.drawBitmap(grass, Screen.adjustWidth(i * 1000 - 500), Screen.adjustWidth(j * 1000 - 500), null);
                }
            }
            // Grid tiles start at 0 and stop at size, so the grid marks only the playable square.
            for (int i = 0; i < GameSetting.size / 1000f; i++) {
                for (int j = 0; j < GameSetting.size / 1000f; j++) {
                    canvas.drawBitmap(grid, Screen.adjustWidth(i * 1000 + 0), Screen.adjustWidth(j * 1000 + 0), null);
                }
            }


            for (Sprite s : warning) {
                s.draw(canvas);
            }


            //DRAW INFO AREA FOR BOT
                if (chosenBot != null && chosenBot.isExist()) {
                    // Three rings around the selected bot show its short, medium and long ranges,
                    // each only while that bot exists.
                    canvas.drawCircle(chosenBot.sprite.pivot.x, chosenBot.sprite.pivot.y, Screen.adjustWidth(GameSetting.shortRange), paintRange);
                    canvas.drawCircle(chosenBot.sprite.pivot.x, chosenBot.sprite.pivot.y, Screen.adjustWidth(GameSetting.mediumRange), paintRange);
                    canvas.drawCircle(chosenBot.sprite.pivot.x, chosenBot.sprite.pivot.y, Screen.adjustWidth(GameSetting.longRange), paintRange);

                    // Each ring gets four percentage labels 50 units inside it; the left and right
                    // labels are shifted by half the width of a fixed sample string, the top and
                    // bottom ones by half of the real label width.
                    canvas.drawText(chosenBot.pssShortRange + "%", chosenBot.sprite.pivot.x - Screen.adjustWidth(GameSetting.shortRange - 50f) - paintRange.measureText("80%") / 2f, chosenBot.sprite.pivot.y, paintRange);
                    canvas.drawText(chosenBot.pssShortRange + "%", chosenBot.sprite.pivot.x + Screen.adjustWidth(GameSetting.shortRange - 50f) - paintRange.measureText("80%") / 2f, chosenBot.sprite.pivot.y, paintRange);
                    canvas.drawText(chosenBot.pssShortRange + "%", chosenBot.sprite.pivot.x - paintRange.measureText(chosenBot.pssShortRange + "%") / 2f, chosenBot.sprite.pivot.y - Screen.adjustWidth(GameSetting.shortRange - 50f), paintRange);
                    canvas.drawText(chosenBot.pssShortRange + "%", chosenBot.sprite.pivot.x - paintRange.measureText(chosenBot.pssShortRange + "%") / 2f, chosenBot.sprite.pivot.y + Screen.adjustWidth(GameSetting.shortRange - 50f), paintRange);

                    canvas.drawText(chosenBot.pssMediumRange + "%", chosenBot.sprite.pivot.x - Screen.adjustWidth(GameSetting.mediumRange - 50f) - paintRange.measureText("55%") / 2f, chosenBot.sprite.pivot.y, paintRange);
                    canvas.drawText(chosenBot.pssMediumRange + "%", chosenBot.sprite.pivot.x + Screen.adjustWidth(GameSetting.mediumRange - 50f) - paintRange.measureText("55%") / 2f, chosenBot.sprite.pivot.y, paintRange);
                    canvas.drawText(chosenBot.pssMediumRange + "%", chosenBot.sprite.pivot.x - paintRange.measureText(chosenBot.pssMediumRange + "%") / 2f, chosenBot.sprite.pivot.y - Screen.adjustWidth(GameSetting.mediumRange - 50f), paintRange);
                    canvas.drawText(chosenBot.pssMediumRange + "%", chosenBot.sprite.pivot.x - paintRange.measureText(chosenBot.pssMediumRange + "%") / 2f, chosenBot.sprite.pivot.y + Screen.adjustWidth(GameSetting.mediumRange - 50f), paintRange);

                    canvas.drawText(chosenBot.pssLongRange + "%", chosenBot.sprite.pivot.x - Screen.adjustWidth(GameSetting.longRange - 50f) - paintRange.measureText("30%") / 2f, chosenBot.sprite.pivot.y, paintRange);
                    canvas.drawText(chosenBot.pssLongRange + "%", chosenBot.sprite.pivot.x + Screen.adjustWidth(GameSetting.longRange - 50f) - paintRange.measureText("30%") / 2f, chosenBot.sprite.pivot.y, paintRange);
                    canvas.drawText(chosenBot.pssLongRange + "%", chosenBot.sprite.pivot.x - paintRange.measureText(chosenBot.pssLongRange + "%") / 2f, chosenBot.sprite.pivot.y - Screen.adjustWidth(GameSetting.longRange - 50f), paintRange);
                    canvas.drawText(chosenBot.pssLongRange + "%", chosenBot.sprite.pivot.x - paintRange.measureText(chosenBot.pssLongRange + "%") / 2f, chosenBot.sprite.pivot.y + Screen.adjustWidth(GameSetting.longRange - 50f), paintRange);

                    // A line to the bot's current target is drawn only when one is set.
                    if (chosenBot.target != null)
                    {
                        canvas.drawLine(chosenBot.sprite.pivot.x, chosenBot.sprite.pivot.y, chosenBot.target.sprite.pivot.x, chosenBot.target.sprite.pivot.y, paintRange);
                    }
            }

            // The arena is drawn after the range rings, so bots and bases appear on top of them.
            arena.draw(canvas);

            // Scenario 1 labels the first resource, both bases and the first two bots, so the
            // tutorial arena must hold at least those entries.
            if(scenario == 1)
            {
                Task.drawText(canvas, "RESOURCE", Alignment.CENTER, arena.getResource(0).sprite.pivot.x, arena.getResource(0).sprite.pivot.y + Screen.adjustWidth(200f), paintText);
                Task.drawText(canvas, "BASE", Alignment.CENTER, arena.getBase(0).sprite.pivot.x, arena.getBase(0).sprite.pivot.y + Screen.adjustWidth(200f), paintText);
                Task.drawText(canvas, "ALLY", Alignment.CENTER, arena.getBot(0).sprite.pivot.x, arena.getBot(0).sprite.pivot.y + Screen.adjustWidth(200f), paintText);
                Task.drawText(canvas, "ENEMY BASE", Alignment.CENTER, arena.getBase(1).sprite.pivot.x, arena.getBase(1).sprite.pivot.y + Screen.adjustWidth(200f), paintText);
                Task.drawText(canvas, "ENEMY", Alignment.CENTER, arena.getBot(1).sprite.pivot.x, arena.getBot(1).sprite.pivot.y + Screen.adjustWidth(200f), paintText);
            }
        }
        canvas.restore();


        // The world transform was restored above, so the HUD is placed in plain screen
        // coordinates.
        canvas.save();
        {
            displayTime.draw(canvas);
            // The clock is kept in milliseconds; dividing by 1000 shows seconds, so 56000 is
            // displayed as 56.
            Task.drawText(canvas, String.valueOf(arena.getTime() / 1000), Alignment.CENTER, displayTime.pivot.x, displayTime.pivot.y - displayTime.height / 4f, paintText);
            Task.drawText(canvas, String.valueOf(arena.getTeam(0).score), Alignment.CENTER, displayTime.pivot.x - Screen.adjustWidth(170f), displayTime.pivot.y - displayTime.height / 4f, paintText);
            Task.drawText(canvas, String.valueOf(arena.getTeam(1).score), Alignment.CENTER, displayTime.pivot.x + Screen.adjustWidth(170f), displayTime.pivot.y - displayTime.height / 4f, paintText);

            Task.drawText(canvas, "OBJECTIVE :", Alignment.LEFT, Screen.adjustWidth(50f), Screen.adjustHeight(50f), paintText);
            Task.drawText(canvas, ArenaObjective.info(arena.getObjective()), Alignment.LEFT, Screen.adjustWidth(50f), Screen.adjustHeight(100f), paintText);

            if (pause)
                btnPlay.draw(canvas);
            else
                btnPause.draw(canvas);

            btnFF.draw(canvas);

            btnSkip.draw(canvas);

            // Yellow dots for 0 up to gameSpeed, then gray ones up to 3, spaced 25 units apart;
            // speed 2 gives dots 0 and 1 yellow and dot 2 gray.
            for (int i = 0; i < gameSpeed; i++)
                canvas.drawBitmap(Res.get(dotYellow.bmpname),
                        btnFF.posDraw.x + Screen.adjustWidth(i * 25 + 10),
                        btnFF.posDraw.y + (btnFF.height * 3) / 4f, null);

            for (int i = gameSpeed; i < 3; i++)
                canvas.drawBitmap(Res.get(dotGray.bmpname),
                        btnFF.posDraw.x + Screen.adjustWidth(i * 25 + 10),
                        btnFF.posDraw.y + (btnFF.height * 3) / 4f, null);
        }
        canvas.restore();


        // Each tutorial step dims the whole screen and then redraws only the element being
        // explained, so it stands out above the dimming.
        canvas.save();
        {
            //Tutorial of UI and display
            if (scenario == 2)
            {
                canvas.drawRect(new RectF(0, 0, Screen.deviceWidth, Screen.deviceHeight), paintBg);
                Task.drawText(canvas, "OBJECTIVE :", Alignment.LEFT, Screen.adjustWidth(50f), Screen.adjustHeight(50f), paintText);
                Task.drawText(canvas, ArenaObjective.info(arena.getObjective()), Alignment.LEFT, Screen.adjustWidth(50f), Screen.adjustHeight(100f), paintText);
            }
            else if (scenario == 3)
            {
                canvas.drawRect(new RectF(0, 0, Screen.deviceWidth, Screen.deviceHeight), paintBg);

                displayTime.draw(canvas);
                Task.drawText(canvas, String.valueOf(arena.getTime()/1000), Alignment.CENTER, displayTime.pivot.x, displayTime.pivot.y - displayTime.height / 4f, paintText);
                // Team scores are drawn only for teams that exist: the first two flank the clock
                // and the third and fourth go one row lower.
                if (arena.getTeams().size() >= 2)
                {
                    Task.drawText(canvas, String.valueOf(arena.getTeam(0).score), Alignment.CENTER, displayTime.pivot.x - Screen.adjustWidth(170f), displayTime.pivot.y - displayTime.height / 4f, paintText);
                    Task.drawText(canvas, String.valueOf(arena.getTeam(1).score), Alignment.CENTER, displayTime.pivot.x + Screen.adjustWidth(170f), displayTime.pivot.y - displayTime.height / 4f, paintText);
                }
                if (arena.getTeams().size() >= 3) {
                    Task.drawText(canvas, String.valueOf(arena.getTeam(2).score), Alignment.CENTER, displayTime.pivot.x - Screen.adjustWidth(170f), displayTime.pivot.y, paintText);
                }
                if (arena.getTeams().size() >= 4) {
                    Task.drawText(canvas, String.valueOf(arena.getTeam(3).score), Alignment.CENTER, displayTime.pivot.x + Screen.adjustWidth(170f), displayTime.pivot.y, paintText);
                }

            }
            else if (scenario == 4)
            {
                canvas.drawRect(new RectF(0, 0, Screen.deviceWidth, Screen.deviceHeight), paintBg);
                if (pause)
                    btnPlay.draw(canvas);
                else
                    btnPause.draw(canvas);

                btnFF.draw(canvas);

                btnSkip.draw(canvas);

                for (int i = 0; i < gameSpeed; i++)
                    canvas.drawBitmap(Res.get(dotYellow.bmpname),
                            btnFF.posDraw.x + Screen.adjustWidth(i * 25 + 10),
                            btnFF.posDraw.y + (btnFF.height * 3) / 4f, null);

                for (int i = gameSpeed; i < 3; i++)
                    canvas.drawBitmap(Res.get(dotGray.bmpname),
                            btnFF.posDraw.x + Screen.adjustWidth(i * 25 + 10),
                            btnFF.posDraw.y + (btnFF.height * 3) / 4f, null);
            }
            else if (scenario == 5)
            {
                // Dims a fixed rectangle from -500 to 4500 units in screen coordinates behind the
                // prompt to touch.
                canvas.drawRect(-Screen.adjustWidth(500), -Screen.adjustWidth(500), Screen.adjustWidth(4500), Screen.adjustWidth(4500), paintBg);
                Task.drawText(canvas, "TOUCH TO PLAY", Alignment.CENTER, Screen.adjustWidth(1000), Screen.adjustHeight(600), paintTitle);
            }
        }
        canvas.restore();


        //TORBOT IS TALKING
        canvas.save();
        {
            // Dialog is hidden in scenarios 5, 6 and 8, the phases where the player watches or
            // starts the battle.
            if(scenario != 5 && scenario != 6 && scenario != 8) {
                torbot.draw(canvas);
                dialogText.draw(canvas);
                if (blinkTriangle)
                    miniTriangle.draw(canvas);


                // Clamps the line index to the last line and the character count to the line
                // length. For the line "HELLO", alphabetCtr 3 shows "HEL" and 9 shows "HELLO". The
                // list must hold at least one line.
                String s = tutorialText.get(textCtr < tutorialText.size() ? textCtr : tutorialText.size() - 1).substring(0, alphabetCtr < tutorialText.get(textCtr < tutorialText.size() ? textCtr : tutorialText.size() - 1).length() ? alphabetCtr : tutorialText.get(textCtr < tutorialText.size() ? textCtr : tutorialText.size() - 1).length());
                ArrayList<String> textList = Task.splitToList(s, dialogText.width - Screen.adjustWidth(300), paintDialogText);

                for (int i = 0; i < textList.size(); i++)
                    canvas.drawText(textList.get(i), dialogText.posDraw.x + Screen.adjustWidth(100), dialogText.posDraw.y + Screen.adjustHeight(100 + i * 50), paintDialogText);
            }
        }
        canvas.restore();
    }

    /**
     * Only a finger release acts; every event still triggers a redraw and is consumed.
     */
    public boolean onTouchEvent(MotionEvent event){
        float x = event.getX();
        float y = event.getY();

        if (scenario != 5 && scenario != 6 && scenario != 8)
        {
            if (event.getAction() == MotionEvent.ACTION_UP)
                updateScenario();
        }
        else
        {
            // Scenario 5 starts the battle on release; in scenarios 6 and 8 touches change
            // nothing.
            if (event.getAction() == MotionEvent.ACTION_UP && scenario == 5)
            {
                scenario = 6;
                play = true;
                // The thread-pool executor runs the task alongside other AsyncTasks instead of
                // queueing it behind them.
                game = (Game) new Game().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }

        invalidate();
        return true;
    }

    /**
     * The first touch on a line reveals all of it; the next touch moves to the following line.
     */
    public void updateScenario()
    {
        if (alphabetCtr < tutorialText.get(textCtr < tutorialText.size() ? textCtr : tutorialText.size() - 1).length())
            alphabetCtr = tutorialText.get(textCtr < tutorialText.size() ? textCtr : tutorialText.size() - 1).length();
        else
        {
            textCtr++;
            // Past the last line the index steps back and alphabetCtr drops to one short of the
            // line length. The next touch therefore reveals the full line again and the one after
            // repeats this step.
            if (textCtr >= tutorialText.size())
            {
                textCtr--;
                alphabetCtr--;
                finishTutorial = true;
            }
            else
            {
                alphabetCtr = 0;
            }

            // Only these line indices change the scenario; any other line keeps the current one.
            if (textCtr == 4)
                scenario = 1;
            else if (textCtr == 6)
                scenario = 2;
            else if (textCtr == 8)
                scenario = 3;
            else if (textCtr == 9)
                scenario = 4;
            else if (textCtr == 13)
                scenario = 5;
            else if (textCtr == 14)
            {
                scenario = 8;
                pause = false;
            }
        }
    }

    // Plays the recorded tutorial battle in the background
    private class Game extends AsyncTask<Void, Integer, Void>
    {
        /**
         * Runs on the UI thread before the worker starts: it reads the recorded tutorial battle,
         * rebuilds the arena and clears finish so the loop can run.
         */
        @Override
        protected void onPreExecute() {
            BattleHistory.readTutorialHistory(activity, "tutorial/TutorialHistory1.txt");
            arena = ArenaData.getTutorial(0);
            finish = false;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Stops when the battle reports it is over or the activity is finishing.
                while (!finish && !activity.isFinishing())
                {
                    // Polls every 500 ms while paused and still leaves as soon as finish is set or
                    // the tutorial is left.
                    while (pause)
                    {
                        Thread.sleep(500);
                        if (finish || activity.isFinishing())
                            break;
                    }

                    // The real delay shrinks as gameSpeed grows while each step still takes one
                    // frame off the clock. If fps were 30 at speed 2, integer division gives
                    // 1000/30 = 33, then 16 ms per step, and the clock drops 33 ms.
                    Thread.sleep(1000 / GameSetting.fps / gameSpeed);
                    arena.setTime(arena.getTime() - 1000 / GameSetting.fps);
                    arena.set();

                    // Finish ends the loop only after this step's redraw has been requested.
                    if (arena.getFinish())
                        finish = true;

                    postInvalidate();

                    // Fires only when the countdown lands exactly on 56000; it pauses play and
                    // sets scenario 7 so the dialog returns and touches advance it again.
                    if(arena.getTime() == 56000) {
                        scenario = 7;
                        pause = true;
                    }
                }
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            // The last step can push the clock below zero, so it is clamped before the final state
            // is recorded and drawn.
            if (arena.getTime() < 0)
                arena.setTime(0);
            arena.setLast();
            postInvalidate();
            // Scenario 9 shows the dialog again, so touches go back to advancing the text.
            scenario = 9;
        }
    }
}
