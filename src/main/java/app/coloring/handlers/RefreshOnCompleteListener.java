package app.coloring.handlers;

import app.callback.CompleteListener;
import butterfly.coloring.book.PaintGame;
import app.reward.RewardItem;

import java.util.List;

/**
 * Refreshes the game UI and hands out the reward when the reward dialog completes.
 */
public class RefreshOnCompleteListener implements CompleteListener {

    public final PaintGame paintGame;

    public RefreshOnCompleteListener(PaintGame paintGame) {
        this.paintGame = paintGame;
    }

    @Override
    public void onComplete(int count, List<RewardItem> rewardItems) {
        // The callback arguments are ignored. A fixed reward of (1, 1) is granted, matching the
        // type 1, count 1 item that ProgressRewardListener offers.
        paintGame.refreshUi();
        paintGame.onRewardGranted(1, 1);
    }
}
