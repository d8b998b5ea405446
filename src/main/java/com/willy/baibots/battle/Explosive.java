/*
 * Runs an explosion animation timed in frames. update counts up to fps * 2.5 frames (125 at 50
 * fps), then marks the animation finished, and logs the counter on each counted frame through
 * updateInfo. The frame image is chosen only in updateHistory, which maps a restored counter to
 * one of five bitmaps in half-second slices.
 */
package com.willy.baibots.battle;

import android.graphics.Canvas;

import com.willy.baibots.framework.Position;
import com.willy.baibots.framework.Screen;
import com.willy.baibots.framework.Sprite;

public class Explosive extends ArenaMaterial {

    public int counterExplosive = 0;
    public boolean finishAnimation = false;

    public Explosive(int index, Position pivot, Arena arena) {
        super(index, pivot, arena, "EXPLOSIVE", new Sprite("EXPLOSIVE_1", new Position(Screen.adjustWidth(pivot.x), Screen.adjustWidth(pivot.y))));
    }

    public void draw(Canvas canvas) {
        sprite.draw(canvas);
    }

    public void update() {
        // Once the animation is finished or the limit is reached, the counter stops changing and
        // later calls add no info tokens.
        if (counterExplosive < GameSetting.fps * 2.5 && !finishAnimation) {
            counterExplosive++;
            // On the frame that reaches the limit, FINISH is logged before the final
            // COUNTEREXPLOSIVE token.
            if (counterExplosive >= GameSetting.fps * 2.5) {
                setFinishAnimation(true);
            }
            this.updateInfo("COUNTEREXPLOSIVE:" + counterExplosive);
        }
    }

    public void setFinishAnimation(boolean finishAnimation) {
        this.finishAnimation = finishAnimation;
        this.updateInfo("FINISH:" + finishAnimation);
    }

    @Override
    public String resetString() {
        return "EXPLOSIVE" + " " + index;
    }

    @Override
    public void updateHistory(String[] array) {
        // Tokens without a colon, such as the leading "EXPLOSIVE index" words, are skipped.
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
                } else if (op.equals("FINISH")) {
                    this.finishAnimation = Boolean.parseBoolean(stringValues);
                } else if (op.equals("COUNTEREXPLOSIVE")) {
                    this.counterExplosive = Integer.valueOf(stringValues);
                    // Each half second (fps * 0.5 = 25 frames at 50 fps) selects the next image.
                    // For example, counter 60 is not below 25 or 50 but is below 75, so
                    // EXPLOSIVE_3 is shown. A count of fps * 2.5 or more keeps the current image,
                    // and the name checks avoid reloading a bitmap that is already shown.
                    if (this.counterExplosive < GameSetting.fps * 0.5) {
                        if (!this.sprite.bmpname.equals("EXPLOSIVE_1")) {
                            this.sprite.changeBmp("EXPLOSIVE_1");
                        }
                    } else if (this.counterExplosive < GameSetting.fps * 1) {
                        if (!this.sprite.bmpname.equals("EXPLOSIVE_2")) {
                            this.sprite.changeBmp("EXPLOSIVE_2");
                        }
                    } else if (this.counterExplosive < GameSetting.fps * 1.5) {
                        if (!this.sprite.bmpname.equals("EXPLOSIVE_3")) {
                            this.sprite.changeBmp("EXPLOSIVE_3");
                        }
                    } else if (this.counterExplosive < GameSetting.fps * 2) {
                        if (!this.sprite.bmpname.equals("EXPLOSIVE_4")) {
                            this.sprite.changeBmp("EXPLOSIVE_4");
                        }
                    } else if (this.counterExplosive < GameSetting.fps * 2.5) {
                        if (!this.sprite.bmpname.equals("EXPLOSIVE_5")) {
                            this.sprite.changeBmp("EXPLOSIVE_5");
                        }
                    }
                }
            }
        }
    }
}
