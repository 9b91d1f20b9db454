/*
 * Builds, in onCreate, a five-column grid of ten fixed colour swatches, each 48 dp square, as the
 * dialog's content. Tapping a swatch passes its ARGB value to the callback and then dismisses the
 * dialog, so each showing yields at most one pick.
 */
package app.coloring.color;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;

import app.ads.Analytics;

/**
 * A grid of colour swatches. A tap hands the swatch colour to the callback and closes the dialog.
 */
public class ColorPickerDialog extends Dialog {
    /**
     * Ten opaque ARGB values, filling two rows of five.
     */
    public static final int[] COLORS = {0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047,
            0xFF00ACC1, 0xFF1E88E5, 0xFF8E24AA, 0xFF6D4C41, 0xFF000000, 0xFFFFFFFF};
    public final ColorPickerCallback callback;

    public ColorPickerDialog(Activity activity, boolean cancelable, ColorPickerCallback callback) {
        super(activity);
        setCancelable(cancelable);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(5);
        // Converted once, so every swatch has the same pixel size on each side.
        int size = Analytics.dpToPx(getContext(), 48);
        for (final int color : COLORS) {
            View swatch = new View(getContext());
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs before dismiss, while the dialog is still showing.
                    callback.onColorPicked(color);
                    dismiss();
                }
            });
            // Adding with width and height gives each swatch a fixed square cell in the grid.
            grid.addView(swatch, size, size);
        }
        setContentView(grid);
    }
}
