/*
 * Lists the filter categories; sort() builds a new array in declaration order on each call, and
 * toString returns the constant's name.
 */
package com.willy.baibots.systemAI;

public enum FilterCategory {
	NUMBER, RESOURCE, RANGE, HEALTH, SHIELD;
	
	public static FilterCategory[] sort() {
		FilterCategory filterCategories[] = {NUMBER, RESOURCE, RANGE, HEALTH, SHIELD };
		return filterCategories;
	}
	
	@Override
	public String toString() { return super.toString(); }
}
