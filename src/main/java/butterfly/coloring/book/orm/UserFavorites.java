/*
 * Entity keyed by a long id, holding a picture id plus the int tag and string xtag also found on
 * CommonData. Only the id has a setter here.
 */
package butterfly.coloring.book.orm;

/** A painting the user marked as favourite. */
public class UserFavorites {
    private long id;
    private String itemId;
    private int tag;
    private String xtag;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getItemId() {
        return itemId;
    }

    public int getTag() {
        return tag;
    }

    public String getXtag() {
        return xtag;
    }
}
