/*
 * Handles the network reply for the promoted-app list. It parses the JSON array into MoreData and
 * stores it in MoreProvider. Then, on the main thread, it sorts the list through the fragment,
 * replaces the adapter items and resizes the grid.
 */
package app.ui;

import android.app.Activity;

import app.ui.adapters.MoreDataAdapter;

import butterfly.coloring.book.http.Request;
import butterfly.coloring.book.item.MoreData;
import butterfly.coloring.book.item.MoreProvider;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class MoreDataCallback implements Request.Callback {

    public final MoreFragment fragment;

    public MoreDataCallback(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String content) {
        List<MoreData> moreDataList = JSON.parseArray(content, MoreData.class);
        MoreProvider.getInstance().setMoreDataList(moreDataList);
        // Adapter items and views must change on the main thread. A fragment that has left its
        // screen has no activity and nothing to show.
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MoreDataAdapter adapter = fragment.moreAdapter;
                // Sorting with initialize false may store a new count and post a UIModify event.
                // It also replaces the MoreProvider list with the sorted one.
                List<MoreData> sortedList = fragment.sortMoreData(moreDataList, false);
                adapter.items.clear();
                adapter.items.addAll(sortedList);
                fragment.updateGridLayout();
            }
        });
    }

    /**
     * A failed request changes nothing, so the list read from the bundled asset stays on screen.
     */
    @Override
    public void onFailure(int errorCode, String errorMessage) {
    }

}
