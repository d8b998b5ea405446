/*
 * Name/value pair holding its value as text, converting float and int arguments with
 * String.valueOf; the String constructor keeps the given reference.
 */
package com.willy.baibots.framework;

public class IntentExtra {
    public String name;
    public String value;

    public IntentExtra(String name, float value) {
        this.name = name;
        this.value = String.valueOf(value);
    }

    public IntentExtra(String name, int value) {
        this.name = name;
        this.value = String.valueOf(value);
    }

    public IntentExtra(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
