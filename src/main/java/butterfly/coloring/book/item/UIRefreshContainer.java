package butterfly.coloring.book.item;

import java.util.HashSet;
import java.util.Set;

/**
 * Pending refreshes of the list pages, by key.
 */
public class UIRefreshContainer {
    public static final UIRefreshContainer instance = new UIRefreshContainer();
    public final Set<Integer> pending = new HashSet<>();

    public static UIRefreshContainer get() {
        return instance;
    }

    public synchronized void refresh(int key) {
        pending.add(key);
    }

    /**
     * Reports whether the key is pending and clears it.
     */
    public synchronized boolean shouldRefresh(int key) {
        return pending.remove(key);
    }
}
