package app.ui.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.BaseFragment;
import app.ui.ListFragment;

import butterfly.coloring.book.R;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Pager for the three painting tabs. Every page is a ListFragment told its tab through the "index"
 * argument.
 */
public class TabFragmentAdapter extends FragmentStatePagerAdapter {

    public final SparseArray<Object> fragments = new SparseArray<>();
    public final List<Object> recentFragments = new ArrayList<>();
    /**
     * LinkedHashMap keeps keys 0, 1, 2 in order, and the page count equals the number of titles.
     */
    public final Map<Integer, String> titles = new LinkedHashMap<>();

    public TabFragmentAdapter(FragmentManager fm, Activity context) {
        super(fm);
        titles.put(0, context.getResources().getString(R.string.new_paintings));
        titles.put(1, context.getResources().getString(R.string.trending_paintings));
        titles.put(2, context.getResources().getString(R.string.my_artworks));
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // This is the slot inside the SparseArray, which equals the page only while keys 0..n are
        // all present. It gives -1 once the fragment was removed in destroyItem().
        return fragments.indexOfValue(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = titles.get(position);
        // One space is added on each side, e.g. "X" becomes " X ".
        return new SpannableStringBuilder(" " + title + " ");
    }

    @Override
    public Fragment getItem(int position) {
        ListFragment listFragment = new ListFragment();
        Bundle args = new Bundle();
        args.putInt("index", position);
        listFragment.setArguments(args);
        fragments.append(position, listFragment);
        return listFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Lists the three most recently instantiated fragments. Their views are the fragment
        // manager's to destroy, once the pager removes a page past its offscreen limit.
        if (recentFragments.size() >= 3) {
            recentFragments.remove(0);
        }
        // Fragments reused by super are appended again, so the same fragment can fill several slots.
        recentFragments.add(fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The removal that super queues destroys the fragment. After it, getItemPosition returns
        // -1 for this fragment.
        super.destroyItem(container, position, object);
        if (fragments.get(position) != null) {
            fragments.remove(position);
        }
    }

    public BaseFragment getFragmentAt(int index) {
        return (BaseFragment) fragments.get(index);
    }
}
