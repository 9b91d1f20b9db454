/*
 * Adds painted-path counts to PaintGame's progress bar. The first time the bar reaches half of
 * totalCount while the reward view is visible, it hides that view and shows a reward dialog for
 * one item of type 1. PaintInitCallback creates it with the picture's total path count.
 */
package app.coloring.handlers;

import android.view.View;

import app.coloring.callbacks.CountListener;
import app.reward.RewardItem;
import app.dialog.RewardDialog;
import app.ads.Analytics;
import butterfly.coloring.book.PaintGame;

import java.util.ArrayList;

/**
 * Listener that shows a reward dialog when painting progress reaches 50%.
 */
public class ProgressRewardListener implements CountListener {

    public final PaintGame paintGame;
    public final int totalCount;

    public ProgressRewardListener(PaintGame paintGame, int totalCount) {
        this.paintGame = paintGame;
        this.totalCount = totalCount;
    }

    @Override
    public void addProgress(int count) {
        int value = paintGame.progressBar.getProgress() + count;
        paintGame.progressBar.setProgress(value);
        double progress = value;
        double total = totalCount;
        // Example: totalCount 200, progress 95 and count 5 give 100/200 = 0.5, which triggers.
        // Hiding the reward view first stops later calls from showing the dialog again.
        if (progress / total >= .5 && paintGame.rewardView.getVisibility() == View.VISIBLE) {
            paintGame.rewardView.setVisibility(View.INVISIBLE);
            ArrayList<RewardItem> list = new ArrayList<>();
            RewardItem rItem = new RewardItem();
            rItem.type = 1;
            rItem.amount = 1;
            list.add(rItem);
            RewardDialog dialog = new RewardDialog(paintGame, list, false);
            dialog.showClose = false;
            dialog.setCancelable(false);
            dialog.autoClose = true;
            // RefreshOnCompleteListener credits the reward once the dialog closes.
            dialog.applyReward = false;
            dialog.dismissListener = new RefreshOnCompleteListener(paintGame);
            dialog.show();
            Analytics.logEventWithValue(paintGame.getApplicationContext(), "progress_reward", paintGame.pictureId);
        }
    }
}
