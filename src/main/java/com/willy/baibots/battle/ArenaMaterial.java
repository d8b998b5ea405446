/*
 * Common parent for arena objects, holding index, position, owning arena, type tag and sprite. It
 * also keeps an info string that starts as resetString() and collects appended event text between
 * reads.
 */
package com.willy.baibots.battle;

import com.willy.baibots.framework.Position;
import com.willy.baibots.framework.Sprite;

public abstract class ArenaMaterial {
	public String type;
	public int index;
	public Position pivot;
	public Arena arena;
	public Sprite sprite;
	public ArenaMaterial(int index,Position pivot,Arena arena,String type,Sprite sprite){
		this.index=index;
		this.pivot=pivot;
		this.type=type;
		this.arena=arena;
		this.sprite=sprite;
		info=resetString();
	}
	
	@Override
	public String toString(){
		return resetString();
	}
	
	public abstract void updateHistory(String[] info);
	
	public abstract String resetString();
	
	public String info;
	
	/**
	 * Returns the text gathered since the last call and resets it, or "" when nothing was
	 * appended.
	 */
	public String getAndResetInfo(){
		String getInfo=info;
		info=resetString();
		if(resetString().equals(getInfo))
			getInfo="";
		return getInfo;
	}
	
	public String updateInfo(String newInfo){
		return info+=" "+newInfo;
	}
}
