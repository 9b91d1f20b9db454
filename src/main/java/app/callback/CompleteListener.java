/*
 * Callback given a count and a list of reward items.
 */
package app.callback;

import java.util.List;

import app.reward.RewardItem;

public interface CompleteListener {
    void onComplete(int count, List<RewardItem> rewardItems);
}
