/*
 * Shows a buy-VIP button above a two-column grid of promoted apps. The grid first shows the list
 * MoreProvider already holds, then a request to the more-apps address replaces that list and the
 * grid is redrawn on the UI thread. onCreateView must run before onFirstVisible or refresh,
 * because both use adapter. Taps on grid items go to MoreItemClickListener, and openApp launches
 * an installed app or else opens its link.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.LoadingDialog;
import app.ui.adapters.MoreDataListAdapter;

import billing.SkuInfo;

import butterfly.coloring.book.R;
import butterfly.coloring.book.http.Request;
import butterfly.coloring.book.item.MoreData;
import butterfly.coloring.book.item.MoreProvider;

import com.alibaba.fastjson.JSON;

import d.c0.Utils;

/**
 * Third page: Buy VIP and the more-apps list, refreshed from the server when first shown.
 */
public class ThirdTabFragment extends BaseFragment implements Request.Callback {
    public LoadingDialog loadingDialog;
    /**
     * Holds this fragment, so a billing answer can reach loadingDialog through skuInfo.page.
     */
    public final SkuInfo skuInfo = new SkuInfo(this);
    public MoreDataListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_third, container, false);
        // The adapter gets half the screen width and half of that again, plus 5 dp in pixels. On a
        // 1080-pixel-wide screen that is 540 and 270.
        int width = Utils.screenWidth(getActivity()) / 2;
        adapter = new MoreDataListAdapter(getActivity(), width, width / 2, Utils.dpToPx(getContext(), 5));
        adapter.clickCallback = new MoreItemClickListener(this);
        RecyclerView list = view.findViewById(R.id.more_list);
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list.setAdapter(adapter);
        view.findViewById(R.id.buy_vip).setOnClickListener(new BuyVipClickListener(this));
        return view;
    }

    @Override
    public void onFirstVisible() {
        refresh();
        Request.send(Request.MORE_URL, this);
    }

    @Override
    public void refresh() {
        // Clearing and refilling keeps the adapter's own list object and replaces only its
        // contents with the provider's current list.
        adapter.items.clear();
        adapter.items.addAll(MoreProvider.getInstance().moreDataList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(String content) {
        // The provider list is replaced before refresh is posted, so refresh copies the new data.
        // If the fragment has no activity, nothing is redrawn, but the provider keeps the list for
        // the next refresh.
        MoreProvider.getInstance().setMoreDataList(JSON.parseArray(content, MoreData.class));
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(this::refresh);
        }
    }

    /**
     * A failed request leaves the provider list, and so the grid, as it was.
     */
    @Override
    public void onFailure(int errorCode, String errorMessage) {
    }

    /**
     * Opens the app when it is installed, else its link.
     */
    public void openApp(String packageName, String link) {
        // This is null when the package is not installed or has no launch activity. The link is
        // then opened as a view intent instead.
        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(packageName);
        startActivity(intent != null ? intent : new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
