/*
 * Runs the callback on each click of the view; binding again replaces the previous click listener.
 */
package app.coloring.binding;

import android.view.View;

/**
 * Binds a view's clicks to an action.
 */
public class ViewBinder {

    public interface ActionCallback {
        void execute();
    }

    public void bind(View view, final ActionCallback callback) {
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                callback.execute();
            }
        });
    }
}
