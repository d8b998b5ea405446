/*
 * Draws a battle arena with pan and pinch zoom, and runs the battle on a background AsyncTask once
 * the player first taps. The constructor builds paints, background bitmaps, edge warning sprites
 * and HUD buttons, and passes the pan and zoom bounds to the view base and the scale listener. The
 * Game task advances the arena once per frame and posts redraws. onDraw paints the world layer
 * under the current pan and scale, then the HUD in screen coordinates. pause, finish and gameSpeed
 * are volatile, so values written by touches on the UI thread are seen by the background loop, and
 * the loop's write to finish is seen by drawing and touch handling.
 */
package com.willy.baibots.arenaActivity;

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
import com.willy.baibots.framework.Position;
import com.willy.baibots.framework.Res;
import com.willy.baibots.framework.Screen;
import com.willy.baibots.framework.Sprite;
import com.willy.baibots.framework.Task;
import com.willy.baibots.storyModeActivity.StoryModeActivity;

import java.util.ArrayList;

public class ArenaView extends FWView {
    public Activity activity;

    public Arena arena;
    /**
     * Edge warning sprites, four per 2000-unit stretch of the arena, built in the constructor and
     * drawn with the world layer.
     */
    public ArrayList<Sprite> warning=new ArrayList<>();
    /**
     * When true, the playback buttons and overlays are neither drawn nor touchable, but panning,
     * zooming and bot selection still work.
     */
    boolean inheritance;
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
    /**
     * Bot whose range rings are drawn; it is set only when a touch on a live bot is released.
     */
    Bot chosenBot;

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
    /**
     * Cycles 1, 2, 3 through the fast-forward button; it divides the real sleep per tick and sets
     * how many yellow dots are drawn.
     */
    volatile int gameSpeed;
    /**
     * True while the skip confirmation overlay is shown, between a Skip tap and a Yes or No tap.
     */
    boolean skip;
    /**
     * Set by the loop when the arena reports it is finished, or by confirming a skip; it ends the
     * loop and switches the HUD to the result overlay.
     */
    volatile boolean finish;
    /**
     * Becomes true on the tap that starts the Game task and is not reset afterwards, so only one
     * task is started per view.
     */
    boolean play;
    volatile boolean pause;
    Game game;
    /**
     * Background simulation loop: setup runs on the UI thread, ticks run on a pool thread, and the
     * final clamp runs back on the UI thread.
     */
    private class Game extends AsyncTask<Void, Integer, Void> {
        @Override
        protected void onPreExecute() {
            BattleHistory.download(activity);
            arena=ArenaData.get(arena.getIndex());
            finish=false;
        }

