/*
 * Moves a laser shot in a straight line each frame and stops it once it travels past
 * maxLaserDistance or touches a bot of another team. Each change is recorded as a text token
 * through updateInfo. updateHistory reads those tokens back ("PIVOT:x,y", "HIT:...",
 * "OUTOFRANGE:...") to restore position and flags without rerunning movement or hit checks.
 */
package com.willy.baibots.battle;

import android.graphics.Canvas;

import com.willy.baibots.framework.Calculate;
import com.willy.baibots.framework.Position;
import com.willy.baibots.framework.Screen;
import com.willy.baibots.framework.Sprite;

public class Bullet extends ArenaMaterial {

    public Position from;
    public Position target;
    public String team;
    public String laserColor;
    public float rotation;
    public boolean outOfRange;
    public boolean hit;

    public Bullet(int index, Position pivot, Position target, String team, String laserColor, float rotation, Arena arena) {
        super(index, pivot, arena, "BULLET", new Sprite("LASER_" + laserColor, new Position(Screen.adjustWidth(pivot.x), Screen.adjustWidth(pivot.y))));
        this.from = pivot;
        // The stored target comes from Calculate.getPositionFromDistance with distance 1000 from
        // the start, and update steps toward this stored point rather than the one passed in.
        this.target = Calculate.getPositionFromDistance(pivot, target, 1000);
        this.team = team;
        this.laserColor = laserColor;
        this.rotation = rotation;
        this.outOfRange = false;
        this.hit = false;
    }

    public void update() {
        if (isExist()) {
            // The step per frame is laserMove / fps, which is 800 / 50 = 16 units at the defaults;
            // the distance from the start is then compared with maxLaserDistance.
            changePos(Calculate.getPositionFromDistance(this.pivot, this.target, GameSetting.laserMove / GameSetting.fps));
            if (Calculate.getDistance2Position(this.from, this.pivot) > GameSetting.maxLaserDistance) {
                setOutOfRange(true);
            }
            // Only a bullet still in range tests for hits. The first living bot of another team
            // whose sprite covers the bullet's sprite pivot takes 30 damage, and the loop stops
            // there, so one bullet hurts at most one bot.
            if (!this.outOfRange) {
                for (Bot b : arena.getBots()) {
                    if (!b.destroyed) {
                        if (!b.team.equals(team)) {
                            if (b.sprite.touchSprite(this.sprite.pivot.x, this.sprite.pivot.y)) {
                                b.gotDamage(30);
                                setHit(true);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    public void draw(Canvas canvas) {
        sprite.draw(canvas, this.rotation);
    }

    public boolean isExist() {
        return !hit && !outOfRange;
    }

    public void setHit(boolean hit) {
        this.hit = hit;
        this.updateInfo("HIT:" + hit);
    }

    public void setOutOfRange(boolean outOfRange) {
        this.outOfRange = outOfRange;
        this.updateInfo("OUTOFRANGE:" + outOfRange);
    }

    public void changePos(Position pivot) {
        this.pivot = pivot;
        // Both x and y go through Screen.adjustWidth, so the sprite is scaled uniformly while
        // pivot stays in arena units.
        this.sprite.changePos(new Position(Screen.adjustWidth(pivot.x), Screen.adjustWidth(pivot.y)));
        this.updateInfo("PIVOT:" + pivot.x + "," + pivot.y);
    }

    @Override
    public String resetString() {
        return "BULLET" + " " + index;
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
                } else if (op.equals("OUTOFRANGE")) {
                    this.outOfRange = Boolean.parseBoolean(stringValues);
                } else if (op.equals("HIT")) {
                    this.hit = Boolean.parseBoolean(stringValues);
                }
            }
        }
    }

}
