package app.coloring.color;

import android.app.Activity;

/**
 * Receives the colour picked in a ColorPickerDialog and hands it on to the listener.
 */
public class ColorPickerCallback {
    public final ColorPicker.ColorPickerListener listener;

    public ColorPickerCallback(Activity activity, ColorPicker.ColorPickerListener listener) {
        this.listener = listener;
    }

    public void onColorPicked(int color) {
        listener.onColorPicked(color);
    }
}
