/*
 * Forms the base for every tree node, with an index, a pivot in unscaled coordinates, a type
 * string such as "ACTION" or "ROOT", display text in info, and links to parents and children. Each
 * of the add and remove link methods updates both sides, so a child lists its parent whenever the
 * parent lists it. Subclasses set sprite after this constructor runs, and changePos and draw rely
 * on it being set.
 */
package com.willy.baibots.systemAI;

import android.graphics.Canvas;

import com.willy.baibots.framework.FWButton;
import com.willy.baibots.framework.Position;
import com.willy.baibots.framework.Screen;

import java.io.Serializable;
import java.util.ArrayList;

public class Node implements Serializable {
	// VARIABLE
	public ArrayList<Node> parent;
	public ArrayList<Node> children;
	public int index;
	public Position pivot;
	public String type;
	
	public FWButton sprite;
	public String info;

	// CONSTRUCTOR
	public Node(Position pivot, int index, String type) {
		this.parent = new ArrayList<Node>();
		this.children = new ArrayList<Node>();
		
		this.index = index;
		this.pivot = pivot;
		this.type = type;
		
		this.sprite = null;
		this.parent.clear();
		this.children.clear();
		
		this.info = "";
	}

	// METHOD
	public void addChildren(Node newChildren) {
		this.children.add(newChildren);
		newChildren.parent.add(this);
	}
	
	public void removeChildren(Node oldChildren) {
		this.children.remove(oldChildren);
		oldChildren.parent.remove(this);
	}
	
	public void removeParent(Node oldParent) {
		this.parent.remove(oldParent);
		oldParent.children.remove(this);
	}
	
	public void removeAllChildren() {
		// Iterate over a copy, removeParent modifies this.children
		for(Node n : new ArrayList<Node>(this.children)) {
			n.removeParent(this);
		}
	}
	
	public void removeAllParent() {
		// Iterate over a copy, removeChildren modifies this.parent
		for(Node n : new ArrayList<Node>(this.parent)) {
			n.removeChildren(this);
		}
	}
	
	// DRAW METHOD
	public void changePos(Position pivot) {
		// Stores the unscaled pivot but moves the sprite to screen coordinates through
		// Screen.adjustWidth and adjustHeight, the same scaling the subclass constructors use.
		this.pivot = pivot;
		this.sprite.changePos(new Position(Screen.adjustWidth(pivot.x), Screen.adjustHeight(pivot.y)));
	}
	
	public void draw(Canvas canvas) {
		this.sprite.draw(canvas);
	}
}
