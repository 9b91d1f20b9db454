/*
 * Item callback for a promoted-app list that hands the tapped entry's package name and link to
 * ThirdTabFragment.openApp.
 */
package app.ui;

import app.ui.adapters.MoreDataListAdapter;

import butterfly.coloring.book.item.MoreData;

public class MoreItemClickListener implements MoreDataListAdapter.ItemClickCallback {

    public final ThirdTabFragment fragment;

    public MoreItemClickListener(ThirdTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(MoreData more) {
        fragment.openApp(more.getPackageName(), more.getLink());
    }

}
