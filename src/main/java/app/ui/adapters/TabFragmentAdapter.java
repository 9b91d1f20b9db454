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

import d.n.a.d0;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Pager for the three painting tabs. Every page is a ListFragment told its tab through the "index"
 * argument.
 */
public class TabFragmentAdapter extends d0 {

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
    public int c() {
        return titles.size();
    }

    @Override
    public int d(Object object) {
        // This is the slot inside the SparseArray, which equals the page only while keys 0..n are
        // all present. It gives -1 once the fragment was removed in a().
        return fragments.indexOfValue(object);
    }

    @Override
    public CharSequence e(int position) {
        String title = titles.get(position);
        // One space is added on each side, e.g. "X" becomes " X ".
        return new SpannableStringBuilder(" " + title + " ");
    }

    @Override
    public Object f(ViewGroup container, int position) {
        Object item;
        Fragment fragment;

        // A new fragment is built only when the slot is past the end of g or holds null.
        if (g.size() <= position || (fragment = g.get(position)) == null) {
            if (e == null) {
                e = new d.n.a.a(c);
            }
            ListFragment listFragment = new ListFragment();
            fragment = listFragment;
            Bundle args = new Bundle();
            args.putInt("index", position);
            fragment.setArguments(args);
            fragments.append(position, fragment);
            // Reuses the state saved when this position was last destroyed in a().
            if (f_4.size() > position) {
                Fragment.SavedState state = f_4.get(position);
                if (state != null) {
                    fragment.setInitialSavedState(state);
                }
            }
            // Pads with nulls so the set below cannot go out of bounds.
            while (g.size() <= position) {
                g.add(null);
            }
            fragment.setMenuVisibility(false);
            // When d_4 is 0 the new page starts with a false visible hint; when it is 1 it is
            // capped at STARTED instead.
            if (d_4 == 0) {
                listFragment.setUserVisibleHint(false);
            }
            g.set(position, fragment);
            e.f(container.getId(), fragment, null, 1);
            if (d_4 == 1) {
                e.h(fragment, d.p.f_2.b_2.STARTED);
            }
        }
        // Only the three most recently instantiated fragments keep their views
        if (recentFragments.size() >= 3) {
            item = recentFragments.remove(0);
            ((Fragment) item).onDestroyView();
        }
        // Fragments reused from g are appended again, so the same fragment can fill several slots.
        recentFragments.add(fragment);
        return fragment;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (e == null) {
            e = new d.n.a.a(c);
        }
        while (f_4.size() <= position) {
            f_4.add(null);
        }
        // State is kept only for fragments still added; the rest store null.
        f_4.set(position, fragment.isAdded() ? c.f0(fragment) : null);

        g.set(position, null);
        e.g(fragment);
        if (fragment.equals(h)) {
            h = null;
        }
        // After removal, d() returns -1 for this fragment.
        if (fragments.get(position) != null) {
            Object o = fragments.get(position);
            if (o instanceof ListFragment) {
                ((ListFragment) o).onDestroy();
            }
            fragments.remove(position);
        }
    }

    public BaseFragment getFragmentAt(int index) {
        return (BaseFragment) fragments.get(index);
    }
}
