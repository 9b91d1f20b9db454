/*
 * Handles the result of loading a picture into PaintGame's paint view, chosen by code: -1 logs and
 * retries the load, -2 closes the activity, and any other code finishes setup. On success it posts
 * handler messages, deletes data.zip from the work directory, and applies the stored sort colors
 * and current color. It also sizes the progress bar from the view's path counts and installs a
 * ProgressRewardListener for later progress. The restart flag is used only when handed back to
 * loadPaintData on a retry.
 */
package app.coloring.handlers;

import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.ads.Analytics;
import app.coloring.callbacks.ResultCallback;
import app.coloring.config.AppConfig2;
import app.ui.adapters.ColorPaletteAdapter;
import butterfly.coloring.book.PaintGame;
import butterfly.coloring.book.R;

public final class PaintInitCallback implements ResultCallback {

    public final PaintGame paintGame;
    public final boolean restart;
    public final String sortColors;

    public PaintInitCallback(PaintGame paintGame, boolean restart, String sortColors) {
        this.paintGame = paintGame;
        this.restart = restart;
        this.sortColors = sortColors;
    }

    @Override
    public final void onResult(int code, String message) {
        PaintGame game = this.paintGame;
        // Results that arrive after the activity is destroyed, or when no paint view exists, are
        // ignored.
        if (!game.destroyed && game.paintView != null) {
            // The retry reuses the same restart flag, and the log includes game.retryCount so that
            // repeated failures can be told apart.
            if (code == -1) {
                Analytics.logEventWithValue(game.getApplicationContext(),
                        "unexpected", "setInputStream retry:" + game.retryCount);
                d.c0.Utils.log("init paint drawable failed:" + code
                        + " msg:" + message);
                game.loadPaintData(restart);
            } else if (code == -2) {
                game.finish();
            } else {
                Message progressMessage;
                // A pending 5004 is dropped before 5001 is sent with arg1 set to 100.
                if (game.handler.hasMessages(5004)) {
                    game.handler.removeMessages(5004);
                }

                progressMessage = Message.obtain();
                progressMessage.what = 5001;
                progressMessage.arg1 = 100;
                game.handler.sendMessage(progressMessage);
                game.loaded = true;
                d.c0.Utils.deleteFile(game.workDir, "data.zip");
                game.colorAdapter.notifyDataSetChanged();
                game.paintView.setAllSortColors(sortColors);
                game.paintView.selectColor(game.currentColor);
                // When a banner is shown, the progress layout and gift icon get bottom margins of
                // 160 dp and 170 dp, converted with Analytics.dpToPx.
                if (AppConfig2.showBanner) {
                    RelativeLayout progressLayout = game.findViewById(R.id.progress_bar_layout);
                    ImageView giftView = game.findViewById(R.id.progress_bar_gift);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) progressLayout.getLayoutParams();
                    params.setMargins(0, 0, 0, Analytics.dpToPx(game, 160.0F));
                    params = (FrameLayout.LayoutParams) giftView.getLayoutParams();
                    params.setMargins(0, 0, 0, Analytics.dpToPx(game, 170.0F));
                }

                ProgressBar bar = game.progressBar = game.findViewById(R.id.progress_bar);
                bar.setVisibility(View.VISIBLE);
                int max = game.paintView.getAllPathCount();
                int paintedCount = game.paintView.getPaintedPathCount();
                // The reward view is shown only below half done: 40 of 100 painted gives 0.4, so
                // it stays visible, while 50 of 100 gives 0.5 and hides it. ProgressRewardListener
                // uses the same 0.5 threshold and treats a visible reward view as not yet
                // rewarded.
                if ((double) paintedCount / (double) max >= 0.5D) {
                    game.rewardView.setVisibility(View.INVISIBLE);
                } else {
                    game.rewardView.setVisibility(View.VISIBLE);
                }

                game.progressBar.setMax(max);
                game.progressBar.setProgress(paintedCount);
                game.paintView.setPaintProgressListener(new ProgressRewardListener(game, max));

                // Mark the current color as selected in the palette
                ColorPaletteAdapter adapter = game.colorAdapter;
                String color = game.currentColor;
                // Only the first palette entry matching the current color, ignoring case, is
                // flagged; entries that are already flagged are left as they are.
                for (int i = 0; i < adapter.colors.size(); i++) {
                    if (adapter.colors.get(i).colorCode.equalsIgnoreCase(color)) {
                        adapter.colors.get(i).selected = true;
                        break;
                    }
                }
                adapter.notifyDataSetChanged();

                // 5005 is sent at once and 6003 after 200 ms, so both are queued ahead of the 300
                // ms 6004.
                game.handler.sendEmptyMessage(5005);
                game.handler.sendEmptyMessageDelayed(6003, 200L);
                // 6004 is posted only when d.c0.Utils.isVip returns false.
                if (!d.c0.Utils.isVip(game.getApplicationContext())) {
                    game.handler.sendEmptyMessageDelayed(6004, 300L);
                }
            }
        }
    }
}
