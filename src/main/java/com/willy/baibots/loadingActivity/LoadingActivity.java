/*
 * Shows a progress screen while one background thread loads settings and resources. If every
 * resource arrived, that thread goes on to sound, story, tutorial, achievement and AI data. A
 * separate AsyncTask polls the shared volatile finishLoading flag every 200 ms and drives the bar
 * in LoadingView. Once the flag is set, it waits one second and opens either the tutorial or the
 * main menu.
 */
package com.willy.baibots.loadingActivity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import com.willy.baibots.R;
import com.willy.baibots.battle.BotData;
import com.willy.baibots.framework.FWActivity;
import com.willy.baibots.framework.LoadData;
import com.willy.baibots.framework.Res;
import com.willy.baibots.framework.Task;
import com.willy.baibots.mainMenuActivity.MainMenuActivity;
import com.willy.baibots.systemAI.Option;
import com.willy.baibots.systemAI.SystemAI;
import com.willy.baibots.tutorialActivity.Tutorial;
import com.willy.baibots.tutorialActivity.TutorialActivity1;

import java.util.ArrayList;

public class LoadingActivity extends FWActivity {
    private  LoadingAnimation loadingAnimation;
    LoadingView view;
    private ArrayList<String> titleProgress = new ArrayList<>();

    /**
     * Written by the loading thread and read by the animation task; volatile makes that write
     * visible across the two threads.
     */
    public static volatile boolean finishLoading;

    /**
     * Static, so a recreated activity can see a thread already running and does not start a second
     * one.
     */
    public static Thread loadingThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        view = new LoadingView(this);
        setContentView(view);

        Task.setBGM(this, R.raw.progress);

        // The five titles split 0–99% into bands of 20.
        titleProgress.clear();
        titleProgress.add("Preparing System");
        titleProgress.add("Preparing Building");
        titleProgress.add("Create Bots");
        titleProgress.add("Extract Resources");
        titleProgress.add("The Colony Is Ready");


        startLoading();
    }



    public void startLoading() {

        // Loading starts 200 ms after onCreate, posted to this thread's handler.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                //double check loading thread ada dual nya
                if (loadingThread == null) {

                    Runnable runnable = new Runnable() {
                        public void run() {
                            LoadData.setting(LoadingActivity.this);
                            LoadData.resource(LoadingActivity.this);

                            // The remaining steps run only when Res holds exactly 214 entries, the
                            // same total the progress bar divides by. Otherwise the thread slot is
                            // cleared and the activity recreated, on the main thread, to load again.
                            if (LoadData.totalResource == Res.size()) {
                                LoadData.sfx(LoadingActivity.this);
                                LoadData.storymode(LoadingActivity.this);
                                LoadData.tutorial(LoadingActivity.this);
                                LoadData.achievement(LoadingActivity.this);
                                Option.initialize(); //option dari dataSetting

                                BotData.initializeData();
                                LoadData.systemAI(LoadingActivity.this);
                                SystemAI.initializeTutorialSystem();
                                SystemAI.initializeEnemySystem();

                                // Set last, after every step above has returned, so the animation
                                // ends only once all the data is loaded.
                                finishLoading = true;
                            } else {
                                loadingThread = null;
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        LoadingActivity.this.recreate();
                                    }
                                });
                            }
                        }
                    };
                    loadingThread = new Thread(runnable);
                    loadingThread.start();
                }

                // THREAD_POOL_EXECUTOR lets the animation run alongside other AsyncTasks instead
                // of waiting behind them on the serial executor.
                loadingAnimation = (LoadingAnimation) new LoadingAnimation().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }, 200);

    }

    @Override
    public void onBackPressed() {
        // Back opens the exit dialog instead of closing the loading screen.
        Task.exitApps(this);
    }

    private class LoadingAnimation extends AsyncTask<Void, Integer, Void> {
        private int ctr;

        @Override
        protected void onPreExecute() {
            ctr = 0;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                while (!finishLoading) {
                    Thread.sleep(200);

                    // Until all resources are in, progress is the loaded share scaled to 70 in
                    // integer math, so 50 of 200 gives 17. From 70 it creeps up one step per 200
                    // ms tick and stops at 99.
                    if (ctr < 70) ctr = 70 * Res.size() / LoadData.totalResource; //progres loading sampai 70%
                    else if (ctr < 99) ctr++;
                    else ctr = 99;

                    // 100 / 5 is 20, so ctr 0–19 shows the first title and 80–99 the last, while
                    // ctr 70 shows the fourth.
                    view.titleProgress = titleProgress.get(ctr / (100 / titleProgress.size()));
                    view.progress = ctr;
                    // The fields are set off the UI thread, so postInvalidate is what schedules
                    // the redraw.
                    view.postInvalidate();
                }

            } catch (InterruptedException e) {
                loadingAnimation.cancel(true);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            // One last redraw shows the final progress value.
            view.postInvalidate();

            // Holds the last frame for one second, then leaves unless the exit dialog has
            // finished this activity; changeActivity finishes it.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (isFinishing()) return;

                    //check apakah lagi session tutorial atau tidak
                    if (Tutorial.playTutorial) Task.changeActivity(LoadingActivity.this, TutorialActivity1.class);
                    else Task.changeActivity(LoadingActivity.this, MainMenuActivity.class);

                }
            }, 1000);
        }
    }




}
