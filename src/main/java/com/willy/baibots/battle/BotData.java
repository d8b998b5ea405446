/*
 * Holds a static list of named integer stats for the one bot type it knows, "ASSAULT".
 * initializeData refills that list, and get hands out the same shared list, so callers see
 * whatever the last initialization left, or an empty list before it has run.
 */
package com.willy.baibots.battle;

import com.willy.baibots.framework.Data;

import java.util.ArrayList;

public class BotData {

    private static ArrayList<Data> assaultData = new ArrayList<Data>();

    public static void initializeData() {
        // Clearing first keeps repeated initialization from appending duplicate entries.
        assaultData.clear();
        assaultData.add(new Data("MaxHealth", 100));
        assaultData.add(new Data("MaxShield", 100));
        assaultData.add(new Data("MoveSpeed", 100));
        assaultData.add(new Data("RotateSpeed", 180));
        assaultData.add(new Data("Size", 90));
        assaultData.add(new Data("CtrShoot", (int) 1));
        assaultData.add(new Data("CtrRegenShield", (int) 3));
        assaultData.add(new Data("PSSShortRange", 90));
        assaultData.add(new Data("PSSMediumRange", 70));
        assaultData.add(new Data("PSSLongRange", 50));
    }

    public static ArrayList<Data> get(String botType) {
        if (botType.equals("ASSAULT")) {
            return assaultData;
        } else {
            // Any other type gets a new empty list, not null.
            return new ArrayList<Data>();
        }
    }

}
