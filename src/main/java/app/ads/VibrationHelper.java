/*
 * Plays tap feedback, with two independent switches that both default to on: "p_vibrator_open"
 * turns on vibration for millis, and "sp:sound:eff" turns on sound 1.
 */
package app.ads;

import android.content.Context;
import android.os.Vibrator;

public class VibrationHelper {

    public static void playFeedback(Context context, long millis) {
        if (Prefs.getBoolean(context, "p_vibrator_open", true)) {
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(millis);
        }
        if (Prefs.getBoolean(context, "sp:sound:eff", true)) {
            SoundPlayer.getInstance(context).play(1);
        }
    }
}
