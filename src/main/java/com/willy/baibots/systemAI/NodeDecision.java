/*
 * Builds a decision node holding target, priority and count options plus a filter row, laid out
 * relative to the node's sprite. The constructor and edit build the same layout from strings and
 * Filter lists, then createInfo forms an "IF ..." sentence from the result. Its two-argument draw
 * is an overload beside Node.draw and adds link circles above and below the node.
 */
package com.willy.baibots.systemAI;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.willy.baibots.framework.Alignment;
import com.willy.baibots.framework.FWButton;
import com.willy.baibots.framework.Position;
import com.willy.baibots.framework.Res;
import com.willy.baibots.framework.Screen;
import com.willy.baibots.framework.Sprite;
import com.willy.baibots.framework.Task;

import java.io.Serializable;
import java.util.ArrayList;

public class NodeDecision extends Node implements Serializable {
	// VARIABLE
	public NodeOption target;
	public NodeOption priority;
	public NodeOption count;
	public ArrayList<NodeOptionFilter> filters = new ArrayList<NodeOptionFilter>();

	// CONSTRUCTOR
	public NodeDecision(Position pivot, int index, String target, String priority, ArrayList<Filter> filters, String count) {
		super(pivot, index, "DECISION");
		this.sprite = new FWButton("AITREE_NODE_DECISION", new Position(Screen.adjustWidth(pivot.x), Screen.adjustHeight(pivot.y)));
		// An empty string leaves the option null. Target sits at -100 and priority at 0, both 40
		// above the pivot, and count goes to +100.
		this.target = target.equals("") ? null : new NodeOption(target, new Sprite(Option.getBitmapName(target, "NORMAL"), new Position(Screen.adjustWidth(- 100), Screen.adjustHeight(- 40)), this.sprite));
		this.priority = priority.equals("") ? null : new NodeOption(priority, new Sprite(Option.getBitmapName(priority, "NORMAL"), new Position(Screen.adjustWidth(0), Screen.adjustHeight(- 40)), this.sprite));
		
		this.filters.clear();
		// Sorted filters are spaced 55 apart starting at x = -150, a tighter row than an action
		// node's, so the sixth lands at 125.
		ArrayList<Filter> list = Option.sortFilter(filters);
		for(int i=0;i<list.size();i++) {
			this.filters.add(new NodeOptionFilter(list.get(i).name, new Sprite(Option.getBitmapName(list.get(i).name, "SMALL"), new Position(Screen.adjustWidth((i * 55) - 150), Screen.adjustHeight(50)), this.sprite), list.get(i).not));
		}
		
		// Count is built after the filters, but createInfo must stay last because it reads every
		// field.
		this.count = count.equals("") ? null : new NodeOption(count, new Sprite(Option.getBitmapName(count, "NORMAL"), new Position(Screen.adjustWidth(100), Screen.adjustHeight(- 40)), this.sprite));
		this.info = createInfo();
	}

	/**
	 * Uses the same offsets as the constructor and reuses the node sprite, so a layout change must
	 * be made in both places.
	 */
	public void edit(String target, String priority, ArrayList<Filter> filters, String count) {
		this.target = target.equals("") ? null : new NodeOption(target, new Sprite(Option.getBitmapName(target, "NORMAL"), new Position(Screen.adjustWidth(- 100), Screen.adjustHeight(- 40)), this.sprite));
		this.priority = priority.equals("") ? null : new NodeOption(priority, new Sprite(Option.getBitmapName(priority, "NORMAL"), new Position(Screen.adjustWidth(0), Screen.adjustHeight(- 40)), this.sprite));
		this.filters.clear();
		ArrayList<Filter> list = Option.sortFilter(filters);
		for(int i=0;i<list.size();i++) {
			this.filters.add(new NodeOptionFilter(list.get(i).name, new Sprite(Option.getBitmapName(list.get(i).name, "SMALL"), new Position(Screen.adjustWidth((i * 55) - 150), Screen.adjustHeight(50)), this.sprite), list.get(i).not));
		}
		
		this.count = count.equals("") ? null : new NodeOption(count, new Sprite(Option.getBitmapName(count, "NORMAL"), new Position(Screen.adjustWidth(100), Screen.adjustHeight(- 40)), this.sprite));
		this.info = createInfo();
	}
	
	/**
	 * Returns new Filter copies that are detached from the node.
	 */
	public ArrayList<Filter> getFilters() {
		ArrayList<Filter> result = new ArrayList<Filter>();
		for(NodeOptionFilter x : this.filters) {
			result.add(new Filter(x.name, x.not));
		}
		return result;
	}
	
	// DRAW METHOD
	public void draw(Canvas canvas, Paint temp) {
		super.draw(canvas);
		
		canvas.drawBitmap(Res.get("AITREE_CIRCLE"), sprite.pivot.x - Screen.adjustWidth(25), sprite.posDraw.y - Screen.adjustHeight(75), null);
		canvas.drawBitmap(Res.get("AITREE_CIRCLE"), sprite.pivot.x - Screen.adjustWidth(25), sprite.posDraw.y + this.sprite.height, null);
		
		if(target != null)
			target.draw(canvas);
		if(priority != null)
			priority.draw(canvas);
		if(count != null)
			count.draw(canvas);
		// With more than six filters, the first five are drawn and "+N" for the rest appears at
		// the sixth slot, so seven filters give "+2".
		if(filters.size() <= 6) {
			for (NodeOptionFilter x : filters) {
				x.draw(canvas);
			}
		} else {
			for(int i=0;i<5;i++) { this.filters.get(i).draw(canvas); }
			temp.setTextSize(Screen.adjustHeight(50));
			Task.drawText(canvas, "+" + String.valueOf(filters.size() - 5), Alignment.CENTER, sprite.pivot.x + this.filters.get(5).sprite.pivot.x, sprite.pivot.y + this.filters.get(5).sprite.pivot.y, temp);
		}
	}
	
	public String createInfo() {
		// FORMAT PRINT = IF PRIORITY TYPE FILTERS is COUNT
		String result = "IF";
		if(this.priority != null) result += " " + this.priority;
		if(this.target != null) result += " " + this.target;
		if(this.filters.size() > 0) {
			String resultFilters = "condition";
			resultFilters += Option.nodeOptionFilterToInfo(this.filters);
			result += " " + resultFilters;
		}
		if(this.count != null) result += " is " + this.count;
		return result;
	}
}
