/*
 * Entity saved per painting. PaintingStatusItemCursor writes it and stores the assigned id back
 * through setId. The fields are plain values without validation, and the strings keep whatever
 * format their callers give.
 */
package butterfly.coloring.book.orm;

/**
 * Saved state of one painting: status "completed" or in progress, percent done, the filled regions
 * and colours, and where the picture was saved.
 */
public class PaintingStatusItem {
    /**
     * Zero before the first put; afterwards, the id the store assigned.
     */
    private long id;
    private String pic_version;
    private String status;
    private String itemId;
    private int percent;
    private String filledIds;
    private String pickColor;
    private String allSortColor;
    private String savePath;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /** Percent done, 0 to 100. */
    public int getProgress() {
        return percent;
    }

    /**
     * Stored as given; nothing here clamps it to 0..100.
     */
    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setFilledIds(String filledIds) {
        this.filledIds = filledIds;
    }

    public void setPickColor(String pickColor) {
        this.pickColor = pickColor;
    }

    public void setAllSortColor(String allSortColor) {
        this.allSortColor = allSortColor;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getFilledIds() {
        return filledIds;
    }

    public String getPickColor() {
        return pickColor;
    }

    public String getAllSortColor() {
        return allSortColor;
    }
}
