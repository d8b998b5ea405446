/*
 * Team base: a Target that stores its team, colour and size from GameSetting.baseSize, draws the
 * sprite named after its colour, and always reports that it exists.
 */
package com.willy.baibots.battle;

import android.graphics.Canvas;

import com.willy.baibots.framework.Position;
import com.willy.baibots.framework.Screen;
import com.willy.baibots.framework.Sprite;

public class Base extends Target {
	public String team;
	public String baseColor;
	public float size;

	public Base(int index, String team, String baseColor, Position pivot, Arena arena) {
		super(index, pivot, arena, "BASE", new Sprite("BASE_" + baseColor, new Position(Screen.adjustWidth(pivot.x),
				Screen.adjustWidth(pivot.y))));
		this.team = team;
		this.baseColor = baseColor;
		size = GameSetting.baseSize;
	}

	@Override
	public void updateHistory(String[] info) {
	}

	public void draw(Canvas canvas) {
		sprite.draw(canvas);
	}

	@Override
	public boolean isExist() {
		return true;
	}

	/**
	 * This is also the text the info string resets to, so event text for a base is appended after
	 * it.
	 */
	@Override
	public String resetString() {
		return "BASE " + index;
	}
}
