/*
 * Represents a filter option that keeps its negation flag and, when negated, an overlay icon. It
 * converts back to a Filter, prints like one, and can be expanded into several filters through
 * Option.splitFilter.
 */
package com.willy.baibots.systemAI;

import android.graphics.Canvas;

import com.willy.baibots.framework.Position;
import com.willy.baibots.framework.Sprite;

import java.io.Serializable;
import java.util.ArrayList;

public class NodeOptionFilter extends NodeOption implements Serializable{
	// VARIABLE
	public boolean not;
	public Sprite spriteNot;
	
	// CONSTRUCTOR
	public NodeOptionFilter(String name, Sprite sprite, boolean not) {
		super(name, sprite);
		this.not = not;
		
		this.spriteNot = null;
		if(not) {
			// The overlay is placed at offset 0,0 relative to the filter's own sprite, so it draws
			// over the filter icon.
			this.spriteNot = new Sprite("ICON_SMALL_NOT", new Position(0, 0), sprite);
		}
	}
	
	// METHOD
	public Filter getFilter() {
		return  new Filter(this.name, this.not);
	}
	
	/**
	 * An empty split result returns a list holding this same object. Otherwise each part becomes a
	 * new object sharing this sprite, so all parts draw at the same spot.
	 */
	public ArrayList<NodeOptionFilter> splitFilter() {
		ArrayList<NodeOptionFilter> newFilters = new ArrayList<NodeOptionFilter>();
        
        ArrayList<Filter> filters = Option.splitFilter(getFilter());
        if(filters.size() == 0) newFilters.add(this);
        for(Filter f : filters) { newFilters.add(new NodeOptionFilter(f.name, this.sprite, f.not)); }
        
        return newFilters;
	}
	
	// DRAW METHOD
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if(this.not && this.spriteNot != null) this.spriteNot.draw(canvas);
	}

	// METHOD
	@Override
	public String toString() { 
		// Gives the same text as Filter.toString, with "NOT " before the name when negated.
		return getFilter().not() + this.name; 
	}
}
