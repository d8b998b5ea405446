/*
 * Android view that shows a multiplayer bot arena and runs its match. The constructor loads the
 * arena, paints, tiled bitmaps, border warning sprites and buttons. onDraw first draws the world
 * layer (grass, grid, warnings, the chosen bot's range rings, then the arena) under the pan and
 * zoom transform. It then draws the screen-space HUD: timer, team scores, objective, controls and
 * overlays. onTouchEvent handles pinch zoom, one-finger panning, bot selection and a button state
 * machine over the finish, skip, pause and play flags. The first tap that starts play launches the
 * Game task, which steps the arena on a worker thread and reads those volatile flags until the
 * match finishes.
 */
package com.willy.baibots.multiplayerActivity;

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
import com.willy.baibots.battle.Bot;
import com.willy.baibots.battle.GameSetting;
import com.willy.baibots.framework.Alignment;
import com.willy.baibots.framework.FWButton;
import com.willy.baibots.framework.FWScale;
import com.willy.baibots.framework.FWScaleListener;
import com.willy.baibots.framework.FWView;
import com.willy.baibots.framework.Font;
import com.willy.baibots.framework.Position;
import com.willy.baibots.framework.Res;
import com.willy.baibots.framework.Screen;
import com.willy.baibots.framework.Sprite;
import com.willy.baibots.framework.Task;

import java.util.ArrayList;

/**
 * Field state is shared between the UI thread, which handles touches and drawing, and the Game
 * worker, which changes the arena and the finish flag.
 */
public class MultiplayerArenaView extends FWView {
    public Activity activity;
    public Arena arena;

    public Paint paintText, paintTitle, paintRange, paintBg;
    public Bitmap grass, grid;
    public Sprite displayTime;
    public ArrayList<Sprite> warning = new ArrayList<>();

    FWScaleListener scaleListener;
    FWScale scale;

    Position touchDown;
    FWButton btnPause, btnPlay, btnFF, btnSkip;
    Sprite dotGray, dotYellow;

    FWButton btnReplay, btnStory;
    FWButton btnNo, btnYes;

    /**
     * Read by the worker to shorten the sleep between ticks; the fast-forward button cycles it
     * through 1, 2 and 3.
     */
    volatile int gameSpeed;
    boolean skip;
    /**
     * When true, no controls or overlays are drawn and no button is handled, so this view's
     * touches can never start the Game task.
     */
    boolean inheritance;
    /**
     * Volatile because the worker thread polls these flags while the UI thread sets them.
     */
    volatile boolean finish, play, pause;
    Game game;
    /**
     * Set when a touch is released over an existing bot; onDraw draws range rings and a target
     * line around it.
     */
    Bot chosenBot;

