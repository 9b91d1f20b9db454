/*
 * Shared holder of the bundled pictures' entries. setDatas swaps in a whole new list rather than
 * filling the old one.
 */
package butterfly.coloring.book.item;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures bundled with the app (4.json).
 */
public class CategoryLocal {
    public static final CategoryLocal instance = new CategoryLocal();
    private List<CommonData> datas = new ArrayList<>();

    public static CategoryLocal get() {
        return instance;
    }

    public List<CommonData> getDatas() {
        return datas;
    }

    public void setDatas(List<CommonData> datas) {
        this.datas = datas;
    }
}
