/*
 * Abstract arena object that only forwards construction to ArenaMaterial and requires subclasses
 * to define isExist.
 */
package com.willy.baibots.battle;

import com.willy.baibots.framework.Position;
import com.willy.baibots.framework.Sprite;

public abstract class Target extends ArenaMaterial {

    public Target(int index, Position pivot, Arena arena, String type, Sprite sprite) {
        super(index, pivot, arena, type, sprite);
    }

    public abstract boolean isExist();

}
