/*
 * Builds a node with no options that only links other nodes, with info fixed to "CONNECTOR". Its
 * draw overrides Node.draw and adds a link circle above the sprite and another just under its
 * bottom edge (posDraw.y plus height).
 */
package com.willy.baibots.systemAI;

import android.graphics.Canvas;

import com.willy.baibots.framework.FWButton;
import com.willy.baibots.framework.Position;
import com.willy.baibots.framework.Res;
import com.willy.baibots.framework.Screen;

import java.io.Serializable;

public class NodeConnector extends Node implements Serializable {
	// CONSTRUCTOR
	public NodeConnector(Position pivot, int index) {
		super(pivot, index, "CONNECTOR");
		this.sprite = new FWButton("AITREE_NODE_CONNECTOR", new Position(Screen.adjustWidth(pivot.x), Screen.adjustHeight(pivot.y)));
		this.info = "CONNECTOR";
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		canvas.drawBitmap(Res.get("AITREE_CIRCLE"), sprite.pivot.x - Screen.adjustWidth(25), sprite.posDraw.y - Screen.adjustHeight(75), null);
		canvas.drawBitmap(Res.get("AITREE_CIRCLE"), sprite.pivot.x - Screen.adjustWidth(25), sprite.posDraw.y + this.sprite.height, null);
	}
}
