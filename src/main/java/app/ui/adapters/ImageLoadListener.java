package app.ui.adapters;

import f.d.a.m.s.r;

/**
 * Load listener that ignores its holder and returns false from both callbacks.
 */
public class ImageLoadListener implements f.d.a.q.d_2 {
    public ImageLoadListener(MoreDataListAdapter.MoreItemViewHolder holder) {
    }

    @Override
    public boolean b(Object resource, Object model, f.d.a.q.h.i_2 target, f.d.a.m.a dataSource, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean a(r exception, Object model, f.d.a.q.h.i_2 target, boolean isFirstResource) {
        return false;
    }
}
