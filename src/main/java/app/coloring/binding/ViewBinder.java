package app.coloring.binding;

public class ViewBinder {

    /**
     * An action bound to a button.
     */
    public interface ActionCallback {
        void execute();
    }
}
