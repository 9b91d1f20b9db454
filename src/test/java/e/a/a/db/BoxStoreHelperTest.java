/*
 * Checks the BoxStoreHelper wrapper round trip on PaintingStatusItem. Two statuses are put before
 * each test; the test then calls getAll, runs a property query, removes one item, and reopens the
 * store after clearing its static field. The reads after the reopen show that the removal and the
 * other item's fields were kept.
 */
package e.a.a.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import butterfly.coloring.book.orm.PaintingStatusItem;

import io.objectbox.Property;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoxStoreHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept so their ids can be compared with the ids of the items read back after put.
     */
    private PaintingStatusItem butterfly;
    private PaintingStatusItem flower;

    @Before
    public void putTwo() {
        BoxStoreHelper.init(context);
        butterfly = item("Butterfly_01", "completed", 100);
        flower = item("flower_01", "painting", 40);
        BoxStoreHelper.put(PaintingStatusItem.class, butterfly);
        BoxStoreHelper.put(PaintingStatusItem.class, flower);
    }

    @Test
    public void putQueryRemoveAndReopen() {
        assertEquals(2, BoxStoreHelper.getAll(PaintingStatusItem.class).size());
        Map<Property, Object> byItemId = new HashMap<>();
        // The value "BUTTERFLY" finds "Butterfly_01" and not "flower_01", so the itemId match is
        // not case-sensitive and does not need the whole value.
        byItemId.put(PaintingStatusItemInfo.itemIdProperty, "BUTTERFLY");
        List<PaintingStatusItem> found = BoxStoreHelper.query(PaintingStatusItem.class, byItemId);
        assertEquals(1, found.size());
        assertEquals(butterfly.getId(), found.get(0).getId());

        BoxStoreHelper.remove(found.get(0), PaintingStatusItem.class);
        // With the static store cleared and init called again, the reads below go through the
        // store that init sets up.
        BoxStoreHelper.store = null;
        BoxStoreHelper.init(context);

        List<PaintingStatusItem> all = BoxStoreHelper.getAll(PaintingStatusItem.class);
        assertEquals(1, all.size());
        assertEquals(flower.getId(), all.get(0).getId());
        assertEquals("flower_01", all.get(0).getItemId());
        // The value given to setPercent comes back from getProgress.
        assertEquals(40, all.get(0).getProgress());
    }

    private static PaintingStatusItem item(String itemId, String status, int percent) {
        PaintingStatusItem item = new PaintingStatusItem();
        item.setItemId(itemId);
        item.setStatus(status);
        item.setPercent(percent);
        return item;
    }
}
