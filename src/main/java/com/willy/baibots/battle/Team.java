/*
 * Tracks a team's score and builds a space-separated info string that starts with "TEAM name" and
 * gains one "op:value" token per update; updateHistory restores the score from such tokens.
 */
package com.willy.baibots.battle;

public class Team {

    public String name;
    public int score;
    public String info;

    public Team(String name) {
        this.name = name;
        this.score = 0;
        this.info = resetString();
    }

    public void updateData(String data, int value) {
        if (data.equals("SCORE")) {
            this.score = value;
        }
        this.updateInfo(data + ":" + value);
    }

    public String updateInfo(String info) {
        this.info = this.info + " " + info;
        return this.info;
    }

    /**
     * Returns the accumulated string and starts over. When nothing was appended since the last
     * reset, it returns an empty string, so a bare "TEAM A" yields "".
     */
    public String getAndResetInfo() {
        String getInfo = info;
        info = resetString();
        if (resetString().equals(getInfo)) {
            getInfo = "";
        }
        return getInfo;
    }


    public void updateHistory(String[] array) {
        // Tokens without a colon, such as the leading "TEAM name" words, are skipped.
        for (String data : array) {
            if (data.contains(":")) {
                String[] dataArray = data.split(":");
                String op = dataArray[0];
                String stringValues = dataArray[1];
                if (op.equals("SCORE")) {
                    this.score = Integer.valueOf(stringValues);
                }
            }
        }
    }

    public String resetString() {
        return "TEAM" + " " + name;
    }

    @Override
    public String toString() {
        return resetString();
    }

}
