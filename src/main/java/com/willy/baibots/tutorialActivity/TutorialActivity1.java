/*
 * Plays tutorial part one by showing TutorialView1 and, one second after creation, starting a
 * background ticker. The ticker and the UI thread share the view's counters. The ticker blinks the
 * triangle and types the current text one character per tick, and it stops once textCtr has passed
 * the last text. A second later it moves on to part two during the first-run tutorial, or returns
 * to the tutorial menu when the part was opened from that menu.
 */
package com.willy.baibots.tutorialActivity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import com.willy.baibots.R;
import com.willy.baibots.framework.FWActivity;
import com.willy.baibots.framework.Task;

public class TutorialActivity1 extends FWActivity {
	TutorialView1      view;
	TutorialAnimation  tutorialAnimation;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = new TutorialView1(this);
		setContentView(view);
		Task.setBGM(TutorialActivity1.this, R.raw.future_city_life);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				tutorialAnimation = (TutorialAnimation) new TutorialAnimation().executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR);
			}
		}, 1000);
	}
	
	@Override
	public void onBackPressed() {
		// During the first-run tutorial, back quits the app rather than skipping into the menu.
		if(Tutorial.playTutorial){
			Task.exitApps(this);
		}else{
			Task.changeActivity(this, TutorialActivity.class);
		}
	}
	
	/**
	 * Called from the worker thread after each tick, and sets the flag that ends the loop in
	 * doInBackground.
	 */
	public void checkFinishTutorial(){
		if(view.textCtr >= view.tutorialText.size()) {
		    view.finishTutorial = true;
		}
	}
	
	private class TutorialAnimation extends AsyncTask<Void, Integer, Void> {
		int ctr;
		
		@Override
		protected void onPreExecute() {
			ctr=0;
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			// Ticks roughly every 50 ms until finishTutorial is set. publishProgress runs
			// onProgressUpdate on the UI thread, and postInvalidate requests the redraw.
			while(true) {
				if(view.finishTutorial) break;
				// A part left before its end stops here, and onPostExecute does not run.
				if(isFinishing()) { cancel(false); break; }
				try { Thread.sleep(50); } catch(InterruptedException e) { e.printStackTrace(); }
				publishProgress();
				view.postInvalidate();
				checkFinishTutorial();
			}
			return null;
		}
		
		@Override
		protected void onProgressUpdate(Integer... values) {
			// ctr cycles 0 to 99. (ctr/5)%5 is 0 for 0–4, 25–29, 50–54 and 75–79, so the triangle
			// is hidden 5 ticks out of every 25, about 250 ms in each 1.25 s.
			if(ctr>=100) ctr=0;
			if((ctr/5)%5 == 0){
			    view.blinkTriangle=false;
			}else{
				view.blinkTriangle=true;
			}
			
			ctr++;
			int textIndex = view.textCtr;
			// Clamps the index once textCtr has run past the end. For example, with 3 texts and
			// textCtr 3 it reads index 2, so get never goes out of range. tutorialText must hold
			// at least one entry.
			if(view.textCtr >= view.tutorialText.size()) textIndex = view.tutorialText.size()-1;
			// alphabetCtr stops at the current text's length, which leaves the full text shown.
			if(view.alphabetCtr >= view.tutorialText.get(textIndex).length()) {
			}else{
				view.alphabetCtr++;
			}
		}
		
		@Override
		protected void onPostExecute(Void result) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if(Tutorial.playTutorial){
						 Task.changeActivity(TutorialActivity1.this, TutorialActivity2.class); 
					}else if(!Tutorial.playTutorial){
						Task.changeActivity(TutorialActivity1.this, TutorialActivity.class);
					}
				}
			}, 1000);
		}
	}
}
