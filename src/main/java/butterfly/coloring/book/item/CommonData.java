/*
 * Plain bean for one list entry: an id, an int tag, a string xtag and the src origin code, each
 * kept through a getter and setter with no checks.
 */
package butterfly.coloring.book.item;

/**
 * One picture of a list: src 1 is bundled, 2 is downloaded.
 */
public class CommonData {
    private String itemId;
    private int tag;
    private String xtag;
    private int src;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getXtag() {
        return xtag;
    }

    public void setXtag(String xtag) {
        this.xtag = xtag;
    }

    public int getSrc() {
        return src;
    }

    public void setSrc(int src) {
        this.src = src;
    }
}
