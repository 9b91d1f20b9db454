/*
 * Keeps the category lists in one shared instance. Each Category holds its CommonData entries, and
 * setData moves a parsed object's list and src into the instance.
 */
package butterfly.coloring.book.item;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture categories (the bundled 2.json).
 */
public class CategoryData {
    public static final CategoryData instance = new CategoryData();
    private List<Category> categories = new ArrayList<>();
    private int src;

    public static CategoryData getInstance() {
        return instance;
    }

    public void setData(CategoryData data) {
        // The list reference is taken, not copied, so the parsed object and the instance share one
        // list.
        categories = data.categories;
        src = data.src;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public int getSrc() {
        return src;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public static class Category {
        private List<CommonData> datas = new ArrayList<>();

        public List<CommonData> getDatas() {
            return datas;
        }

        public void setDatas(List<CommonData> datas) {
            this.datas = datas;
        }
    }
}
