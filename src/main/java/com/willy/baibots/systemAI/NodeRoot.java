/*
 * Builds a root node labelled with its info text. The tree's main root has info equal to
 * aiTreeName, while other roots hold a different info, and draw uses that difference to choose
 * where the link circle goes. Its two-argument draw is an overload beside Node.draw.
 */
package com.willy.baibots.systemAI;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.willy.baibots.framework.Alignment;
import com.willy.baibots.framework.FWButton;
import com.willy.baibots.framework.Position;
import com.willy.baibots.framework.Res;
import com.willy.baibots.framework.Screen;
import com.willy.baibots.framework.Task;

import java.io.Serializable;

public class NodeRoot extends Node implements Serializable {
	// VARIABLE
	public String aiTreeName;

	// CONSTRUCTOR
	public NodeRoot(Position pivot, int index, String aiTreeName, String info) {
		super(pivot, index, "ROOT");
		this.aiTreeName = aiTreeName;
		this.sprite = new FWButton("AITREE_NODE_ROOT", new Position(Screen.adjustWidth(pivot.x), Screen.adjustHeight(pivot.y)));
		this.info = info;
	}

	// DRAW METHOD
	public void draw(Canvas canvas, Paint temp) {
		super.draw(canvas);
		// When info differs from the tree name, the circle goes above the node; for the main root
		// it goes below, under the sprite's bottom edge.
		if(!info.equals(aiTreeName)) { canvas.drawBitmap(Res.get("AITREE_CIRCLE"), sprite.pivot.x - Screen.adjustWidth(25), sprite.posDraw.y - Screen.adjustHeight(75), null); }
		else {
			canvas.drawBitmap(Res.get("AITREE_CIRCLE"), sprite.pivot.x - Screen.adjustWidth(25), sprite.posDraw.y + sprite.height, null);
		}
		
		// Text height is a quarter of the sprite height, so a height of 200 gives 50, and the text
		// is centred on the pivot.
		temp.setTextSize(this.sprite.height / 4.0F);
		Task.drawText(canvas, this.info, Alignment.CENTER, sprite.pivot.x, sprite.pivot.y, temp);
	}
}
