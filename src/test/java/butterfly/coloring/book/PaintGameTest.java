/*
 * Drives the painting screen end to end under Robolectric with native graphics. A picture is
 * opened through the same launch call a list uses, and regions are tapped with real touch events
 * mapped into view coordinates. Saved status, rewards, tool counts and finish events are then read
 * back from the store, Utils and EventBus. Each test first opens the store and ad units and
 * registers itself for UIGameFinish events. The main looper is idled by hand after each step so
 * that posted animations and dialogs run.
 */
package butterfly.coloring.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads.AdManager;
import app.ads.Analytics;
import app.coloring.paint.PaintDataStore;
import app.dialog.FinishDialog;
import app.dialog.OptionsDialog;
import app.dialog.RewardDialog;
import app.ui.adapters.ColorPaletteAdapter;
import butterfly.coloring.book.item.UIGameFinish;
import butterfly.coloring.book.orm.PaintingStatusItem;
import d.c0.Utils;
import e.a.a.db.BoxStoreHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintGameTest {
    /**
     * Collects each UIGameFinish posted while this instance is registered; JUnit builds a new
     * instance per test, so every test starts with an empty list.
     */
    private final List<UIGameFinish> finishes = new ArrayList<>();

    @Before
    public void initApp() {
        BoxStoreHelper.init(RuntimeEnvironment.getApplication());
        AdManager.initAdUnits();
        // Registration happens before any game opens, so a finish posted during a test is not
        // missed; the @After method unregisters so an old instance stops receiving events.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onGameFinish(UIGameFinish finish) {
        finishes.add(finish);
    }

    /** Opens a picture as a list does, and waits until it has loaded. */
    private PaintGame open(String itemId) throws InterruptedException {
        // A throwaway activity makes the launch call, and its captured started intent is fed to
        // buildActivity, so PaintGame receives the same extras a real list passes.
        Activity list = Robolectric.setupActivity(Activity.class);
        Analytics.openPainting(list, itemId, false, null);
        PaintGame game = Robolectric.buildActivity(PaintGame.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Loading finishes off the main thread. This polls up to 200 times at 10 ms (about 2 s of
        // real time), idling the looper each round so callbacks posted by the loader can run.
        for (int i = 0; i < 200 && !game.loaded; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Gives 400 ms of looper time for work posted after load, such as the initial layout of
        // the palette.
        idle(400);
        return game;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void tap(PaintGame game, int pathId) {
        // Finds the path with the given id and maps its centre through the view's matrix, so the
        // touch lands on that region whatever the zoom or offset. An id that matches no path sends
        // no events, and only the idle runs.
        for (PaintDataStore.PathItem item : game.paintView.pathData.paths) {
            if (item.id == pathId) {
                float[] point = {item.center.x, item.center.y};
                game.paintView.matrix.mapPoints(point);
                long now = SystemClock.uptimeMillis();
                // DOWN and UP at the same point, 10 ms apart, form a single tap.
                game.paintView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
                game.paintView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, point[0], point[1], 0));
            }
        }
        idle(50);
    }

    private static void pick(PaintGame game, int position) {
        // The palette RecyclerView must already have laid out a holder at this position; otherwise
        // findViewHolderForAdapterPosition returns null and the click throws.
        game.colorList.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void tapFillsTheSelectedColourRewardsHalfOnceAndExitSaves() throws Exception {
        PaintGame game = open("15b15butterfly001");
        // Picture 001 has three colours, and the first one starts out selected.
        assertEquals(3, game.colorAdapter.colors.size());
        assertTrue(game.colorAdapter.colors.get(0).selected);
        int buckets = Utils.getUserAssets().getBucket();

        pick(game, 1);
        tap(game, 1);
        // Region 1 is not painted with colour 1 selected, so a tap on a region of another colour
        // fills nothing.
        assertEquals(0, game.paintView.getPaintedPathCount());
        tap(game, 3);
        tap(game, 4);
        // filledIds lists the filled regions in fill order, each followed by a comma. Regions 3
        // and 4 complete colour 1, and the progress bar reads 2.
        assertEquals("3,4,", game.paintView.paintDrawable.filledIds);
        assertTrue(game.colorAdapter.colors.get(1).completed);
        assertEquals(2, game.progressBar.getProgress());
        // the finished colour's animation ends, then the next colour is selected
        for (int i = 0; i < 100 && !game.colorAdapter.colors.get(0).selected; i++) {
            Thread.sleep(10);
            idle(100);
        }
        assertTrue(game.colorAdapter.colors.get(0).selected);

        tap(game, 1);
        // Filling region 1 brings the picture to its halfway point and shows a RewardDialog, which
        // closes itself within 2.1 s of looper time.
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward instanceof RewardDialog && reward.isShowing());
        idle(2100);
        assertFalse(reward.isShowing());
        tap(game, 2);
        // The next fill shows no new dialog, and buckets rose by exactly one overall, so the
        // halfway reward is given once.
        assertEquals(reward, ShadowDialog.getLatestDialog());
        assertEquals(buckets + 1, Utils.getUserAssets().getBucket());

        // Back asks for confirmation, and the positive button saves the painting and finishes the
        // activity.
        game.findViewById(R.id.btn_back).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(50);
        assertTrue(game.isFinishing());
        PaintingStatusItem saved = Utils.findPaintingStatus("15b15butterfly001");
        // Four of the regions 1 to 5 are filled, so progress is saved as 80 and the status stays
        // "painting"; a non-empty image file is also written.
        assertEquals("3,4,1,2,", saved.getFilledIds());
        assertEquals(80, saved.getProgress());
        assertEquals("painting", saved.getStatus());
        assertTrue(new File(Utils.savedPaintingPath(game, "15b15butterfly001")).length() > 0);
    }

    @Test
    public void reopeningResumesAndCompletingFinishesTheGame() throws Exception {
        // Seeds a status with regions 1 to 4 filled before opening, so the game resumes from it.
        PaintingStatusItem item = new PaintingStatusItem();
        item.setItemId("15b15butterfly001");
        item.setFilledIds("1,2,3,4,");
        BoxStoreHelper.put(PaintingStatusItem.class, item);
        PaintGame game = open("15b15butterfly001");
        // On resume, the four paths are restored, colour 1 is marked completed, and colour 2,
        // which holds the last region, is selected.
        assertEquals(4, game.paintView.getPaintedPathCount());
        assertTrue(game.colorAdapter.colors.get(1).completed);
        assertTrue(game.colorAdapter.colors.get(2).selected);

        // Filling region 5 completes the picture; 600 ms of looper time lets the finish sequence
        // save, post its event and show the dialog.
        tap(game, 5);
        idle(600);
        PaintingStatusItem saved = Utils.findPaintingStatus("15b15butterfly001");
        assertEquals("completed", saved.getStatus());
        assertEquals(100, saved.getProgress());
        assertTrue(ShadowDialog.getLatestDialog() instanceof FinishDialog);
        // Exactly one UIGameFinish arrives, and its count is 1.
        assertEquals(1, finishes.size());
        assertEquals(1, finishes.get(0).getCount());
    }

    @Test
    public void toolsStopAtZeroThenOfferTheVideo() throws Exception {
        // changeHints and changeBuckets take a delta, so these lines set hints to exactly 1 and
        // buckets to 0, whatever earlier tests left behind.
        Utils.changeHints(1 - Utils.getUserAssets().getHint());
        Utils.changeBuckets(-Utils.getUserAssets().getBucket());
        PaintGame game = open("15b15butterfly002");

        game.findViewById(R.id.btn_hint).performClick();
        assertEquals(0, Utils.getUserAssets().getHint());
        assertEquals("0", game.hintCountText.getText().toString());
        // After a hint, the view recentres: the first path's centre x maps to the middle of the
        // view, within one pixel.
        float[] hinted = {game.paintView.pathData.paths.get(0).center.x, 0};
        game.paintView.matrix.mapPoints(hinted);
        assertEquals(game.paintView.getWidth() / 2F, hinted[0], 1);
        // With no hints left, the button spends nothing and opens an OptionsDialog instead; its
        // first option adds one hint.
        game.findViewById(R.id.btn_hint).performClick();
        assertEquals(0, Utils.getUserAssets().getHint());
        OptionsDialog options = (OptionsDialog) ShadowDialog.getLatestDialog();
        options.findViewById(R.id.first_layout).performClick();
        idle(50);
        assertEquals(1, Utils.getUserAssets().getHint());

        // With zero buckets, the brush paints nothing and opens an OptionsDialog; its second
        // option closes the dialog and adds no bucket.
        game.findViewById(R.id.btn_brush).performClick();
        assertEquals(0, game.paintView.getPaintedPathCount());
        options = (OptionsDialog) ShadowDialog.getLatestDialog();
        options.findViewById(R.id.second_layout).performClick();
        idle(50);
        assertFalse(options.isShowing());
        assertEquals(0, Utils.getUserAssets().getBucket());

        // With two buckets, one brush use paints both regions of colour 0, completes it, and costs
        // one bucket.
        Utils.changeBuckets(2);
        game.findViewById(R.id.btn_brush).performClick();
        assertEquals(2, game.paintView.getPaintedPathCount());
        assertTrue(game.colorAdapter.colors.get(0).completed);
        assertEquals(1, Utils.getUserAssets().getBucket());
        // The brushed colour has nothing left to paint, so a second tap costs nothing.
        game.findViewById(R.id.btn_brush).performClick();
        assertEquals(1, Utils.getUserAssets().getBucket());
    }

    @Test
    public void aPaletteEntryWithNoCodeBindsAndTaps() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Holders are created on a plain FrameLayout and bound by position, without a
        // RecyclerView. The entry with a null colour code binds, and a click on it leaves it
        // unselected, while the "#ff0000" entry becomes selected.
        ColorPaletteAdapter palette = new ColorPaletteAdapter(activity);
        for (String code : new String[] {null, "#ff0000"}) {
            PaintDataStore.ColorItem item = new PaintDataStore.ColorItem();
            item.colorCode = code;
            palette.colors.add(item);
        }
        for (int position = 0; position < 2; position++) {
            RecyclerView.ViewHolder holder = palette.onCreateViewHolder(new FrameLayout(activity), 0);
            palette.onBindViewHolder(holder, position);
            holder.itemView.performClick();
        }
        assertFalse(palette.colors.get(0).selected);
        assertTrue(palette.colors.get(1).selected);
    }
}
