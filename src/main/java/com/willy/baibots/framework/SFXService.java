/*
 * Static sound-effect player built on SoundPool: add loads a list of raw resource ids and records
 * each one's pool sound id, and play looks that up and plays it once at full volume unless muted
 * or paused. FWActivity drives pause and resume from the lifecycle, while mute is a separate
 * setting that add leaves untouched.
 */
package com.willy.baibots.framework;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;

public class SFXService {
    private static ArrayList<SoundData> soundData = new ArrayList<SoundData>();
    private static SoundPool soundPool;
    private static boolean mute, pause;

    public static void initialize() {
        // Clears the sound table with the pool, so play after this finds no id and never reaches
        // the null pool.
        if (soundPool != null) soundPool.release();
        soundPool = null;
        soundData.clear();
        pause = false;
        mute = false;
    }

    public static void add(Context context, ArrayList<Integer> listResId) {
        // Allows up to 32 simultaneous streams. The previous pool is released first.
        if (soundPool != null) soundPool.release();
        soundPool = new SoundPool(32, AudioManager.STREAM_MUSIC, 0);
        pause = false;
        soundData.clear();

        for (int resId : listResId) {
            // SoundPool loads asynchronously, so a sound played right after this may stay silent
            // until loading finishes.
            int soundId = soundPool.load(context, resId, 1);
            soundData.add(new SoundData(resId, soundId));
        }
    }

    public static void play(int resId) {
        if (!mute && !pause) {
            int soundId = getSoundId(resId);

            if (soundId != -1)
                soundPool.play(soundId, 1, 1, 1, 0, 1);
        }
    }

    public static void pause() {
        pause = true;
    }

    public static void resume() {
        pause = false;
    }

    private static int getSoundId(int resId) {
        for (SoundData s : soundData)
            if (s.resId == resId)
                return s.soundId;

        return -1;
    }

    public static void setMute(boolean mute) {
        SFXService.mute = mute;
    }

    public static boolean getMute() {
        return mute;
    }

    public static class SoundData {
        public int resId, soundId;

        public SoundData(int resId, int soundId) {
            this.resId = resId;
            this.soundId = soundId;
        }

        public String toString() {
            return resId + "-" + soundId;
        }
    }

    public String toString() {
        String result = "";

        for (SoundData s : soundData)
            result += s.toString() + "\n";

        return result;
    }
}
