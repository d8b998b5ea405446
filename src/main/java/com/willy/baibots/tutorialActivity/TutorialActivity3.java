/*
 * Plays the final tutorial part, on building a system, using TutorialView3 and the same delayed 50
 * ms ticker as the earlier parts. When the first-run tutorial reaches its end, it creates the
 * tutorial system, clears Tutorial.playTutorial, saves, and opens the main menu. When the part was
 * opened from the tutorial menu, it just returns there.
 */
package com.willy.baibots.tutorialActivity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import com.willy.baibots.R;
import com.willy.baibots.framework.FWActivity;
import com.willy.baibots.framework.SaveData;
import com.willy.baibots.framework.Task;
import com.willy.baibots.mainMenuActivity.MainMenuActivity;
import com.willy.baibots.systemAI.SystemAI;

public class TutorialActivity3 extends FWActivity {
	TutorialView3      view;
	TutorialAnimation  tutorialAnimation;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = new TutorialView3(this);
		setContentView(view);
		Task.setBGM(TutorialActivity3.this, R.raw.future_city_life);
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
		// During the first-run tutorial, back quits the app.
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
			// Stops when checkFinishTutorial sets finishTutorial, after textCtr passes the last
			// text, or when the part is left.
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
			// Hides the triangle for 5 ticks out of every 25 and shows it for the rest; ctr wraps
			// at 100.
			if((ctr/5)%5 == 0){
			    view.blinkTriangle=false;
			}else{
				view.blinkTriangle=true;
			}
			
			ctr++;
			int textIndex = view.textCtr;
			// With textCtr past the end, the last text's length is used, so get stays in range.
			if(view.textCtr >= view.tutorialText.size()) textIndex = view.tutorialText.size()-1;
			if(view.alphabetCtr >= view.tutorialText.get(textIndex).length()) {
			}else{
				// Reveals one more character per tick until the whole text is shown.
				view.alphabetCtr++;
			}
		}
		
		@Override
		protected void onPostExecute(Void result) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if(Tutorial.playTutorial){
						// Order matters here: the tutorial system is created first, and the flag
						// is cleared before SaveData.tutorial runs, so the save sees playTutorial
						// as false. Later back presses and part ends then take the menu paths.
						SystemAI.createTutorialSystem(TutorialActivity3.this);
						Tutorial.playTutorial = false;
						SaveData.tutorial(TutorialActivity3.this);
						Task.changeActivity(TutorialActivity3.this, MainMenuActivity.class);
					}else if(!Tutorial.playTutorial){
						Task.changeActivity(TutorialActivity3.this, TutorialActivity.class);
					}
				}
			}, 1000);
		}
	}
}
