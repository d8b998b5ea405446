/*
 * Wraps a list of NodeOptionFilter objects. getFilters turns each entry into a new Filter built
 * from its name and flag. get() with no argument returns the live list, so changes made through it
 * change this object.
 */
package com.willy.baibots.systemAI;

import java.util.ArrayList;

public class ListNodeOptionFilter {
	private ArrayList<NodeOptionFilter> list;
	
	public ListNodeOptionFilter() {
		list = new ArrayList<NodeOptionFilter>();
	}
	
	public void add(NodeOptionFilter x) {
		list.add(x);
	}
	
	public ArrayList<Filter> getFilters() {
		ArrayList<Filter> result = new ArrayList<Filter>();
		for(NodeOptionFilter x : list) {
			result.add(x.getFilter());
		}
		return result;
	}
	
	public NodeOptionFilter get(int index) {
		return list.get(index);
	}
	
	public void clear() {
		list.clear();
	}
	
	public ArrayList<NodeOptionFilter> get() {
		return list;
	}
	
	public int size() {
		return list.size();
	}
}
