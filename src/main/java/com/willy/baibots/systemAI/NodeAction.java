/*
 * Builds an action node with up to three option icons (action, target, priority) and a row of
 * filter icons, each positioned relative to the node's sprite. The constructor and edit build
 * these the same way from plain strings and Filter lists. Both end with createInfo, which reads
 * the rebuilt fields to form the node's text. The two-argument draw is an overload, not an
 * override of Node.draw, so the caller must call it to get the icons and the "+N" overflow label.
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

public class NodeAction extends Node implements Serializable {
	// VARIABLE
	public NodeOption action;
	public NodeOption target;
	public NodeOption priority;
	public ArrayList<NodeOptionFilter> filters = new ArrayList<NodeOptionFilter>();

	// CONSTRUCTOR
	public NodeAction(Position pivot, int index, String action, String target, String priority, ArrayList<Filter> filters) {
		super(pivot, index, "ACTION");
		this.sprite = new FWButton("AITREE_NODE_ACTION", new Position(Screen.adjustWidth(pivot.x), Screen.adjustHeight(pivot.y)));
		// An empty string means no option: the field stays null, and draw and createInfo skip it.
		// Action sits at -100, target at 0 and priority at +100, all 40 above the node's pivot.
		this.action = action.equals("") ? null : new NodeOption(action, new Sprite(Option.getBitmapName(action, "NORMAL"),
							new Position(Screen.adjustWidth(- 100), Screen.adjustHeight(- 40)), this.sprite));
		this.target = target.equals("") ? null : new NodeOption(target, new Sprite(Option.getBitmapName(target, "NORMAL"),
				new Position(0, Screen.adjustHeight(- 40)), this.sprite));
		this.priority = priority.equals("") ? null : new NodeOption(priority, new Sprite(Option.getBitmapName(priority, "NORMAL"),
				new Position(Screen.adjustWidth(100), Screen.adjustHeight(- 40)), this.sprite));
		
		this.filters.clear();
		// Filters are ordered by Option.sortFilter before layout, then placed in one row 50 below
		// at x = 75i - 200, so the first is at -200 and the sixth at 175.
		ArrayList<Filter> list = Option.sortFilter(filters);
		for(int i=0;i<list.size();i++) {
			this.filters.add(new NodeOptionFilter(list.get(i).name, new Sprite(Option.getBitmapName(list.get(i).name, "SMALL"),
					new Position(Screen.adjustWidth((i * 75) - 200), Screen.adjustHeight(50)), this.sprite), list.get(i).not));
		}
		
		this.info = createInfo();
	}
	
	/**
	 * Rebuilds every option and the filter row with the same offsets as the constructor and keeps
	 * the existing node sprite, so a layout change must be made in both places.
	 */
	public void edit(String action, String target, String priority, ArrayList<Filter> filters) {
		this.action = action.equals("") ? null : new NodeOption(action, new Sprite(Option.getBitmapName(action, "NORMAL"),
				new Position(Screen.adjustWidth(- 100), Screen.adjustHeight(- 40)), this.sprite));
		this.target = target.equals("") ? null : new NodeOption(target, new Sprite(Option.getBitmapName(target, "NORMAL"),
				new Position(0, Screen.adjustHeight(- 40)), this.sprite));
		this.priority = priority.equals("") ? null : new NodeOption(priority, new Sprite(Option.getBitmapName(priority, "NORMAL"),
				new Position(Screen.adjustWidth(100), Screen.adjustHeight(- 40)), this.sprite));
		
		this.filters.clear();
		ArrayList<Filter> list = Option.sortFilter(filters);
		for(int i=0;i<list.size();i++) {
			this.filters.add(new NodeOptionFilter(list.get(i).name, new Sprite(Option.getBitmapName(list.get(i).name, "SMALL"),
					new Position(Screen.adjustWidth((i * 75) - 200), Screen.adjustHeight(50)), this.sprite), list.get(i).not));
		}
		
		this.info = createInfo();
	}
	
	/**
	 * Returns new Filter copies, so editing the result leaves the node unchanged.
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
		
		// Draws the link circle centred above the node.
		canvas.drawBitmap(Res.get("AITREE_CIRCLE"), sprite.pivot.x - Screen.adjustWidth(25), sprite.posDraw.y - Screen.adjustHeight(75), null);
		
		
		if(this.action != null) this.action.draw(canvas);
		if(this.target != null) this.target.draw(canvas);
		if(this.priority != null) this.priority.draw(canvas);
		// Up to six filters fit the row. With more, the first five are drawn and the sixth slot
		// shows a count of the rest, so nine filters give "+4".
		if(this.filters.size() <= 6) {
			for(NodeOptionFilter filter : filters) { filter.draw(canvas); }
		} else {
			for(int i=0;i<5;i++) { this.filters.get(i).draw(canvas); }
			temp.setTextSize(Screen.adjustHeight(50));
			Task.drawText(canvas, "+" + String.valueOf(filters.size() - 5), Alignment.CENTER, sprite.pivot.x + this.filters.get(5).sprite.pivot.x, sprite.pivot.y + this.filters.get(5).sprite.pivot.y, temp);
		}
	}
	
	public String createInfo() {
		// FORMAT PRINT = ACTION PRIORITY TYPE FILTERS
		String result = "";
		if(this.action != null) result += this.action;
		// Adds "to" after MOVE, SHOOT or SECURE and "from" after FLEE, and only when both action
		// and target are set. For example, action MOVE, priority P, target T and no filters give
		// "MOVE to P T".
		if(this.target != null && this.action != null && (this.action.name.equals("MOVE") || this.action.name.equals("SHOOT") || this.action.name.equals("SECURE"))) { result += " to"; }
		else if(this.target != null && this.action != null && this.action.name.equals("FLEE")) { result += " from"; }
		if(this.priority != null) result += " " + this.priority;
		if(this.target != null) result += " " + this.target;
		// The filter clause names the target, so filters are left out of the text when target is
		// null, even if the list has entries.
		if(this.target != null && this.filters.size() > 0) {
			String resultFilters = "where " + this.target + " condition";
			resultFilters += Option.nodeOptionFilterToInfo(this.filters);
			result += " " + resultFilters;
		}
		return result;
	}
}
