/*
 * Builds the settings screen: a back button, three switches tied to preference keys, and five rows
 * each handing its click to a handler given this activity. A switch's default must match the
 * default its reader uses. PaintGame reads p_auto_switch_color with true and PaintingAdapter reads
 * p_hide_colored_open with false, so change both sides together. Otherwise a fresh install would
 * show a switch state that differs from the behaviour.
 */
package butterfly.coloring.book;

import android.os.Bundle;
import android.widget.CompoundButton;

import app.ads.Prefs;
import app.coloring.handlers.AutoSwitchColorToggleListener;
import app.coloring.handlers.ClearSavedDataClickListener;
import app.coloring.handlers.FeedbackClickListener;
import app.coloring.handlers.FinishClickListener;
import app.coloring.handlers.HideColoredToggleListener;
import app.coloring.handlers.ImmersiveActivity;
import app.coloring.handlers.OpenColorPickerClickListener;
import app.coloring.handlers.SettingsClickListener;
import app.coloring.handlers.ShowDialogClickListener;
import app.coloring.handlers.VibratorToggleListener;

/**
 * The settings screen: one row per handler. Each switch shows the stored value, with the default its reader uses.
 */
public class SettingActivity extends ImmersiveActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.btn_back).setOnClickListener(new FinishClickListener(this));
        // Vibration and auto color switch default on; hiding coloured pictures defaults off.
        bindSwitch(R.id.switch_vibrator, "p_vibrator_open", true, new VibratorToggleListener(this));
        bindSwitch(R.id.switch_auto_switch_color, "p_auto_switch_color", true, new AutoSwitchColorToggleListener(this));
        bindSwitch(R.id.switch_hide_colored, "p_hide_colored_open", false, new HideColoredToggleListener(this));
        findViewById(R.id.row_shading).setOnClickListener(new ShowDialogClickListener(this));
        findViewById(R.id.row_color_picker).setOnClickListener(new OpenColorPickerClickListener(this));
        findViewById(R.id.row_clear_saved_data).setOnClickListener(new ClearSavedDataClickListener(this));
        findViewById(R.id.row_feedback).setOnClickListener(new FeedbackClickListener(this));
        findViewById(R.id.row_app_settings).setOnClickListener(new SettingsClickListener(this));
    }

    /**
     * The value is set before the listener, so showing it stores nothing.
     */
    private void bindSwitch(int id, String key, boolean def, CompoundButton.OnCheckedChangeListener listener) {
        // Each id must belong to a CompoundButton subclass such as a Switch, or this cast throws.
        CompoundButton button = (CompoundButton) findViewById(id);
        button.setChecked(Prefs.getBoolean(this, key, def));
        button.setOnCheckedChangeListener(listener);
    }
}
