/*
 * Static 2D geometry helpers in screen coordinates, where y grows downward and headings are
 * degrees clockwise from straight up; getRotation2Position produces such a heading and
 * getPositionFromRotation steps along one.
 */
package com.willy.baibots.framework;

public class Calculate {
    public static Position getPositionFromRotation(Position pos1, float rotate, float targetDistance) {
        float x1 = pos1.x;
        float y1 = pos1.y;

        // Shifting by 90 makes 0 point up: rotate 0 gives cos 0 and sin -1, so the point lands
        // targetDistance above pos1.
        float rotate2 = rotate - 90;

        float cos = (float) Math.cos(Math.toRadians(rotate2));
        float sin = (float) Math.sin(Math.toRadians(rotate2));

        // Zeroes the term that should vanish near multiples of 90 degrees, hiding rounding error;
        // the negative branches exist because Java's % keeps the sign of rotate2.
        if (rotate2 % 180 > 89.9 && rotate2 % 180 < 90.1)
            cos = 0;
        else if (rotate2 < 0 && (-1 * rotate2) % 180 > 89.9 && (-1 * rotate2) % 180 < 90.1)
            cos = 0;
        else if (rotate2 % 180 >= 0 && rotate2 % 180 < 0.1)
            sin = 0;
        else if (rotate2 < 0 && (-1 * rotate2) % 180 >= 0 && (-1 * rotate2) % 180 < 0.1)
            sin = 0;
        else if (rotate2 % 180 > 179.9 && rotate2 % 180 <= 180)
            sin = 0;
        else if (rotate2 < 0 && (-1 * rotate2) % 180 > 179.9 && (-1 * rotate2) % 180 <= 180)
            sin = 0;


        float x = x1 + (targetDistance) * cos;
        float y = y1 + (targetDistance) * sin;

        return new Position(x, y);
    }

    public static Position getPositionFromDistance(Position pos1, Position pos2, float targetDistance) {
        float distance = getDistance2Position(pos1, pos2);

        float x1 = pos1.x;
        float y1 = pos1.y;
        float x2 = pos2.x;
        float y2 = pos2.y;

        // From (0,0) toward (3,4) with targetDistance 2: distance 5, divisor 2.5, result (1.2,
        // 1.6); identical points give 0/0 and NaN coordinates.
        float result_x = ((x2 - x1) / (distance / targetDistance)) + x1;
        float result_y = ((y2 - y1) / (distance / targetDistance)) + y1;

        return new Position(result_x, result_y);
    }

    public static float getDistance2Position(Position pos1, Position pos2) {
        float x1 = pos1.x;
        float y1 = pos1.y;
        float x2 = pos2.x;
        float y2 = pos2.y;

        return (float) Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
    }

    public static float getRotation2Position(Position pos1, Position pos2) {
        float x1 = pos1.x;
        float y1 = pos1.y;
        float x2 = pos2.x;
        float y2 = pos2.y;

        // A point to the right gives atan(-infinity) = -90, negated to 90; to the left gives -90
        // plus 360 = 270; below gets 180 added, so results fall in 0 to 360.
        float rotate = (float) Math.toDegrees(Math.atan((x1 - x2) / (y1 - y2))) * -1;

        if (x2 - x1 == 0 && y2 - y1 < 0)
            rotate = 0;
        else if (y2 - y1 > 0)
            rotate = rotate + 180;
        else if (x2 - x1 < 0 && y2 - y1 <= 0)
            rotate = rotate + 360;

        return rotate;
    }
}
