/*
 * Key/value pair that keeps every value as text, converting booleans, floats and ints with
 * String.valueOf; toString joins key and value with one space.
 */
package com.willy.baibots.framework;

public class Data {
    public String key;
    public String value;

    public Data(String key, boolean value) {
        this.key = key;
        this.value = String.valueOf(value);
    }

    public Data(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public Data(String key, float value) {
        this.key = key;
        this.value = String.valueOf(value);
    }

    public Data(String key, int value) {
        this.key = key;
        this.value = String.valueOf(value);
    }

    public String toString() {
        return key + " " + value;
    }
}
