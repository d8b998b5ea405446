/*
 * Placement choices for drawn labels; FWButton's aligned draw handles five of them.
 */
package com.willy.baibots.framework;

public enum Alignment {
    CENTER,
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    TOPLEFT,
    TOPMIDDLE,
    TOPRIGHT,
    BOTTOMLEFT,
    BOTTOMMIDDLE,
    BOTTOMRIGHT,

}
