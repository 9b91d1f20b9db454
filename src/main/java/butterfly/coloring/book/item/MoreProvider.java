/*
 * Shared holder of the promoted-app list. setMoreDataList replaces the whole list rather than
 * copying entries into it.
 */
package butterfly.coloring.book.item;

import java.util.ArrayList;
import java.util.List;

public class MoreProvider {
    public static final MoreProvider instance = new MoreProvider();
    public List<MoreData> moreDataList = new ArrayList<>();

    public static MoreProvider getInstance() {
        return instance;
    }

    public void setMoreDataList(List<MoreData> moreDataList) {
        this.moreDataList = moreDataList;
    }
}
