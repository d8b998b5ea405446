/*
 * Key paired with a list of strings; the ArrayList constructor keeps the caller's list object, so
 * later edits to it show here, while the other two fill a fresh list.
 */
package com.willy.baibots.framework;

import java.util.ArrayList;

public class ListData {
    public String key;
    public ArrayList<String> value = new ArrayList<String>();

    public ListData(String key, String value1, String value2) {
        this.key = key;
        value.clear();
        value.add(value1);
        value.add(value2);
    }

    public ListData(String key, ArrayList<String> value) {
        this.key = key;
        this.value = value;
    }

    public ListData(String key, String[] value) {
        this.key = key;
        this.value.clear();

        for (String s : value)
            this.value.add(s);
    }
}
