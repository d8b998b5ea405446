/*
 * Plays tutorial part two: it shows TutorialView2, starts the same 50 ms ticker one second after
 * creation, and types out the texts with a blinking triangle. Once every text has been passed and
 * a further second has gone by, it opens part three in the first-run tutorial, or the tutorial
 * menu otherwise.
 */
package com.willy.baibots.tutorialActivity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import com.willy.baibots.R;
import com.willy.baibots.framework.FWActivity;
import com.willy.baibots.framework.Task;

public class TutorialActivity2 extends FWActivity {
	TutorialView2      view;
	TutorialAnimation  tutorialAnimation;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = new TutorialView2(this);
		setContentView(view);
		Task.setBGM(TutorialActivity2.this, R.raw.future_city_life);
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
		// Back exits the app while the first-run tutorial is active, and otherwise returns to the
		// tutorial menu.
		if(Tutorial.playTutorial){
			Task.exitApps(this);
		}else{
			Task.changeActivity(this, TutorialActivity.class);
		}
	}
	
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
			// Each pass sleeps, posts a progress update to the UI thread, asks for a redraw, and
			// then checks whether textCtr has run past the last text.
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
			if(ctr>=100) ctr=0;
			// The triangle is off for ticks 0–4 of each 25-tick cycle and on for the other 20.
			if((ctr/5)%5 == 0){
			    view.blinkTriangle=false;
			}else{
				view.blinkTriangle=true;
			}
			
			ctr++;
			int textIndex = view.textCtr;
			// Keeps the index within the list after the last text, so that the length check still
			// reads a real string.
			if(view.textCtr >= view.tutorialText.size()) textIndex = view.tutorialText.size()-1;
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
					// Only the first-run tutorial continues to part three; a part opened from the
					// menu returns there.
					if(Tutorial.playTutorial){
						 Task.changeActivity(TutorialActivity2.this, TutorialActivity3.class); 
					}else if(!Tutorial.playTutorial){
						Task.changeActivity(TutorialActivity2.this, TutorialActivity.class);
					}
				}
			}, 1000);
		}
	}
}
