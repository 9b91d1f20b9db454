package app.coloring.color;

/**
 * Holds the type told of a picked colour.
 */
public class ColorPicker {

    /**
     * Told of each picked colour; does nothing unless overridden.
     */
    public interface ColorPickerListener {
        default void onColorPicked(int color) {
        }
    }
}
