/*
 * Forwards taps on one row to its adapter's clickCallback with the item captured at bind time, and
 * does nothing while that callback is null.
 */
package app.ui.adapters;

import android.view.View;

import butterfly.coloring.book.item.MoreData;

public class MoreItemClickListener implements View.OnClickListener {
    public final MoreDataListAdapter.MoreItemViewHolder holder;
    public final MoreData data;

    public MoreItemClickListener(MoreDataListAdapter.MoreItemViewHolder holder, MoreData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View p1) {
        if (holder.outer.clickCallback != null) {
            holder.outer.clickCallback.onItemClick(data);
        }
    }
}
