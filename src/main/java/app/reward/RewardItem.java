package app.reward;

public class RewardItem {
    /**
     * 1 coins, 2 hints, 3 diamond, 4 gold.
     */
    public int type;
    public int amount;
}
