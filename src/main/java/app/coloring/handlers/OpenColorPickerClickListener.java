/*
 * Opens a ColorPickerDialog over the settings activity on each click, after setting the global
 * AppConfig2.colorPickerShown flag.
 */
package app.coloring.handlers;

import android.view.View;

import butterfly.coloring.book.SettingActivity;

import app.coloring.color.ColorPicker;
import app.coloring.color.ColorPickerCallback;
import app.coloring.color.ColorPickerDialog;
import app.coloring.config.AppConfig2;

/**
 * Opens the color picker dialog when clicked.
 */
public class OpenColorPickerClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    /**
     * Constructs a new OpenColorPickerClickListener.
     *
     * @param activity the SettingActivity
     */
    public OpenColorPickerClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The anonymous listener overrides nothing, so the picker gets only the listener's
        // inherited behaviour.
        ColorPicker.ColorPickerListener listener = new ColorPicker.ColorPickerListener() {
        };
        // The flag is set to true on every click, and nothing here resets it.
        AppConfig2.colorPickerShown = true;

        ColorPickerCallback callback = new ColorPickerCallback(activity, listener);
        ColorPickerDialog dialog = new ColorPickerDialog(activity, true, callback);

        dialog.show();
    }
}
