package com.willy.baibots.framework;

import java.io.Serializable;

/**
 * A mutable point. Its text form is "x,y": battle history lines are split on spaces and ':', so it
 * holds neither.
 */
public class Position implements Serializable {
    public float x, y;

    public Position(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static Position valueOf(String s) {
        String[] split = s.split(",");
        return new Position(Float.valueOf(split[0]), Float.valueOf(split[1]));
    }

    public String toString() {
        return x + "," + y;
    }
}
