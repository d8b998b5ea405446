package com.willy.baibots.framework;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Static background-music player: one looping track at a time, with a global mute that holds
 * across track changes.
 */
public class BGMService {
    private static MediaPlayer player;
    private static int playingId;
    private static boolean mute;

    public static void initialize() {
        destroy();
        mute = false;
    }

    /**
     * The track already playing keeps playing; another one replaces it.
     */
    public static void change(Context context, int resId) {
        if (player != null && playingId == resId) return;
        destroy();
        player = MediaPlayer.create(context, resId);
        if (player == null) return;
        playingId = resId;
        player.setLooping(true);
        applyVolume();
        player.start();
    }

    public static void pause() {
        if (player != null && player.isPlaying()) player.pause();
    }

    public static void resume() {
        if (player != null && !player.isPlaying()) player.start();
    }

    public static void destroy() {
        if (player != null) player.release();
        player = null;
        playingId = 0;
    }

    public static void setMute(boolean mute) {
        BGMService.mute = mute;
        applyVolume();
    }

    public static boolean getMute() {
        return mute;
    }

    private static void applyVolume() {
        float volume = mute ? 0 : 1;
        if (player != null) player.setVolume(volume, volume);
    }
}
