/*
 * Pairs a named option with the sprite that shows it. toString returns the name, which is what
 * createInfo appends when it concatenates an option into text.
 */
package com.willy.baibots.systemAI;

import android.graphics.Canvas;

import com.willy.baibots.framework.Sprite;

import java.io.Serializable;

public class NodeOption implements Serializable {
	// VARIABLE
	public String name;
	public Sprite sprite;
	
	// CONSTRUCTOR
	public NodeOption(String name, Sprite sprite) {
		this.name = name;
		this.sprite = sprite;
	}
	
	// DRAW METHOD
	public void draw(Canvas canvas) {
		this.sprite.draw(canvas);
	}
	
	// METHOD
	@Override
	public String toString() {
		return this.name;
	}
}
