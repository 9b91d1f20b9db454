/*
 * Click listener bound to one tab position; each click asks the navigation to select that tab,
 * passing true.
 */
package app.navigation;

import android.view.View;

import butterfly.coloring.book.tmbottomnavigation.BottomNavigation;

public class TabSelectListener implements View.OnClickListener {

    public final BottomNavigation navigation;
    /**
     * Position handed to selectTab, fixed when the listener is created.
     */
    public final int index;

    public TabSelectListener(BottomNavigation navigation, int index) {
        this.navigation = navigation;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        navigation.selectTab(index, true);
    }
}
