/*
 * Plain bean for one promoted entry, filled through setters: a package name, an int tag, a display
 * name, and image and link strings. No field is checked or derived.
 */
package butterfly.coloring.book.item;

/**
 * One promoted app of the "more apps" list.
 */
public class MoreData {
    private String packageName;
    private int tag;
    private String name;
    private String image;
    private String link;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
