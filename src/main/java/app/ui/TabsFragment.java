/*
 * Page that holds the tab bar and a view pager of painting lists, built the first time it becomes
 * visible. Each time it becomes visible, and whenever the refresh broadcast arrives, refresh asks
 * the first three pager pages to reload. The receiver is registered in onCreate and unregistered
 * in onDestroy, so it lives for the whole fragment, not just its view.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;
import app.ui.adapters.TabFragmentAdapter;

import butterfly.coloring.book.R;
import butterfly.coloring.book.SettingActivity;

import com.google.android.material.tabs.TabLayout;

public class TabsFragment extends BaseFragment {


    public TabLayout tabLayout;
    public ViewPager viewPager;

    public View rootView3;

    public TabFragmentAdapter pagerAdapter;

    @Override
    public void onFirstVisible() {
        initTabs();
    }

    @Override
    public void onVisibleChanged(boolean isVisible) {
        if (isVisible) {
            refresh();
        }
    }

    @Override
    public void refresh() {
        // Before initTabs there is no adapter and nothing to refresh. Pages the adapter has not
        // created yet come back null and are skipped.
        if (this.pagerAdapter != null) {
            BaseFragment fragment1 = pagerAdapter.getFragmentAt(0);
            BaseFragment fragment2 = pagerAdapter.getFragmentAt(1);
            BaseFragment fragment3 = pagerAdapter.getFragmentAt(2);
            if (fragment1 != null) {
                fragment1.refresh();
            }
            if (fragment2 != null) {
                fragment2.refresh();
            }
            if (fragment3 != null) {
                fragment3.refresh();
            }
        }
    }

    public View headerView;

    public final void initTabs() {

        headerView = rootView3.findViewById(R.id.header);

        rootView3.findViewById(R.id.btn_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SettingActivity.class);
                getContext().startActivity(intent);
            }
        });

        viewPager = (ViewPager) rootView3.findViewById(R.id.swipeable_viewpager);
        tabLayout = (TabLayout) rootView3.findViewById(R.id.tabs);
        pagerAdapter = new TabFragmentAdapter(getChildFragmentManager(), getActivity());
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive instead of destroying them
        // when scrolled away.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter.notifyDataSetChanged();
        tabLayout.setupWithViewPager(viewPager);

        // A rewarded video for the "no_water" slot is preloaded unless one is already loaded.
        if (!AdManager.isAdLoaded("no_water")) {
            AdManager.loadRewardVideo(getActivity(), 0, true, "no_water");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the receiver is not exported, only broadcasts from this app reach it. It must be
        // unregistered in onDestroy with the same context.
        ContextCompat.registerReceiver(getContext(), refreshReceiver,
                new IntentFilter("com.receive.refreash.myart.fragment"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getContext().unregisterReceiver(refreshReceiver);
    }

    /**
     * Reloads the lists when a picture's stored status was dropped.
     */
    public final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads every created page, whether or not this page is currently visible.
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView3 = inflater.inflate(R.layout.fragment_tabs, container, false);
        return rootView3;
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
