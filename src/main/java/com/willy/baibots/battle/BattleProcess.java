/*
 * Runs a whole battle on a background thread. 200 ms after construction, one thread steps the
 * arena until a win condition is met, records every tick in BattleHistory, and writes the history
 * to file at the end. Each tick lowers the arena time by 1000/fps ms, then moves bots, bullets and
 * explosives in that order before checking for a winner, so each snapshot holds the state after
 * all moves.
 */
package com.willy.baibots.battle;

import android.content.Context;
import android.os.Handler;

import com.willy.baibots.achievementActivity.Achievement;
import com.willy.baibots.framework.SaveData;
import com.willy.baibots.storyModeActivity.StoryMode;

import java.util.ArrayList;

public class BattleProcess {
	public Arena arena;
	public Thread battleThread;
	public boolean finish;

	public BattleProcess(Context context, Arena arena) {
		this.arena = arena;
		battleThread = null;
		finish = false;
		start(context);
	}

	public void start(final Context context) {
		finish = false;
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (battleThread == null) {
					Runnable runnable = new Runnable() {
						@Override
						public void run() {
							BattleHistory.clear();
							// The loop has no sleep, so it runs as fast as the device allows
							// rather than at fps.
							while (!finish) {
								arena.setTime(arena.getTime() - 1000 / GameSetting.fps);
								updateBotMovement();
								updateBulletMovement();
								updateExplosiveMovement();
								checkFinishProcess(context);
								BattleHistory.add(arena.getTime(), arena.get());
							}
							BattleHistory.upload(context);
						}
					};
					battleThread = new Thread(runnable);
					battleThread.start();
				}
			}
		}, 200);
	}

	private void checkFinishProcess(Context context) {
		boolean result = arena.checkConditionWin();
		if (result) {
			// Story progress and achievements advance only when TEAM_1 wins; finish and the
			// achievement save happen for any result.
			if (arena.getWinner() != null && arena.getWinner().name.equals("TEAM_1"))
				win(context);
			finish = true;
			SaveData.achievement(context);
		}
	}

	private void win(Context context) {
		StoryMode.unlockNextMap(context, arena.getIndex() + 1);
		ArrayList<Integer> keys = new ArrayList<Integer>();
		keys.add(arena.getIndex());
		keys.add(16);
		keys.add(17);
		keys.add(18);
		keys.add(19);
		Achievement.update(keys);
	}

	private void updateBotMovement() {
		for (Bot b : arena.getBots()) {
			if (b.isExist()) {
				// Bots read their next node on each full second, otherwise repeat the last action
				if (arena.getTime() % 1000 == 0)
					b.readNode();
				else
					b.doLastAction();
			}
		}
	}

	private void updateBulletMovement() {
		for (Bullet b : arena.getBullets()) {
			if (b.isExist())
				b.update();
		}
	}

	private void updateExplosiveMovement() {
		for (Explosive e : arena.getExplosives()) {
			if (!e.finishAnimation)
				e.update();
		}
	}
}
