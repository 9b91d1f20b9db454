/*
 * Pages over three fragments created once in the constructor, in the order MoreFragment,
 * TabsFragment, ThirdTabFragment. getItem and getFragment return these same instances rather than
 * new ones.
 */
package app.ui.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.BaseFragment;
import app.ui.MoreFragment;
import app.ui.TabsFragment;
import app.ui.ThirdTabFragment;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MainPagerAdapter extends FragmentPagerAdapter {

  public final ArrayList<BaseFragment> fragments = new ArrayList<>();
  /**
   * Null until the pager first calls setPrimaryItem; after that it holds the page the pager last
   * marked as primary.
   */
  public BaseFragment current;

  public MainPagerAdapter(FragmentManager fm) {
    super(fm);
    fragments.clear();
    fragments.add(new MoreFragment());
    fragments.add(new TabsFragment());
    fragments.add(new ThirdTabFragment());
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    // The object is the instance getItem returned, so the cast to BaseFragment holds for all three
    // pages.
    if (current != object) {
      current = (BaseFragment) object;
    }
    super.setPrimaryItem(container, position, object);
  }

  public BaseFragment getFragment(int index) {
    return fragments.get(index);
  }

}
