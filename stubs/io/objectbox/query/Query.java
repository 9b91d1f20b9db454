// Stand-in for io.objectbox.query.Query: the built condition's handle over one box.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.Comparator;
import java.util.List;

public class Query<T> {
    public final Box<T> box;
    public final long handle;
    public final BoxStore b;
    public final int f = 1;

    /**
     * Filter, comparator and eager relations are ignored here, unlike ObjectBox.
     */
    public Query(Box<T> box, long handle, List<?> eagerRelations, Object filter, Comparator<T> comparator) {
        this.box = box;
        this.handle = handle;
        b = box.a;
    }

    public void close() {
        BoxStore.handles.remove(handle);
    }

    @Override
    protected void finalize() {
        close();
    }
}
