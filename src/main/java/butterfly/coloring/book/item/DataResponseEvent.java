/*
 * Immutable apart from construction, the event carries an action and an optional target; the
 * four-argument form adds a dot name and a message.
 */
package butterfly.coloring.book.item;

/**
 * A data load result, posted on the EventBus.
 */
public class DataResponseEvent {
    private final String action;
    private final String target;
    private String dotName;
    private String msg;

    public DataResponseEvent(String action) {
        // The target is null here, and dotName and msg stay null unless the four-argument
        // constructor is used.
        this(action, null);
    }

    public DataResponseEvent(String action, String target) {
        this.action = action;
        this.target = target;
    }

    public DataResponseEvent(String action, String target, String dotName, String msg) {
        this(action, target);
        this.dotName = dotName;
        this.msg = msg;
    }

    public String getAction() {
        return action;
    }

    public String getTarget() {
        return target;
    }

    public String getDotName() {
        return dotName;
    }

    public String getMsg() {
        return msg;
    }
}
