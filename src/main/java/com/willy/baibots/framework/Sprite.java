/*
 * Holds a bitmap's resource name, a center point (pivot) and a top-left draw point (posDraw), kept
 * half the bitmap's size apart; changePos and changeDraw each set one and recompute the other.
 * Sprites can chain through parent, and drawing offsets posDraw by the summed pivots of the
 * ancestors, so a child is placed relative to its parent's center.
 */
package com.willy.baibots.framework;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.io.Serializable;

public class Sprite implements Serializable {
	
	public String bmpname;
	public Position pivot, posDraw;
	public float width, height; //width dan height dari bmp yg di load
	public Sprite parent; //buat penggabungan sprite secara scene
	public String name;
	
	public Sprite(String bmpname, Position pivot) {
		this.bmpname = bmpname;
		this.pivot = pivot;
		// Res must already hold bmpname, because the size is read from the loaded bitmap here; a
		// 100×40 bitmap at pivot (500,300) gets posDraw (450,280).
		width = Res.get(bmpname).getWidth();
		height = Res.get(bmpname).getHeight();
		this.posDraw = new Position(pivot.x - width/2, pivot.y - height/2);
	    name = "";
	    parent = null;
	}

    public Sprite(String bmpname, Position pivot, String name) {
        this.bmpname = bmpname;
        this.pivot = pivot;
        width = Res.get(bmpname).getWidth();
        height = Res.get(bmpname).getHeight();
        this.posDraw = new Position(pivot.x - width/2, pivot.y - height/2);
        this.name = name;
        parent = null;
    }

    public Sprite(String bmpname, Position pivot, String name, Sprite parent) {
        this.bmpname = bmpname;
        this.pivot = pivot;
        width = Res.get(bmpname).getWidth();
        height = Res.get(bmpname).getHeight();
        this.posDraw = new Position(pivot.x - width/2, pivot.y - height/2);
        this.name = name;
        this.parent = parent; //nama dulu constructorny baru parentny
    }
	
	public Sprite(String bmpname, Position pivot, Sprite parent) {
		this.bmpname = bmpname;
		this.pivot = pivot;
		width = Res.get(bmpname).getWidth();
		height = Res.get(bmpname).getHeight();
		this.posDraw = new Position(pivot.x - width/2, pivot.y - height/2);
		this.name = "";
		this.parent = parent;
	}
	
	public void changePos(Position pivot) {
		this.pivot = pivot;
		posDraw = new Position(pivot.x - width/2, pivot.y - height/2);

	}
	
	public void changeDraw(Position posDraw) {
		this.posDraw = posDraw;
		pivot = new Position(posDraw.x + width/2, posDraw.y + height/2);
	}
	
	/**
	 * Only the name changes; width, height and posDraw keep the earlier bitmap's measurements.
	 */
	public void changeBmp(String bmpname) { 
		this.bmpname = bmpname;
	}
	public boolean touchSprite(float tx, float ty) {
		// Strict comparisons leave points that lie on the border outside the sprite.
		return posDraw.x < tx && tx < posDraw.x + width
                &&  posDraw.y < ty && ty < posDraw.y + height;
	}
	
	public void draw(Canvas c) {
		Position p = getParent();
		c.drawBitmap(Res.get(bmpname),
               p.x + posDraw.x, p.y + posDraw.y
               ,null);
	}
	
	public void draw(Canvas c, float rotateRate) {
		Position p = getParent();
		Matrix matrix = new Matrix();

		// Moves the bitmap's center to the origin, rotates by rotateRate degrees, moves it back,
		// then places it, so the sprite spins about its own center.
		matrix.postTranslate(-width/2, -height/2);
		matrix.postRotate(rotateRate);
		matrix.postTranslate(width/2, height/2);
		matrix.postTranslate(p.x + posDraw.x, p.y + posDraw.y);

		c.drawBitmap(Res.get(bmpname), matrix, null);
	}
	
	/**
	 * Sums the pivots of each ancestor, not their posDraw, up to the root; a sprite with no parent
	 * gets (0,0).
	 */
	public Position getParent() {
		Position p = new Position(0,0);
		Sprite s = parent;
		while(s != null) {
			p.x += s.pivot.x;
			p.y += s.pivot.y;
			s = s.parent;
		}
		return p;
	}


}
