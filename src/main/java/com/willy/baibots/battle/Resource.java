/*
 * A pickable arena target that counts as existing until it is picked up or secured. The updateData
 * overloads change its position or flags and append a matching token to the info record.
 * updateHistory parses those tokens back and plays the secure sound when a true SECURE token is
 * applied.
 */
package com.willy.baibots.battle;

import android.graphics.Canvas;

import com.willy.baibots.R;
import com.willy.baibots.framework.Position;
import com.willy.baibots.framework.Screen;
import com.willy.baibots.framework.Sprite;
import com.willy.baibots.framework.Task;

public class Resource extends Target {

    /**
     * Copied from GameSetting.resourceSize at construction, so later changes to the setting leave
     * existing resources unchanged.
     */
    public float size = GameSetting.resourceSize;
    public boolean pickUp = false;
    public boolean secure = false;

    public Resource(int index, Position pivot, Arena arena) {
        super(index, pivot, arena, "RESOURCE", new Sprite("RESOURCE", new Position(Screen.adjustWidth(pivot.x), Screen.adjustWidth(pivot.y))));
    }

    public boolean isExist() {
        return !pickUp && !secure;
    }

    public void draw(Canvas canvas) {
        sprite.draw(canvas);
    }

    /**
     * Any label is logged with the coordinates, but only "PIVOT" moves the resource and its
     * sprite.
     */
    public void updateData(String data, Position pivot) {
        if (data.equals("PIVOT")) {
            this.pivot = pivot;
            this.sprite.changePos(new Position(Screen.adjustWidth(pivot.x), Screen.adjustWidth(pivot.y)));
        }
        this.updateInfo(data + ":" + pivot.x + "," + pivot.y);
    }

    /**
     * Only "PICKUP" and "SECURE" change a flag; other labels are still logged but have no effect.
     */
    public void updateData(String data, boolean condition) {
        if (data.equals("PICKUP")) {
            this.pickUp = condition;
        } else if (data.equals("SECURE")) {
            this.secure = condition;
        }
        this.updateInfo(data + ":" + condition);
    }

    @Override
    public String resetString() {
        return "RESOURCE" + " " + index;
    }

    @Override
    public void updateHistory(String[] array) {

        for (String data : array) {
            if (data.contains(":")) {
                String[] dataArray = data.split(":");
                String op = dataArray[0];
                String stringValues = dataArray[1];
                if (op.equals("PIVOT")) {
                    String[] splitCoordinate = stringValues.split(",");
                    float x = Float.valueOf(splitCoordinate[0]);
                    float y = Float.valueOf(splitCoordinate[1]);
                    this.pivot = new Position(x, y);
                    this.sprite.changePos(new Position(Screen.adjustWidth(x), Screen.adjustWidth(y)));
                } else if (op.equals("PICKUP")) {
                    this.pickUp = Boolean.parseBoolean(stringValues);
                } else if (op.equals("SECURE")) {
                    this.secure = Boolean.parseBoolean(stringValues);
                    // The sound plays each time a SECURE:true token is applied, so applying the
                    // same tokens twice plays it twice.
                    if (this.secure) {
                        Task.playSFX(R.raw.secure);
                    }
                }
            }
        }


    }

}
