/*
 * Lazily creates one shared player whose tone generator plays short beeps on the music stream at
 * volume 60 of 100.
 */
package app.ads;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Plays the short sound effects.
 */
public class SoundPlayer {

    public static SoundPlayer instance;
    public final ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 60);

    /**
     * Synchronized so two threads cannot each create a player; the context is not used.
     */
    public static synchronized SoundPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    /**
     * Sound 1 is the tap of a filled area.
     */
    public void play(int soundId) {
        // Any id other than 1 plays the acknowledge tone; each tone lasts 80 ms.
        toneGenerator.startTone(soundId == 1 ? ToneGenerator.TONE_PROP_BEEP : ToneGenerator.TONE_PROP_ACK, 80);
    }
}
