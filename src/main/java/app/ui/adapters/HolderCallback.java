/*
 * Feeds a Lottie color property from a palette holder, returning the swatch's current brush color
 * on every frame it is asked for.
 */
package app.ui.adapters;

public class HolderCallback implements com.airbnb.lottie.value.SimpleLottieValueCallback<Integer> {
    public final ColorPaletteAdapter.ColorViewHolder holder;

    public HolderCallback(ColorPaletteAdapter.ColorViewHolder holder) {

        this.holder = holder;
    }

    @Override
    public Integer getValue(com.airbnb.lottie.value.LottieFrameInfo<Integer> frameInfo) {
        return holder.colorPickView.getBrushColor();
    }
}
