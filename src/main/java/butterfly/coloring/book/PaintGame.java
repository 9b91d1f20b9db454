/*
 * Runs the coloring of one picture. onCreate restores saved progress and starts DelayedSendTask,
 * and after that the screen is driven by messages to one main-thread handler and by callbacks from
 * the paint view and palette. The palette's colors list is also paintView.colorItems, so the
 * completed and selected flags set here are seen by both. ColorFinishedHandler marks finished
 * colors and saves once every region is painted. Hint and brush counts live in Utils, and
 * refreshUi redraws them after each change.
 */
package butterfly.coloring.book;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;

import app.ads.AdManager;
import app.ads.Prefs;
import app.async.DelayedSendTask;
import app.async.ResultListener;
import app.coloring.binding.ViewBinder;
import app.coloring.config.AppConfig2;
import app.coloring.handlers.AnimationEndListener;
import app.coloring.handlers.BrushUseAction;
import app.coloring.handlers.ColorSelectHelper;
import app.coloring.handlers.ConsumeTouchListener;
import app.coloring.handlers.ExitDialog;
import app.coloring.handlers.ExitDialogAction;
import app.coloring.handlers.HintAction;
import app.coloring.handlers.ImmersiveActivity;
import app.coloring.handlers.PaintInitCallback;
import app.coloring.handlers.RefreshOnDismissListener;
import app.coloring.handlers.StartAnimationAction;
import app.coloring.paint.PaintDataStore;
import app.dialog.FinishDialog;
import app.dialog.OptionsDialog;
import app.ui.adapters.ColorPaletteAdapter;
import app.ui.updates.PaintingUpdateListener;
import butterfly.coloring.book.Views.OPImageViewS;
import butterfly.coloring.book.item.UIGameFinish;
import butterfly.coloring.book.orm.PaintingStatusItem;
import d.c0.Utils;

/**
 * The coloring screen for the picture of the "itemId" extra. Its handler: 0 loads the picture, 5004
 * shows and 5001 (arg1 100) hides the loading view, 5005 selects a color when none is, 6003 refreshes
 * the tool counts, 6004 preloads the reward video, and after each save 6001 reloads the list the
 * picture was opened from (also once the screen is gone) and 6002 finishes the game once every region
 * is filled: the coloring replays behind FinishDialog.
 */
public class PaintGame extends ImmersiveActivity implements Handler.Callback {

    /**
     * When a child activity started with this code returns, onActivityResult closes this screen.
     * PaintOKActivity uses the same value, 1.
     */
    public static int requestCode = 1;
    /**
     * Static, so it outlives this screen; whatever is set here gets onRefresh on each 6001
     * message, even after destroy.
     */
    public static PaintingUpdateListener refreshListener;

    public interface GameCallback {
        void onWatchAd();
    }

