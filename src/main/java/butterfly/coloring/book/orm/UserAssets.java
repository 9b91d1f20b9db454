/*
 * Entity with a long id and five int counters, each a plain getter and setter pair. No bounds are
 * applied, so negative or very large values are stored as given.
 */
package butterfly.coloring.book.orm;

/** The user's counts of hints, buckets, diamonds and gold, and the VIP flag. */
public class UserAssets {
    /**
     * Zero marks an entity not yet saved; after a put, UserAssetsCursor sets the store's id.
     */
    private long id;
    private int hint;
    private int bucket;
    private int diamond;
    private int gold;
    private int vip;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getHint() {
        return hint;
    }

    public void setHint(int hint) {
        this.hint = hint;
    }

    public int getBucket() {
        return bucket;
    }

    public void setBucket(int bucket) {
        this.bucket = bucket;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
