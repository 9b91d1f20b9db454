/*
 * Event carrying only an action string, fixed at construction.
 */
package butterfly.coloring.book.item;

public class UIMainEvent {
    private final String action;

    public UIMainEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