    public MultiplayerArenaView(Activity activity, int arenaNum, boolean isInheritance) {
        super(activity);

        this.activity = activity;

        // The bounds rectangle uses the same adjusted corners, 500 to size + 500, that are passed
        // to the scale listener below.
        initialize(0.5f, new Position(Screen.adjustWidth(0), Screen.adjustHeight(-500)),
                new RectF(Screen.adjustWidth(500), Screen.adjustWidth(500), Screen.adjustWidth(GameSetting.size + 500), Screen.adjustWidth(GameSetting.size + 500)));
        // Only this instance's index matters later, because Game's onPreExecute fetches the arena
        // again through ArenaData.get by that index.
        arena = ArenaData.get(arenaNum);
        inheritance = isInheritance;

        paintText = Task.paint(Color.WHITE, Screen.adjustHeight(50), Font.get(getContext(), "good times rg"));
        paintTitle = Task.paint(Color.WHITE, Screen.adjustHeight(100), Font.get(getContext(), "good times rg"));
        paintRange = Task.paint(Color.WHITE, Screen.adjustWidth(50), Font.get(getContext(), "good times rg"));
        paintRange.setStyle(Paint.Style.STROKE);
        paintRange.setStrokeWidth(1);
        paintBg = new Paint();
        paintBg.setColor(Color.BLACK);
        paintBg.setAlpha(200);
        paintBg.setStyle(Paint.Style.FILL);
        // Grass is scaled to 2000 units but tiled every 1000 in onDraw, so neighbouring tiles
        // overlap. The grid is scaled to exactly its 1000-unit tiling step.
        grass = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg_arena), (int)Screen.adjustWidth(2000), (int)Screen.adjustWidth(2000), true);
        grid = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arena_grid), (int)Screen.adjustWidth(1000), (int)Screen.adjustWidth(1000), true);

        warning.clear();
        // Runs once per started 2000 units of arena size. A size of 4000 gives i = 0 and 1, which
        // is eight sprites; a size of 5000 gives three passes. Each sprite sits 100 units outside
        // an edge, at 1000 + 2000·i along it.
        for (int i = 0; i < GameSetting.size / 2000f; i++) {
            warning.add(new Sprite("WARNING_TOP",new Position(Screen.adjustWidth(i * 2000 + 1000), -Screen.adjustWidth(100))));
            warning.add(new Sprite("WARNING_BOTTOM", new Position(Screen.adjustWidth(i * 2000 + 1000), Screen.adjustWidth(GameSetting.size + 100))));
            warning.add(new Sprite("WARNING_RIGHT", new Position(-Screen.adjustWidth(100), Screen.adjustWidth(i * 2000 + 1000))));
            warning.add(new Sprite("WARNING_LEFT", new Position(Screen.adjustWidth(GameSetting.size + 100), Screen.adjustWidth(i * 2000 + 1000))));
        }
        displayTime = new Sprite("DISPLAY_TIME", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(120)));

        // Zoom is bounded by the same corners given to initialize.
        scaleListener = new FWScaleListener(this, new Position(Screen.adjustWidth(500), Screen.adjustWidth(500)), new Position(Screen.adjustWidth(GameSetting.size + 500), Screen.adjustWidth(GameSetting.size + 500)));
        scale = new FWScale(getContext(), scaleListener);
        touchDown = null;
        // Pause and play share one position; onDraw shows only one of them, chosen by the pause
        // flag.
        btnPause = new FWButton("BUTTON_PAUSE", new Position(Screen.adjustWidth(100), Screen.adjustHeight(425)));
        btnPlay = new FWButton("BUTTON_PLAY", new Position(Screen.adjustWidth(100), Screen.adjustHeight(425)));
        btnFF = new FWButton("BUTTON_FF", new Position(Screen.adjustWidth(100), Screen.adjustHeight(575)));
        btnSkip = new FWButton("BUTTON_SKIP", new Position(Screen.adjustWidth(100), Screen.adjustHeight(725)));
        dotGray = new Sprite("DOT_GRAY", new Position(0, 0));
        dotYellow = new Sprite("DOT_YELLOW", new Position(0, 0));

        // Replay shares its position with No, and the multiplayer button shares its position with
        // Yes. The finish and skip overlays never show together, because finish is checked first
        // in both drawing and touch handling.
        btnReplay = new FWButton("MAINMENU_MENU", new Position(Screen.adjustWidth(700), Screen.adjustHeight(900)), "REPLAY GAME");
        btnStory = new FWButton("MAINMENU_MENU", new Position(Screen.adjustWidth(1300), Screen.adjustHeight(900)), "MULTIPLAYER");
        btnNo = new FWButton("MAINMENU_MENU", new Position(Screen.adjustWidth(700), Screen.adjustHeight(900)), "NO");
        btnYes = new FWButton("MAINMENU_MENU", new Position(Screen.adjustWidth(1300), Screen.adjustHeight(900)), "YES");

        gameSpeed = 1;
        skip = false;
        finish = false;
        play = false;
        pause = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Everything up to the restore is drawn in world coordinates, shifted by the pan offset
        // and multiplied by the zoom.
        canvas.save();
        canvas.translate(canvasPos.x, canvasPos.y);
        canvas.scale(canvasScale, canvasScale);

        // Covers a margin beyond the arena: tiles start at -500, and there are about (size + 1000)
        // / 1000 of them per axis. For a size of 4000, i runs 0 to 4, so tiles start at -500
        // through 3500, and each is 2000 wide.
        for (int i = 0; i < (GameSetting.size + 1000) / 1000f; i++)
            for (int j = 0; j < (GameSetting.size + 1000) / 1000f; j++)
                canvas.drawBitmap(grass, Screen.adjustWidth(i * 1000 - 500), Screen.adjustWidth(j * 1000 - 500), null);

        // Grid tiles start at 0 and step by 1000, so they begin only inside the arena.
        for (int i = 0; i < GameSetting.size / 1000f; i++)
            for (int j = 0; j < GameSetting.size / 1000f; j++)
                canvas.drawBitmap(grid, Screen.adjustWidth(i * 1000 + 0), Screen.adjustWidth(j * 1000 + 0), null);

        for (Sprite w: warning) {
            w.draw(canvas);
        }

        // Checking isExist keeps rings from being drawn around a bot that is no longer present.
        if (chosenBot != null && chosenBot.isExist()) {
            canvas.drawCircle(chosenBot.sprite.pivot.x, chosenBot.sprite.pivot.y, Screen.adjustWidth(GameSetting.shortRange), paintRange);
            canvas.drawCircle(chosenBot.sprite.pivot.x, chosenBot.sprite.pivot.y, Screen.adjustWidth(GameSetting.mediumRange), paintRange);
            canvas.drawCircle(chosenBot.sprite.pivot.x, chosenBot.sprite.pivot.y, Screen.adjustWidth(GameSetting.longRange), paintRange);

            // Each ring is labelled with its percentage on four sides, 50 units inside the ring.
            // The left and right labels are shifted by half the width of a fixed sample string,
            // while the top and bottom labels are centred on their own measured width.
            canvas.drawText(chosenBot.pssShortRange + "%", chosenBot.sprite.pivot.x - Screen.adjustWidth(GameSetting.shortRange - 50) - paintRange.measureText("80%") / 2, chosenBot.sprite.pivot.y, paintRange);
            canvas.drawText(chosenBot.pssShortRange + "%", chosenBot.sprite.pivot.x + Screen.adjustWidth(GameSetting.shortRange - 50) - paintRange.measureText("80%") / 2, chosenBot.sprite.pivot.y, paintRange);
            canvas.drawText(chosenBot.pssShortRange + "%", chosenBot.sprite.pivot.x - paintRange.measureText(chosenBot.pssShortRange + "%") / 2, chosenBot.sprite.pivot.y - Screen.adjustWidth(GameSetting.shortRange - 50), paintRange);
            canvas.drawText(chosenBot.pssShortRange + "%", chosenBot.sprite.pivot.x - paintRange.measureText(chosenBot.pssShortRange + "%") / 2, chosenBot.sprite.pivot.y + Screen.adjustWidth(GameSetting.shortRange - 50), paintRange);

            canvas.drawText(chosenBot.pssMediumRange + "%", chosenBot.sprite.pivot.x - Screen.adjustWidth(GameSetting.mediumRange - 50) - paintRange.measureText("55%") / 2, chosenBot.sprite.pivot.y, paintRange);
            canvas.drawText(chosenBot.pssMediumRange + "%", chosenBot.sprite.pivot.x + Screen.adjustWidth(GameSetting.mediumRange - 50) - paintRange.measureText("55%") / 2, chosenBot.sprite.pivot.y, paintRange);
            canvas.drawText(chosenBot.pssMediumRange + "%", chosenBot.sprite.pivot.x - paintRange.measureText(chosenBot.pssMediumRange + "%") / 2, chosenBot.sprite.pivot.y - Screen.adjustWidth(GameSetting.mediumRange - 50), paintRange);
            canvas.drawText(chosenBot.pssMediumRange + "%", chosenBot.sprite.pivot.x - paintRange.measureText(chosenBot.pssMediumRange + "%") / 2, chosenBot.sprite.pivot.y + Screen.adjustWidth(GameSetting.mediumRange - 50), paintRange);

            canvas.drawText(chosenBot.pssLongRange + "%", chosenBot.sprite.pivot.x - Screen.adjustWidth(GameSetting.longRange - 50) - paintRange.measureText("30%") / 2, chosenBot.sprite.pivot.y, paintRange);
            canvas.drawText(chosenBot.pssLongRange + "%", chosenBot.sprite.pivot.x + Screen.adjustWidth(GameSetting.longRange - 50) - paintRange.measureText("30%") / 2, chosenBot.sprite.pivot.y, paintRange);
            canvas.drawText(chosenBot.pssLongRange + "%", chosenBot.sprite.pivot.x - paintRange.measureText(chosenBot.pssLongRange + "%") / 2, chosenBot.sprite.pivot.y - Screen.adjustWidth(GameSetting.longRange - 50), paintRange);
            canvas.drawText(chosenBot.pssLongRange + "%", chosenBot.sprite.pivot.x - paintRange.measureText(chosenBot.pssLongRange + "%") / 2, chosenBot.sprite.pivot.y + Screen.adjustWidth(GameSetting.longRange - 50), paintRange);

            if (chosenBot.target != null)
                canvas.drawLine(chosenBot.sprite.pivot.x, chosenBot.sprite.pivot.y, chosenBot.target.sprite.pivot.x, chosenBot.target.sprite.pivot.y, paintRange);
        }

        // The arena is drawn after the rings so that its contents paint over them.
        arena.draw(canvas);
        // Restore drops the world transform, and the new save brackets the HUD, which is drawn in
        // raw screen coordinates.
        canvas.restore();
        canvas.save();

        displayTime.draw(canvas);
        // The arena time is divided by 1000 for display. The game loop lowers it by 1000 / fps on
        // each tick.
        Task.drawText(canvas,"" + arena.getTime() / 1000, Alignment.CENTER, displayTime.pivot.x, displayTime.pivot.y - displayTime.height / 4f, paintText);
        // Team scores flank the timer: teams 0 and 1 on the upper row at ±170 units, and teams 2
        // and 3 on a lower row at the same offsets.
        if (arena.getTeams().size() >= 2) {
            Task.drawText(canvas, arena.getTeam(0).score + "", Alignment.CENTER, displayTime.pivot.x - Screen.adjustWidth(170), displayTime.pivot.y - displayTime.height / 4f, paintText);
            Task.drawText(canvas, arena.getTeam(1).score + "", Alignment.CENTER, displayTime.pivot.x + Screen.adjustWidth(170), displayTime.pivot.y - displayTime.height / 4f, paintText);
        }
        if (arena.getTeams().size() >= 3) {
            Task.drawText(canvas, arena.getTeam(2).score + "", Alignment.CENTER, displayTime.pivot.x - Screen.adjustWidth(170), displayTime.pivot.y, paintText);
        }
        if (arena.getTeams().size() >= 4) {
            Task.drawText(canvas, arena.getTeam(3).score + "", Alignment.CENTER, displayTime.pivot.x + Screen.adjustWidth(170), displayTime.pivot.y, paintText);
        }

        Task.drawText(canvas, "OBJECTIVE :", Alignment.LEFT, Screen.adjustWidth(50), Screen.adjustHeight(50), paintText);
        Task.drawText(canvas, ArenaObjective.info(arena.getObjective()), Alignment.LEFT, Screen.adjustWidth(50), Screen.adjustHeight(100), paintText);

        if (!inheritance) {
            if (pause) btnPlay.draw(canvas);
            else btnPause.draw(canvas);
            btnFF.draw(canvas);
            btnSkip.draw(canvas);
            // One dot per speed level, spaced 25 units apart under the fast-forward button. At
            // gameSpeed 2, dots 0 and 1 are yellow and dot 2 is gray.
            for (int i = 0; i < gameSpeed; i++) {
                canvas.drawBitmap(Res.get(dotYellow.bmpname), btnFF.posDraw.x + Screen.adjustWidth(10 + i * 25), btnFF.posDraw.y + btnFF.height * 3f / 4f, null);
            }
            for (int i = gameSpeed; i < 3; i++) {
                canvas.drawBitmap(Res.get(dotGray.bmpname), btnFF.posDraw.x + Screen.adjustWidth(10 + i * 25), btnFF.posDraw.y + btnFF.height * 3f / 4f, null);
            }

            // Only one overlay is drawn, in the order finish, skip, pause, not yet playing.
            if (finish) {
                canvas.drawRect(-Screen.adjustWidth(500), -Screen.adjustWidth(500), Screen.adjustWidth(4500), Screen.adjustWidth(4500), paintBg);

                // A win requires a winner named TEAM_1, so a null winner is shown as a loss.
                if (arena.getWinner() != null && arena.getWinner().name.equals("TEAM_1"))
                    Task.drawText(canvas, "YOU WIN!", Alignment.CENTER, Screen.adjustWidth(1000), Screen.adjustHeight(500), paintTitle);
                else
                    Task.drawText(canvas, "YOU LOSE!", Alignment.CENTER, Screen.adjustWidth(1000), Screen.adjustHeight(500), paintTitle);
                Task.drawText(canvas, "SCORE : " + arena.getScores(), Alignment.CENTER, Screen.adjustWidth(1000), Screen.adjustHeight(650), paintText);

                btnStory.draw(canvas, paintText);
                btnReplay.draw(canvas, paintText);
            }
            else if (skip) {
                canvas.drawRect(-Screen.adjustWidth(500), -Screen.adjustWidth(500), Screen.adjustWidth(4500), Screen.adjustWidth(4500), paintBg);
                Task.drawText(canvas, "ARE YOU SURE WANT TO SKIP?", Alignment.CENTER, Screen.adjustWidth(1000), Screen.adjustHeight(600), paintTitle);

                btnYes.draw(canvas, paintText);
                btnNo.draw(canvas, paintText);
            }
            else if (pause) {
                canvas.drawRect(-Screen.adjustWidth(500), -Screen.adjustWidth(500), Screen.adjustWidth(4500), Screen.adjustWidth(4500), paintBg);
                Task.drawText(canvas, "TOUCH TO RESUME", Alignment.CENTER, Screen.adjustWidth(1000), Screen.adjustHeight(600), paintTitle);
            }
            else if (!play) {
                canvas.drawRect(-Screen.adjustWidth(500), -Screen.adjustWidth(500), Screen.adjustWidth(4500), Screen.adjustWidth(4500), paintBg);
                Task.drawText(canvas, "TOUCH TO PLAY", Alignment.CENTER, Screen.adjustWidth(1000), Screen.adjustHeight(600), paintTitle);
            }
        }

        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Two or more pointers go only to pinch zoom; panning, selection and buttons use
        // single-pointer events.
        int touchCount = event.getPointerCount();
        if (touchCount >= 2) {
            scale.onTouchEvent(event);
        }
        else {
            // Converts the screen point to world coordinates using the committed pan origin. With
            // tempCanvasPos.x = -200, canvasScale = 0.5 and a touch at x = 300, tx = (200 + 300) /
            // 0.5 = 1000.
            float tx = (-tempCanvasPos.x + event.getX()) / canvasScale;
            float ty = (-tempCanvasPos.y + event.getY()) / canvasScale;
            // A new touch-down records the world anchor that later move events measure from.
            if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
                touchMode = true;
                touchDown = new Position(tx, ty);
            }
            if (touchMode) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Pans by the screen distance moved since touch-down, measured from the start
                    // position rather than accumulated per event.
                    canvasPos = new Position(tempCanvasPos.x + (tx - touchDown.x) * canvasScale, tempCanvasPos.y + (ty - touchDown.y) * canvasScale);
                    checkBorder();
                }
                else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Commits the pan on release so the next gesture measures from the new origin,
                    // and reads the release point against it.
                    tempCanvasPos = new Position(canvasPos.x, canvasPos.y);
                    tx = (-tempCanvasPos.x + event.getX()) / canvasScale;
                    ty = (-tempCanvasPos.y + event.getY()) / canvasScale;
                }

                // Cleared after the move branch has used it, so a stray move without a new down
                // cannot reuse an old anchor.
                if (event.getAction() == MotionEvent.ACTION_UP)
                    touchDown = null;

                // The first existing bot under the point stops the search, but selection changes
                // only on release. A release over empty ground keeps the current choice.
                for (Bot b: arena.getBots()) {
                    if (b.isExist() && b.sprite.touchSprite(tx, ty)) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            chosenBot = b;
                        }
                        break;
                    }
                }

                // The else-if chain lets a single touch act on at most one control, and the order
                // settles overlaps. While paused, a touch that misses the other buttons resumes
                // play. Before play starts, any such touch starts the match.
                if (!inheritance) {
                    // Buttons are drawn in screen space, so use the raw touch coordinates
                    tx = event.getX();
                    ty = event.getY();
                    if (finish && btnReplay.touchSprite(tx, ty, event)) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            // Recreating the activity rebuilds this view from its constructor,
                            // which resets all of its flags.
                            activity.recreate();
                        }
                    } else if (finish && btnStory.touchSprite(tx, ty, event)) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            Task.changeActivity(activity, MultiplayerActivity.class);
                        }
                    } else if (!skip && btnSkip.touchSprite(tx, ty, event)) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            skip = true;
                        }
                    } else if (skip && btnYes.touchSprite(tx, ty, event)) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            // The worker sees the flag on its next loop check and stops, and
                            // onDraw switches to the result overlay.
                            finish = true;
                        }
                    } else if (skip && btnNo.touchSprite(tx, ty, event)) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            skip = false;
                        }
                    } else if (btnFF.touchSprite(tx, ty, event)) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            // Cycles 1 → 2 → 3 → 1: at 4 the speed drops by 3.
                            gameSpeed++;
                            if (gameSpeed > 3) gameSpeed -= 3;
                        }
                    } else if (!pause && btnPause.touchSprite(tx, ty, event)) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            pause = true;
                        }
                    } else if (pause) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            pause = false;
                        }
                    } else if (!play) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            play = true;
                            // Because play stays true afterwards, this branch starts the task only
                            // once per view. The thread pool executor runs it in parallel rather
                            // than on the serial default executor.
                            game = (Game) new Game().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    }
                }
            }
        }
        // Every event triggers a redraw and is consumed, so gestures never fall through to parent
        // views.
        this.invalidate();
        return true;
    }

    /**
     * Runs the match loop off the UI thread; onPreExecute and onPostExecute run on the UI thread
     * around it.
     */
    private class Game extends AsyncTask<Void, Integer, Void> {
        @Override
        protected void onPreExecute() {
            // Reloads the arena by index before the loop starts and clears finish so the loop can
            // run.
            arena = ArenaData.get(arena.getIndex());
            finish = false;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // finish is set either by the arena reporting its end or by confirming a skip on
                // the UI thread. Leaving the screen ends the loop too.
                while (!finish && !activity.isFinishing()) {
                    // While paused, polls every 500 ms and leaves early if the match ended or the
                    // activity is closing, so a skip confirmed during a pause is still seen.
                    while (pause) {
                        Thread.sleep(500);
                        if (finish || activity.isFinishing()) break;
                    }

                    // Speed shortens only the real-time wait. The game time drops by the same
                    // amount each tick. For an fps of 25, a tick sleeps 40 ms at speed 1 and 20 ms
                    // at speed 2, and time still falls by 40.
                    Thread.sleep((1000 / GameSetting.fps) / gameSpeed);
                    arena.setTime(arena.getTime() - (1000 / GameSetting.fps));

                    // Called once per tick after the time update; the arena's finish flag then
                    // ends the loop.
                    arena.set();
                    if (arena.getFinish()) {
                        finish = true;
                    }

                    // postInvalidate is used because invalidate may be called only from the UI
                    // thread.
                    MultiplayerArenaView.this.postInvalidate();
                }
            } catch (InterruptedException exception) {
                // An interruption ends the loop, and onPostExecute still runs afterwards.
                exception.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            // The last tick can carry the time below zero, so it is clamped before the final
            // redraw shows it.
            if (arena.getTime() < 0) arena.setTime(0);
            arena.setLast();
            MultiplayerArenaView.this.postInvalidate();
        }
    }
}
