/*
 * Static tuning values read by the arena objects. fps converts per-second speeds and durations
 * given in seconds into per-frame steps, so changing it rescales both.
 */
package com.willy.baibots.battle;

public class GameSetting {

    public static float baseSize = 200;
    public static float resourceSize = 100;
    public static float laserMove = 800;
    public static float maxLaserDistance = 800;
    public static float shortRange = 300;
    public static float mediumRange = 550;
    public static float longRange = 750;
    public static float resourceHeavy = 25;

    public static int fps = 50;
    public static float size = 4000;
    public static float time = 60000;

}