    public OPImageViewS paintView;
    public TextView bucketCountText;
    public TextView hintCountText;
    public String currentColor;
    public String pictureId;
    public String workDir;
    public String sortColors;
    /**
     * Kept up to date by the palette's scroll listener.
     */
    public int firstVisiblePosition;
    public int lastVisiblePosition;
    /**
     * Counts load attempts; loadPaintData increments it on every call.
     */
    public int retryCount;
    public RecyclerView colorList;
    public ExitDialog exitDialog;
    /**
     * Set in onDestroy. Late handler messages then do nothing except the 6001 refresh.
     */
    public boolean destroyed;
    public boolean loaded;
    /**
     * Set once the game ends, so repeated 6002 messages do not end it twice.
     */
    public boolean finished;
    public boolean retryOnError = true;
    /**
     * Built on the main looper, so handleMessage runs on the UI thread whichever thread sends the
     * message.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    public ColorPaletteAdapter colorAdapter;
    public ProgressBar progressBar;
    public View rewardView;
    public View loadingView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_paint_game);
        pictureId = getIntent().getStringExtra("itemId");
        // Each picture's files live in a folder named by its id under the app's files directory.
        workDir = new File(getFilesDir(), pictureId).getPath();
        paintView = findViewById(R.id.paint_view);
        paintView.itemId = pictureId;
        paintView.workDir = workDir;
        bucketCountText = findViewById(R.id.bucket_count);
        hintCountText = findViewById(R.id.hint_count);
        progressBar = findViewById(R.id.progress_bar);
        rewardView = findViewById(R.id.progress_bar_gift);
        loadingView = findViewById(R.id.loading_view);
        // The loading overlay swallows touches, so nothing can be painted while the picture loads.
        loadingView.setOnTouchListener(ConsumeTouchListener.INSTANCE);

        colorAdapter = new ColorPaletteAdapter(this);
        colorAdapter.selectionListener = new ColorSelectHelper(this);
        colorAdapter.animationListener = new ColorFinishedHandler();
        // The paint view shares the palette's list object, not a copy of it.
        paintView.colorItems = colorAdapter.colors;
        colorList = findViewById(R.id.color_list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        colorList.setLayoutManager(layoutManager);
        colorList.setAdapter(colorAdapter);
        colorList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Recomputed on every scroll, so the fields hold the palette range currently on
                // screen.
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

        ViewBinder binder = new ViewBinder();
        binder.bind(findViewById(R.id.btn_hint), new HintAction(this));
        binder.bind(findViewById(R.id.btn_brush), new BrushUseAction(this));
        binder.bind(findViewById(R.id.btn_back), new ExitDialogAction(this));
        exitDialog = new ExitDialog(this);
        refreshUi();

        // Saved progress is restored before loading, so PaintInitCallback gets sortColors. With no
        // record, currentColor and sortColors stay null and no regions start filled.
        PaintingStatusItem saved = Utils.findPaintingStatus(pictureId);
        if (saved != null) {
            currentColor = saved.getPickColor();
            sortColors = saved.getAllSortColor();
            paintView.setFilledIds(saved.getFilledIds());
        }
        new Thread(new DelayedSendTask(this)).start();
    }

    /**
     * Loads the picture into the paint view. After four failed tries the screen closes.
     */
    public void loadPaintData(boolean restart) {
        // Post-increment: calls that see 0 to 3 go ahead, and the fifth call sees 4 and closes the
        // screen.
        if (retryCount++ > 3) {
            finish();
            return;
        }
        // The overlay is shown only after 300 ms; 5001 with arg1 at 100 or more hides it.
        handler.sendEmptyMessageDelayed(5004, 300);
        try {
            paintView.setInputStream(paintView.openPicture(), new PaintInitCallback(this, restart, sortColors));
        } catch (IOException e) {
            // An unreadable picture closes the screen at once, without a retry.
            finish();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Checked before the destroyed test, so the source list is refreshed even after this
        // screen is gone.
        if (msg.what == 6001 && refreshListener != null) {
            refreshListener.onRefresh();
        }
        if (destroyed) {
            return true;
        }
        switch (msg.what) {
            case 0:
                loadPaintData(false);
                break;
            case 5004:
                loadingView.setVisibility(View.VISIBLE);
                break;
            case 5001:
                // Lower progress leaves the overlay up: 60 keeps it, while 100 hides it.
                if (msg.arg1 >= 100) {
                    loadingView.setVisibility(View.GONE);
                }
                break;
            case 5005:
                // The finish and save listeners are attached here, on the drawable that exists
                // once loading is done.
                paintView.paintDrawable.colorFinishedListener = new ColorFinishedHandler();
                paintView.paintDrawable.saveListener = new ResultListener(this);
                if (!paintView.hasSelectedColor()) {
                    selectNextColor();
                }
                break;
            case 6003:
                refreshUi();
                break;
            case 6004:
                // "hint1" and "bucket" share one ad unit
                AdManager.loadRewardVideo(this, 0, true, "hint1");
                break;
            case 6002:
                // The finished flag, the isFinishing check and the painted-region count together
                // stop a repeated 6002, one arriving while the screen closes, or one from a
                // partial save from ending the game.
                if (!finished && !isFinishing() && paintView.getPaintedPathCount() >= paintView.getAllPathCount()) {
                    finished = true;
                    new StartAnimationAction(this).execute();
                    // The event carries the number of completed paintings, counted at this moment.
                    EventBus.getDefault().post(new UIGameFinish(Utils.completedPaintings().size()));
                    new FinishDialog(this, pictureId, AppConfig2.pictureCategory, "game").show();
                }
                break;
        }
        return true;
    }

    /**
     * A save failed.
     */
    public void onNoResult() {
        Utils.log("save painting failed:" + pictureId);
    }

    /**
     * Selects the first color with regions left, as a tap on its palette entry would.
     */
    public void selectNextColor() {
        // Palette entries are walked in order. The first uncompleted one becomes the only selected
        // entry; if all are completed, nothing changes.
        for (int i = 0; i < colorAdapter.colors.size(); i++) {
            PaintDataStore.ColorItem item = colorAdapter.colors.get(i);
            if (!item.completed) {
                for (PaintDataStore.ColorItem other : colorAdapter.colors) {
                    other.selected = other == item;
                }
                // Passes the entry's index to the same selection listener a palette tap uses.
                colorAdapter.selectionListener.selectColor(item.colorCode, i, true);
                colorAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    public void refreshUi() {
        hintCountText.setText(Utils.hintCount(this));
        bucketCountText.setText(Utils.bucketCount(this));
    }

    /**
     * Credits a reward: type 1 a brush (bucket), type 2 a hint.
     */
    public void onRewardGranted(int type, int count) {
        // Type 1 adds buckets and type 2 adds hints. Any other type only redraws the counts.
        if (type == 1) {
            Utils.changeBuckets(count);
        } else if (type == 2) {
            Utils.changeHints(count);
        }
        refreshUi();
    }

    /**
     * Offers a reward video for one more hint or brush, or closing.
     */
    public static void showOutOfToolsDialog(final PaintGame game, final boolean isHint) {
        OptionsDialog dialog = new OptionsDialog(game, true, new GameCallback() {
            public void onWatchAd() {
                AdManager.showRewardVideo(game, isHint ? "hint1" : "bucket", new AdManager.RewardCallback() {
                    public void onReward(String placement, int state, int amount) {
                        // Only state 1 credits a reward, and it is always one item whatever the
                        // amount. For a hint, onRewardGranted(2, 1) adds one hint.
                        if (state == 1) {
                            game.onRewardGranted(isHint ? 2 : 1, 1);
                        }
                    }
                });
            }
        });
        // The tool counts are redrawn whenever the dialog closes.
        dialog.setOnDismissListener(new RefreshOnDismissListener(game));
        dialog.show();
    }

    public static void showSelectColorTip(PaintGame game) {
        Toast.makeText(game, R.string.select_color_tip, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        new ExitDialogAction(this).execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result under this code closes the game, whatever the result code.
        if (requestCode == PaintGame.requestCode) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy, so messages handled afterwards see it.
        destroyed = true;
        super.onDestroy();
    }

    /**
     * A finished color: its palette entry is marked completed and plays its fill animation; when the
     * whole picture is filled it is saved, which ends the game.
     */
    public class ColorFinishedHandler implements AnimationEndListener {

        public void onColorFinished(String color) {
            for (PaintDataStore.ColorItem item : colorAdapter.colors) {
                // Colors match ignoring case, and every entry with that code is marked.
                if (item.colorCode.equalsIgnoreCase(color)) {
                    item.completed = true;
                    item.selected = false;
                }
            }
            // When the adapter holds no view holder for this color, there is no animation, so
            // onAnimationFinished runs at once and auto switch still happens.
            ColorPaletteAdapter.ColorViewHolder holder = colorAdapter.holders.get(color);
            if (holder != null) {
                holder.dismissWithAnimation(color, true);
            } else {
                onAnimationFinished(color);
            }
            // Saves only once painted regions reach the total. The save listener set by message
            // 5005 then takes over.
            if (paintView.getPaintedPathCount() >= paintView.getAllPathCount()) {
                paintView.paintDrawable.savePainting();
            }
        }

        /**
         * With auto switch on, the next color with regions left is selected.
         */
        public void onAnimationFinished(String colorCode) {
            colorAdapter.notifyDataSetChanged();
            // Default true, as on the settings screen.
            if (Prefs.getBoolean(PaintGame.this, "p_auto_switch_color", true)) {
                selectNextColor();
            }
        }
    }
}
