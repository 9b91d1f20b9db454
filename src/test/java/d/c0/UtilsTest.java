/*
 * Checks Utils' asset and painting-status helpers against the store that is opened before each
 * test. One test drives the counts below zero and turns vip on through the stored UserAssets. The
 * other seeds three statuses and checks how the completed and unfinished queries split them.
 */
package d.c0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import butterfly.coloring.book.orm.PaintingStatusItem;
import butterfly.coloring.book.orm.UserAssets;
import e.a.a.db.BoxStoreHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void openStore() {
        BoxStoreHelper.init(context);
    }

    @Test
    public void countsStopAtZeroAndVipFollowsTheStoredAssets() {
        assertFalse(Utils.isVip(context));
        Utils.changeHints(-5);
        Utils.changeBuckets(-4);
        // Negative deltas bigger than any starting count leave both counts at "0", never a
        // negative number.
        assertEquals("0", Utils.hintCount(context));
        assertEquals("0", Utils.bucketCount(context));

        // isVip follows the stored UserAssets, so it turns true only after the changed object is
        // put back.
        UserAssets assets = Utils.getUserAssets();
        assets.setVip(1);
        BoxStoreHelper.put(UserAssets.class, assets);
        assertTrue(Utils.isVip(context));
    }

    @Test
    public void onlyCompletedPicturesLeaveMyArt() {
        for (String status : new String[]{"completed", "painting", null}) {
            PaintingStatusItem item = new PaintingStatusItem();
            // Java string concatenation makes the null status's id end in "null", so all three ids
            // are distinct.
            item.setItemId("15b15butterfly00" + status);
            item.setStatus(status);
            BoxStoreHelper.put(PaintingStatusItem.class, item);
        }
        // Both "painting" and a null status count as unfinished, and only "completed" counts as
        // completed.
        assertEquals(2, Utils.unfinishedPaintings().size());
        assertEquals("15b15butterfly00completed", Utils.completedPaintings().get(0).getItemId());
        assertEquals(1, Utils.completedPaintings().size());
    }
}
