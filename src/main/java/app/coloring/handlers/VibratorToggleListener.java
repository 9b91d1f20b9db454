/*
 * Saves the vibrator switch state under the "p_vibrator_open" preference each time the switch
 * changes, using the settings activity as the context.
 */
package app.coloring.handlers;

import android.widget.CompoundButton;

import app.ads.Prefs;
import butterfly.coloring.book.SettingActivity;

/**
 * Listener that saves the vibrator toggle state.
 */
public final class VibratorToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingActivity activity;

    public VibratorToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Prefs.putBoolean(activity, "p_vibrator_open", isChecked);
    }
}
