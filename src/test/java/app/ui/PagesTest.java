/*
 * Robolectric tests of the list page, the more-apps page and the painting list adapter, each run
 * in its own FragmentActivity with the object store opened first. show attaches a page
 * synchronously, and each test then breaks the page's usual lifetime: its view is rebuilt, it is
 * removed before an answer arrives, or one cell is bound twice.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.Analytics;
import app.ui.adapters.PaintingListAdapter;

import butterfly.coloring.book.R;
import butterfly.coloring.book.orm.PaintingStatusItem;

import e.a.a.db.BoxStoreHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PagesTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own activity.
     */
    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);

    @Before
    public void initApp() {
        // Runs before each test, so the store is open when the tests put items in it.
        Analytics.context = RuntimeEnvironment.getApplication();
        BoxStoreHelper.init(RuntimeEnvironment.getApplication());
    }

    private <T extends Fragment> T show(T page) {
        // commitNow runs the transaction at once, so the page's view exists when show returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    @Test
    public void aListWhoseViewIsMadeAgainShowsItsPictures() {
        PaintingStatusItem item = new PaintingStatusItem();
        item.setItemId("15b15butterfly002");
        item.setStatus("painting");
        BoxStoreHelper.put(PaintingStatusItem.class, item);
        ListFragment list = new ListFragment();
        Bundle args = new Bundle();
        args.putInt("index", 0);
        list.setArguments(args);
        show(list);

        // The view is destroyed and made again, as a back stack or pager does.
        activity.getSupportFragmentManager().beginTransaction().detach(list).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(list).commitNow();
        // The recycler is looked up in the new view, so the assertions check the rebuilt list and
        // not the first one.
        RecyclerView shown = list.getView().findViewById(R.id.recycler_list);
        assertNotNull(shown.getAdapter());
        assertEquals(1, shown.getAdapter().getItemCount());
    }

    @Test
    public void theMoreAppsPageLeftBeforeTheAnswerIgnoresIt() {
        MoreFragment more = show(new MoreFragment());
        activity.getSupportFragmentManager().beginTransaction().remove(more).commitNow();
        // Passes if the late answer throws nothing once the page is gone.
        new MoreDataCallback(more).onSuccess("[]");
    }

    @Test
    public void aRecycledCellAtNoProgressShowsNoOtherPercent() {
        PaintingListAdapter adapter = new PaintingListAdapter(activity, 100, false);
        // One holder is bound to 45 and then to 0, as a recycled cell would be; the second bind
        // must turn "45%" into an empty text.
        for (int progress : new int[] {45, 0}) {
            PaintingStatusItem item = new PaintingStatusItem();
            item.setItemId("item" + progress);
            item.setStatus("painting");
            item.setPercent(progress);
            adapter.items.add(item);
        }
        PaintingListAdapter.PaintingViewHolder cell =
                (PaintingListAdapter.PaintingViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(cell, 0);
        assertEquals("45%", cell.progressText.getText().toString());
        adapter.onBindViewHolder(cell, 1);
        assertEquals("", cell.progressText.getText().toString());
    }
}
