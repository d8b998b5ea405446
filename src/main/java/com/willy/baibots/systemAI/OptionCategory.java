/*
 * Pairs an option name with its FilterCategory; Option's lookup tables are built from these pairs.
 */
package com.willy.baibots.systemAI;

public class OptionCategory {
    public FilterCategory category;
    public String name;

    public OptionCategory(FilterCategory category, String name) {
        this.category = category;
        this.name = name;
    }
}
