/*
 * A Glide request listener that keeps no state; it ignores the holder it is given and returns
 * false from both callbacks, so Glide itself still puts the loaded image or the error drawable on
 * the target.
 */
package app.ui.adapters;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener {
    public ImageLoadListener(MoreDataListAdapter.MoreItemViewHolder holder) {
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        return false;
    }
}
