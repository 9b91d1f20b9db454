package app.ui.adapters;

/**
 * Supplies the holder's current swatch color as an Integer, read from the view on every call.
 */
public class HolderCallback implements f.b.a.f0.e_2<Integer> {
    public final ColorPaletteAdapter.ColorViewHolder holder;

    public HolderCallback(ColorPaletteAdapter.ColorViewHolder holder) {

        this.holder = holder;
    }

    @Override
    public Integer a(f.b.a.f0.b<Integer> frameInfo) {
        return holder.colorPickView.getScolor();
    }
}
