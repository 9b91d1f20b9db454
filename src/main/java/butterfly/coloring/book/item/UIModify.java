/*
 * Immutable event pairing an int action with an int count, both set once in the constructor.
 */
package butterfly.coloring.book.item;

public class UIModify {
    private final int action;
    private final int count;

    public UIModify(int action, int count) {
        this.action = action;
        this.count = count;
    }

    public int getAction() {
        return action;
    }

    public int getCount() {
        return count;
    }
}
