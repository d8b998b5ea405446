/*
 * Pairs an integer time with a list of info strings and is Serializable; the constructor stores
 * the passed list itself.
 */
package com.willy.baibots.battle;

import java.io.Serializable;
import java.util.ArrayList;

public class History implements Serializable {

    public int time;
    public ArrayList<String> info = new ArrayList<String>();

    public History(int time, ArrayList<String> info) {
        this.time = time;
        this.info = info;
    }

}
