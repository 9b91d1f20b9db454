package app.ui.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.BaseFragment;
import app.ui.MoreFragment;
import app.ui.TabsFragment;
import app.ui.ThirdTabFragment;

import d.n.a.b0;

import java.util.ArrayList;

/**
 * Main pager with three fixed pages in this order: More, Tabs, ThirdTab.
 */
public class MainPagerAdapter extends b0 {

  public final ArrayList<BaseFragment> fragments = new ArrayList<>();
  public BaseFragment current;

  public MainPagerAdapter(FragmentManager fm) {
    super(fm);
    fragments.clear();
    fragments.add(new MoreFragment());
    fragments.add(new TabsFragment());
    fragments.add(new ThirdTabFragment());
  }

  @Override
  public int c() {
    return fragments.size();
  }

  @Override
  public void j(ViewGroup container, int position, Object object) {
    // The object must be a BaseFragment or the cast throws.
    if (current != object) {
      current = (BaseFragment) object;
    }
    Fragment fragment = (Fragment) object;
    // Acts only when the primary page changes. With d_4 at 1 the old page is capped at STARTED and
    // the new one raised to RESUMED; otherwise the visible hints are switched.
    if (fragment != f_4) {
      if (f_4 != null) {
        f_4.setMenuVisibility(false);
        if (d_4 == 1) {
          if (e == null) {
            e = new d.n.a.a(c);
          }
          e.h(f_4, d.p.f_2.b_2.STARTED);
        } else {
          f_4.setUserVisibleHint(false);
        }
      }
      fragment.setMenuVisibility(true);
      if (d_4 == 1) {
        if (e == null) {
          e = new d.n.a.a(c);
        }
        e.h(fragment, d.p.f_2.b_2.RESUMED);
      } else {
        fragment.setUserVisibleHint(true);
      }
      f_4 = fragment;
    }

  }

  public BaseFragment getFragment(int index) {
    return fragments.get(index);
  }

}
