/*
 * Holds one achievement's key, current counter, target and label; achieve() reports it complete
 * only when the counter exactly equals the target.
 */
package com.willy.baibots.achievementActivity;

public class AchievementData {

    public int key;
    public int value;
    public String desc;
    public int targetValue;

    public AchievementData(int key, int value, int targetValue, String desc)
    {
        this.key = key;
        this.value = value;
        this.desc = desc;
        this.targetValue = targetValue;
    }

    public boolean achieve()
    {
        if (value == targetValue)
            return true;
        else
            return false;
    }
}
