/*
 * Builds a row of tab views from items, one inflated layout per item, and keeps each view's icon
 * tint, opacity, title visibility, badge and click listener in step with the public flags and
 * currentItem. createItems rebuilds the row and the notifications list, whose entries match the
 * child views by index. updateTabs redraws every child from that shared state, and the four style
 * setters store their flag and then call it. selectTab asks the listener before it moves
 * currentItem, while reselectTab only reports the click.
 */
package butterfly.coloring.book.tmbottomnavigation;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.navigation.TabItem;
import app.navigation.TabReselectListener;
import app.navigation.TabSelectListener;

import butterfly.coloring.book.R;
import butterfly.coloring.book.tmbottomnavigation.notification.AHNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom bar: one tab per item, each with an icon, a title and a badge.
 */
public class BottomNavigation extends LinearLayout {

    /**
     * The only constant; setTitleState hides titles for it and shows them for null.
     */
    public enum TitleState { ALWAYS_HIDE }

    public interface TabUpdateListener {
        void onOffsetChanged(int offset);
    }

    public interface OnTabSelectedListener {
        /**
         * Returns false to keep the current tab.
         */
        boolean onTabSelected(int position, boolean wasSelected);
    }

    /**
     * Filled by the caller before createItems; index i here, in notifications and among the child
     * views all refer to the same tab.
     */
    public final List<TabItem> items = new ArrayList<>();
    /**
     * One entry per item, filled by createItems.
     */
    public final List<AHNotification> notifications = new ArrayList<>();
    public OnTabSelectedListener tabSelectedListener;
    /**
     * Index of the selected tab, 0 until selectTab changes it; updateTabs compares each child's
     * index with it.
     */
    public int currentItem;
    public boolean colored;
    public boolean forceTint;
    public boolean hideTitles;
    public int backgroundRes;

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void createItems() {
        removeAllViews();
        // Cleared because entries are appended in the loop, so the list stays aligned with the new
        // children.
        notifications.clear();
        for (int i = 0; i < items.size(); i++) {
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.bottom_navigation_item, this, false);
            ((ImageView) tab.findViewById(R.id.tab_icon)).setImageDrawable(items.get(i).getIcon(getContext()));
            TextView title = tab.findViewById(R.id.tab_title);
            title.setText(items.get(i).labelRes);
            title.setTextColor(items.get(i).getColor(getContext()));
            addView(tab);
            // The tab must be added as a child and its entry appended before updateNotifications,
            // which reads both at position i; a fresh entry has empty text, so each badge starts
            // hidden.
            notifications.add(new AHNotification());
            updateNotifications(false, i);
        }
        updateTabs();
    }

    /**
     * Marks the current tab; a click on it reselects, a click on another tab selects that one.
     */
    public void updateTabs() {
        // With colored set and currentItem within items, the current item's color wins; otherwise
        // a nonzero backgroundRes is used; otherwise the background is left as it was. For
        // example, three items with currentItem 3 fall through to backgroundRes.
        if (colored && currentItem < items.size()) {
            setBackgroundColor(items.get(currentItem).getColor(getContext()));
        } else if (backgroundRes != 0) {
            setBackgroundResource(backgroundRes);
        }
        // Loops over the children, not over items, so before createItems only the background
        // changes.
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            ImageView icon = tab.findViewById(R.id.tab_icon);
            if (forceTint) {
                icon.setColorFilter(items.get(i).getColor(getContext()));
            } else {
                icon.clearColorFilter();
            }
            tab.findViewById(R.id.tab_content).setAlpha(i == currentItem ? 1f : 0.5f);
            tab.findViewById(R.id.tab_title).setVisibility(hideTitles ? GONE : VISIBLE);
            tab.setOnClickListener(i == currentItem ? new TabReselectListener(this, i) : new TabSelectListener(this, i));
        }
    }

    /**
     * The style setters redraw at once, so they may be called in any order, before or after
     * createItems.
     */
    public void setColored(boolean colored) {
        this.colored = colored;
        updateTabs();
    }

    public void setForceTint(boolean forceTint) {
        this.forceTint = forceTint;
        updateTabs();
    }

    public void setDefaultBackgroundResource(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        updateTabs();
    }

    public void setTitleState(TitleState titleState) {
        hideTitles = titleState == TitleState.ALWAYS_HIDE;
        updateTabs();
    }

    /**
     * Enabled, the bar keeps clear of a translucent system navigation bar.
     */
    public void setTranslucentNavigationEnabled(boolean enabled) {
        setFitsSystemWindows(enabled);
    }

    /**
     * Enabled inside a CoordinatorLayout, the bar hides while the content scrolls down.
     */
    public void setBehaviorTranslationEnabled(boolean enabled) {
        // Takes effect only once the bar has CoordinatorLayout layout params, that is, after it
        // has been placed in one; elsewhere the call does nothing.
        if (getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) getLayoutParams()).setBehavior(enabled ? new AHBottomNavigationBehavior() : null);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    /**
     * Throws for a position outside notifications or the children. With updateStyle false, only
     * the text and visibility change and earlier colors stay; a null or empty text hides the
     * badge.
     */
    public void updateNotifications(boolean updateStyle, int position) {
        AHNotification notification = notifications.get(position);
        TextView badge = getChildAt(position).findViewById(R.id.tab_badge);
        badge.setText(notification.text);
        badge.setVisibility(TextUtils.isEmpty(notification.text) ? GONE : VISIBLE);
        if (updateStyle) {
            badge.setTextColor(notification.textColor);
            badge.setBackgroundColor(notification.backgroundColor);
        }
    }

    public void selectTab(int index, boolean useCallback) {
        // With useCallback set and a listener present, a false answer leaves currentItem and the
        // views unchanged; without the callback the move always happens.
        if (useCallback && tabSelectedListener != null && !tabSelectedListener.onTabSelected(index, false)) {
            return;
        }
        currentItem = index;
        updateTabs();
    }

    public void reselectTab(int index, boolean useCallback) {
        // Only reports the click: currentItem and the views stay as they are, and the listener's
        // answer is ignored.
        if (useCallback && tabSelectedListener != null) {
            tabSelectedListener.onTabSelected(index, true);
        }
    }
}