        /**
         * Each tick sleeps, advances game time by one frame and updates the arena. The loop stops
         * when the arena reports it is finished, when finish is set from a touch, such as
         * confirming a skip, or when the screen is left.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                while(!finish && !activity.isFinishing()) {
                    // While paused, finish is polled every 500 ms, so confirming a skip or leaving
                    // the screen during a pause still ends the loop.
                    while(pause) {
                        Thread.sleep(500);
                        if(finish || activity.isFinishing())
                            break;
                    }
                    // The real sleep shrinks with speed while game time per tick does not, so
                    // speed only changes how fast ticks come. With fps 30 and speed 2, the sleep
                    // is 1000/30/2 = 16 ms after integer division, and each tick still removes 33
                    // ms of game time.
                    Thread.sleep(1000/GameSetting.fps/gameSpeed);
                    arena.setTime(arena.getTime()-1000/GameSetting.fps);
                    // arena.set advances the battle one step after the clock has moved, so the
                    // step sees the updated time.
                    arena.set();
                    if(arena.getFinish())
                        finish=true;
                    // postInvalidate is used because this runs off the UI thread, where invalidate
                    // cannot be called.
                    postInvalidate();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void voids) {
            // The last tick can overshoot below zero, for example 20 ms left minus 33 ms gives
            // -13, so the time is clamped before the final state is drawn.
            if(arena.getTime()<0)
                arena.setTime(0);
            // Runs on the UI thread after the loop, so the arena's last-state call cannot overlap
            // a tick.
            arena.setLast();
            postInvalidate();
        }
    }

    /**
     * The view starts at scale 0.5 with a starting pan, and its bounds span the arena shifted by
     * 500 units on each axis, the same corners later given to the scale listener.
     */
    public ArenaView(Activity activity, int arenaIndex, boolean inheritance) {
        super(activity);
        this.activity=activity;
        initialize(0.5f,
                new Position(Screen.adjustWidth(0), Screen.adjustHeight(-500)),
                new RectF(Screen.adjustWidth(500), Screen.adjustWidth(500),
                        Screen.adjustWidth(GameSetting.size+500f), Screen.adjustWidth(GameSetting.size+500f)));
        // Loaded here so the first frame can draw the arena before the game starts; onPreExecute
        // loads it again when play begins.
        arena= ArenaData.get(arenaIndex);
        this.inheritance=inheritance;

        paintText= Task.paint(Color.WHITE, Screen.adjustHeight(50), Font.get(getContext(), "good times rg"));
        paintTitle= Task.paint(Color.WHITE, Screen.adjustHeight(100), Font.get(getContext(), "good times rg"));
        paintRange= Task.paint(Color.WHITE, Screen.adjustWidth(50),Font.get(getContext(), "good times rg"));
        paintRange.setStyle(Paint.Style.STROKE);
        paintRange.setStrokeWidth(1f);
        paintBg=new Paint();
        paintBg.setColor(Color.BLACK);
        paintBg.setAlpha(200);
        paintBg.setStyle(Paint.Style.FILL);

        // Grass tiles are scaled to 2000 units but placed every 1000 units in onDraw, so
        // neighbouring tiles overlap; grid tiles are 1000 units and line up exactly.
        grass=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg_arena), (int)Screen.adjustWidth(2000), (int)Screen.adjustWidth(2000), true);
        grid=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arena_grid), (int)Screen.adjustWidth(1000), (int)Screen.adjustWidth(1000), true);
        warning.clear();
        // The float bound rounds up the count. A size of 4000 gives two passes, centred at 1000
        // and 3000, which makes 8 sprites; a size of 5000 gives three passes.
        for(int i=0;i<(GameSetting.size/2000f);i++) {
            warning.add(new Sprite("WARNING_TOP", new Position(Screen.adjustWidth(i*2000+1000), -Screen.adjustWidth(100))));
            warning.add(new Sprite("WARNING_BOTTOM", new Position(Screen.adjustWidth(i*2000+1000), Screen.adjustWidth(GameSetting.size+100f))));
            warning.add(new Sprite("WARNING_RIGHT", new Position(-Screen.adjustWidth(100), Screen.adjustWidth(i*2000+1000))));
            warning.add(new Sprite("WARNING_LEFT", new Position(Screen.adjustWidth(GameSetting.size+100f), Screen.adjustWidth(i*2000+1000))));
        }
        displayTime=new Sprite("DISPLAY_TIME", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(120)));

        // Uses the same world bounds as initialize, so pinch zoom and drag panning are limited to
        // the same area.
        scaleListener=new FWScaleListener(this,
                new Position(Screen.adjustWidth(500), Screen.adjustWidth(500)),
                new Position(Screen.adjustWidth(GameSetting.size+500f), Screen.adjustWidth(GameSetting.size+500f)));
        scale=new FWScale(getContext(), scaleListener);
        // Stays null until ACTION_DOWN; drag offsets are measured from it.
        touchDown=null;

        // Pause and Play share one position; onDraw shows only one of them, chosen by the pause
        // flag.
        btnPause=new FWButton("BUTTON_PAUSE", new Position(Screen.adjustWidth(100),Screen.adjustHeight(425)));
        btnPlay=new FWButton("BUTTON_PLAY", new Position(Screen.adjustWidth(100),Screen.adjustHeight(425)));
        btnFF=new FWButton("BUTTON_FF", new Position(Screen.adjustWidth(100),Screen.adjustHeight(575)));
        btnSkip=new FWButton("BUTTON_SKIP", new Position(Screen.adjustWidth(100),Screen.adjustHeight(725)));
        // These dots are never drawn as sprites; only their bitmap names are used to draw the
        // speed indicator.
        dotGray=new Sprite("DOT_GRAY", new Position(0,0));
        dotYellow=new Sprite("DOT_YELLOW", new Position(0,0));
        // Replay shares a spot with No, and Story shares one with Yes; the finish and skip flags
        // decide which pair can be tapped.
        btnReplay=new FWButton("MAINMENU_MENU", new Position(Screen.adjustWidth(700),Screen.adjustHeight(900)),  "REPLAY GAME");
        btnStory=new FWButton("MAINMENU_MENU", new Position(Screen.adjustWidth(1300),Screen.adjustHeight(900)),"STORY MODE");
        btnNo=new FWButton("MAINMENU_MENU", new Position(Screen.adjustWidth(700),Screen.adjustHeight(900)), "NO");
        btnYes=new FWButton("MAINMENU_MENU", new Position(Screen.adjustWidth(1300),Screen.adjustHeight(900)), "YES");
        // Speed starts at 1, the slowest of the three speeds.
        gameSpeed=1;
        skip=false;
        finish=false;
        play=false;
        pause=false;
    }
    @Override
    protected void onDraw(Canvas c){
        super.onDraw(c);
        c.save();{
            c.translate(canvasPos.x,canvasPos.y);
            c.scale(canvasScale, canvasScale);
            // Grass covers one extra tile of margin and starts 500 units before the origin, so it
            // fills the area outside the grid that the pan bounds allow to be seen.
            for(int i=0;i<((GameSetting.size+1000f)/1000f);i++)
                for(int j=0;j<((GameSetting.size+1000f)/1000f);j++)
                    c.drawBitmap(grass, Screen.adjustWidth(i * 1000 - 500), Screen.adjustWidth(j * 1000 - 500), null);
            for(int i=0;i<(GameSetting.size/1000f);i++)
                for(int j=0;j<(GameSetting.size/1000f);j++)
                    c.drawBitmap(grid, Screen.adjustWidth(i * 1000 + 0), Screen.adjustWidth(j * 1000 + 0), null);
            for(Sprite s:warning)
                s.draw(c);

            // Three rings for the short, medium and long ranges. Each ring is labelled on four
            // sides, 50 units inside the circle, with that range's percentage.
            if(chosenBot!=null&&chosenBot.isExist()) {
                //Draw Chosen Bot Range
                c.drawCircle(chosenBot.sprite.pivot.x, chosenBot.sprite.pivot.y,
                        Screen.adjustWidth(GameSetting.shortRange), paintRange);
                c.drawCircle(chosenBot.sprite.pivot.x, chosenBot.sprite.pivot.y,
                        Screen.adjustWidth(GameSetting.mediumRange), paintRange);
                c.drawCircle(chosenBot.sprite.pivot.x, chosenBot.sprite.pivot.y,
                        Screen.adjustWidth(GameSetting.longRange), paintRange);
                // Left and right labels are centred using the width of a fixed sample string, and
                // top and bottom labels using the width of the real text.
                c.drawText(chosenBot.pssShortRange + "%", chosenBot.sprite.pivot.x - Screen.adjustWidth(GameSetting.shortRange-50f) - (paintRange.measureText("80%") / 2), chosenBot.sprite.pivot.y, paintRange);
                c.drawText(chosenBot.pssShortRange + "%", chosenBot.sprite.pivot.x + Screen.adjustWidth(GameSetting.shortRange-50f) - (paintRange.measureText("80%") / 2), chosenBot.sprite.pivot.y, paintRange);
                c.drawText(chosenBot.pssShortRange + "%", chosenBot.sprite.pivot.x - (paintRange.measureText(chosenBot.pssShortRange + "%") / 2), chosenBot.sprite.pivot.y - Screen.adjustWidth(GameSetting.shortRange-50f), paintRange);
                c.drawText(chosenBot.pssShortRange + "%", chosenBot.sprite.pivot.x - (paintRange.measureText(chosenBot.pssShortRange + "%") / 2), chosenBot.sprite.pivot.y + Screen.adjustWidth(GameSetting.shortRange-50f), paintRange);
                c.drawText(chosenBot.pssMediumRange + "%", chosenBot.sprite.pivot.x - Screen.adjustWidth(GameSetting.mediumRange-50f) - (paintRange.measureText("55%") / 2), chosenBot.sprite.pivot.y, paintRange);
                c.drawText(chosenBot.pssMediumRange + "%", chosenBot.sprite.pivot.x + Screen.adjustWidth(GameSetting.mediumRange-50f) - (paintRange.measureText("55%") / 2), chosenBot.sprite.pivot.y, paintRange);
                c.drawText(chosenBot.pssMediumRange + "%", chosenBot.sprite.pivot.x - (paintRange.measureText(chosenBot.pssMediumRange + "%") / 2), chosenBot.sprite.pivot.y - Screen.adjustWidth(GameSetting.mediumRange-50f), paintRange);
                c.drawText(chosenBot.pssMediumRange + "%", chosenBot.sprite.pivot.x - (paintRange.measureText(chosenBot.pssMediumRange + "%") / 2), chosenBot.sprite.pivot.y + Screen.adjustWidth(GameSetting.mediumRange-50f), paintRange);
                c.drawText(chosenBot.pssLongRange + "%", chosenBot.sprite.pivot.x - Screen.adjustWidth(GameSetting.longRange-50f) - (paintRange.measureText("30%") / 2), chosenBot.sprite.pivot.y, paintRange);
                c.drawText(chosenBot.pssLongRange + "%", chosenBot.sprite.pivot.x + Screen.adjustWidth(GameSetting.longRange-50f) - (paintRange.measureText("30%") / 2), chosenBot.sprite.pivot.y, paintRange);
                c.drawText(chosenBot.pssLongRange + "%", chosenBot.sprite.pivot.x - (paintRange.measureText(chosenBot.pssLongRange + "%") / 2), chosenBot.sprite.pivot.y - Screen.adjustWidth(GameSetting.longRange-50f), paintRange);
                c.drawText(chosenBot.pssLongRange + "%", chosenBot.sprite.pivot.x - (paintRange.measureText(chosenBot.pssLongRange + "%") / 2), chosenBot.sprite.pivot.y + Screen.adjustWidth(GameSetting.longRange-50f), paintRange);
                if(chosenBot.target!=null)
                    c.drawLine(chosenBot.sprite.pivot.x, chosenBot.sprite.pivot.y, chosenBot.target.sprite.pivot.x, chosenBot.target.sprite.pivot.y, paintRange);
            }
            // The arena is drawn after the rings, so bots appear on top of them.
            arena.draw(c);
        }
        c.restore();

        // Drawn after restore, so these positions are screen positions and do not move with pan or
        // zoom.
        c.save();{
            displayTime.draw(c);
            // Milliseconds are shown as whole seconds, for example 45999 shows as 45.
            Task.drawText(c, String.valueOf(arena.getTime()/1000), Alignment.CENTER, displayTime.pivot.x, displayTime.pivot.y-displayTime.height/4f, paintText);
            // Team scores sit on both sides of the timer: teams 0 and 1 on the upper row, teams 2
            // and 3 on a lower row.
            if(arena.getTeams().size()>=2) {
                Task.drawText(c, String.valueOf(arena.getTeam(0).score), Alignment.CENTER, displayTime.pivot.x - Screen.adjustWidth(170), displayTime.pivot.y - displayTime.height / 4f, paintText);
                Task.drawText(c, String.valueOf(arena.getTeam(1).score), Alignment.CENTER, displayTime.pivot.x + Screen.adjustWidth(170), displayTime.pivot.y - displayTime.height / 4f, paintText);
            }
            if(arena.getTeams().size()>=3)
                Task.drawText(c, String.valueOf(arena.getTeam(2).score), Alignment.CENTER, displayTime.pivot.x - Screen.adjustWidth(170), displayTime.pivot.y, paintText);
            if(arena.getTeams().size()>=4)
                Task.drawText(c, String.valueOf(arena.getTeam(3).score), Alignment.CENTER, displayTime.pivot.x + Screen.adjustWidth(170), displayTime.pivot.y, paintText);
            Task.drawText(c, "OBJECTIVE :", Alignment.LEFT, Screen.adjustWidth(50), Screen.adjustHeight(50), paintText);
            Task.drawText(c, ArenaObjective.info(arena.getObjective()), Alignment.LEFT, Screen.adjustWidth(50), Screen.adjustHeight(100), paintText);

            if(inheritance==true)
                ;
            else{
                if(pause==true)
                    btnPlay.draw(c);
                else
                    btnPause.draw(c);
                btnFF.draw(c);
                btnSkip.draw(c);
                // Yellow dots are drawn up to gameSpeed and gray ones fill the rest, up to three.
                // At speed 2, dots at x offsets 10 and 35 are yellow and the one at 60 is gray.
                for(int i=0;i<gameSpeed;i++)
                    c.drawBitmap(Res.get(dotYellow.bmpname), btnFF.posDraw.x+Screen.adjustWidth(i*25+10), btnFF.posDraw.y+(btnFF.height*3f/4f), null);
                for(int i=gameSpeed;i<3;i++)
                    c.drawBitmap(Res.get(dotGray.bmpname), btnFF.posDraw.x+Screen.adjustWidth(i*25+10), btnFF.posDraw.y+(btnFF.height*3f/4f), null);

                // Only one overlay is drawn, in this order: result, skip confirmation, paused, not
                // yet started.
                if(finish==true) {
                    c.drawRect(-Screen.adjustWidth(500), -Screen.adjustWidth(500), Screen.adjustWidth(4500), Screen.adjustWidth(4500), paintBg);
                    // A win is shown only when the winner exists and is named TEAM_1; a null
                    // winner shows a loss.
                    if(arena.getWinner()!=null&&arena.getWinner().name.equals("TEAM_1"))
                        Task.drawText(c, "YOU WIN!", Alignment.CENTER, Screen.adjustWidth(1000), Screen.adjustHeight(500), paintTitle);
                    else
                        Task.drawText(c, "YOU LOSE!", Alignment.CENTER, Screen.adjustWidth(1000), Screen.adjustHeight(500), paintTitle);
                    Task.drawText(c, "SCORE : "+arena.getScores(), Alignment.CENTER, Screen.adjustWidth(1000), Screen.adjustHeight(650), paintText);
                    btnStory.draw(c, paintText);
                    btnReplay.draw(c, paintText);
                }
                else if(skip==true) {
                    c.drawRect(-Screen.adjustWidth(500), -Screen.adjustWidth(500), Screen.adjustWidth(4500), Screen.adjustWidth(4500), paintBg);
                    Task.drawText(c, "ARE YOU SURE WANT TO SKIP?", Alignment.CENTER, Screen.adjustWidth(1000), Screen.adjustHeight(600), paintTitle);
                    btnYes.draw(c, paintText);
                    btnNo.draw(c, paintText);
                }
                else if(pause==true){
                    c.drawRect(-Screen.adjustWidth(500), -Screen.adjustWidth(500), Screen.adjustWidth(4500), Screen.adjustWidth(4500), paintBg);
                    Task.drawText(c, "TOUCH TO RESUME", Alignment.CENTER, Screen.adjustWidth(1000), Screen.adjustHeight(600), paintTitle);
                }
                else if(play==false){
                    c.drawRect(-Screen.adjustWidth(500), -Screen.adjustWidth(500), Screen.adjustWidth(4500), Screen.adjustWidth(4500), paintBg);
                    Task.drawText(c, "TOUCH TO PLAY", Alignment.CENTER, Screen.adjustWidth(1000), Screen.adjustHeight(600), paintTitle);
                }
            }
        }
        c.restore();
    }
    @Override
    public boolean onTouchEvent(MotionEvent event){
        int pointerCount=event.getPointerCount();
        if(pointerCount>=2)
            this.scale.onTouchEvent(event);
        else{
            // Converts screen to world coordinates using the committed pan. With tempCanvasPos.x
            // at -200, scale 0.5 and a touch at 300, x is (200+300)/0.5 = 1000.
            float x=(-tempCanvasPos.x+event.getX())/canvasScale;
            float y=(-tempCanvasPos.y+event.getY())/canvasScale;

            if(event.getAction()==MotionEvent.ACTION_DOWN){
                touchMode=true;
                touchDown=new Position(x, y);
            }
            if(touchMode==true){
                if(event.getAction()==MotionEvent.ACTION_MOVE) {
                    // The new pan is the drag-start pan plus the screen distance moved since
                    // ACTION_DOWN. It is committed to tempCanvasPos only on ACTION_UP.
                    canvasPos=new Position(tempCanvasPos.x+(x-touchDown.x)*canvasScale, tempCanvasPos.y+(y-touchDown.y)*canvasScale);
                    checkBorder();
                }
                else if(event.getAction()==MotionEvent.ACTION_UP) {
                    // The drag's pan is committed so that the next drag and the world conversion
                    // start from it.
                    tempCanvasPos=new Position(canvasPos.x, canvasPos.y);
                    // The release point is read again against the pan the drag ended with.
                    x=(-tempCanvasPos.x+event.getX())/canvasScale;
                    y=(-tempCanvasPos.y+event.getY())/canvasScale;
                }

                // Cleared after the UP branch above has used it, so a MOVE without a new DOWN
                // cannot reuse an old start point.
                if(event.getAction()==MotionEvent.ACTION_UP)
                    touchDown=null;

                // The first live bot under the touch wins, and it is selected only on release, so
                // a drag that ends over a bot also selects it.
                for(Bot b:arena.getBots())
                    if(b.isExist()&&b.sprite.touchSprite(x,y)){
                        if(event.getAction()==MotionEvent.ACTION_UP)
                            chosenBot=b;
                        break;
                    }

                if(inheritance==true)
                    ;
                else{
                    // Buttons are HUD elements, so they are tested against raw screen coordinates
                    // rather than world ones.
                    x=event.getX();
                    y=event.getY();
                    // The else-if order sets priority. Each action fires only on ACTION_UP, but
                    // the earlier branches still swallow the other actions over their buttons.
                    if(finish==true&&btnReplay.touchSprite(x, y,event)) {
                        if(event.getAction()==MotionEvent.ACTION_UP)
                            activity.recreate();
                    }else if(finish==true&&btnStory.touchSprite(x, y,event)) {
                        if(event.getAction()==MotionEvent.ACTION_UP)
                            Task.changeActivity(activity, StoryModeActivity.class);
                    }else if(skip==false&&btnSkip.touchSprite(x, y,event)){
                        if(event.getAction()==MotionEvent.ACTION_UP)
                            skip=true;
                    }else if(skip==true&&btnYes.touchSprite(x, y,event)){
                        // The loop sees this within one tick, or within 500 ms if paused, and then
                        // onPostExecute runs.
                        if(event.getAction()==MotionEvent.ACTION_UP)
                            finish=true;
                    }else if(skip==true&&btnNo.touchSprite(x, y,event)) {
                        if(event.getAction()==MotionEvent.ACTION_UP)
                            skip=false;
                    }else if(btnFF.touchSprite(x, y,event)){
                        if(event.getAction()==MotionEvent.ACTION_UP){
                            // Cycles 1 to 2 to 3 and back to 1.
                            gameSpeed++;
                            if(gameSpeed>3)
                                gameSpeed-=3;
                        }
                    }else if(pause==false&&btnPause.touchSprite(x, y,event)) {
                        if(event.getAction()==MotionEvent.ACTION_UP)
                            pause=true;
                    }else if(pause==true){
                        if(event.getAction()==MotionEvent.ACTION_UP)
                            pause=false;
                    }else if(play==false) {
                        if(event.getAction()==MotionEvent.ACTION_UP) {
                            play = true;
                            // Runs on the thread pool executor rather than AsyncTask's default
                            // serial one. Because play is set first, later taps cannot reach this
                            // branch again.
                            game = (Game) new Game().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    }
                }
            }
        }
        // Redraws after every touch so that button and overlay changes show. Returning true keeps
        // this view receiving the rest of each gesture.
        this.invalidate();
        return true;
    }
}
