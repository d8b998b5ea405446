/*
 * Holds a filter name with a negation flag; toString puts "NOT " before the name when negated, so
 * name X with not true prints "NOT X".
 */
package com.willy.baibots.systemAI;

public class Filter {
	// Variable
	public String name;
	public boolean not;

	// Constructor
	public Filter(String name, boolean not) {
		this.name = name;
		this.not = not;
	}
	
	// Method
	public String not() {
		return this.not ? "NOT " : "";
	}
	
	@Override
	public String toString() {
		return not() + this.name;
	}
}
