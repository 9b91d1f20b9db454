// Stand-in for io.objectbox.Cursor: a handle over one box for the static native* calls.
package io.objectbox;

import com.alibaba.fastjson.JSONObject;

import java.util.Iterator;

public abstract class Cursor<T> {
    public final long b;
    private final Box<T> box;
    private Iterator<JSONObject> next;

    protected Cursor(Box<T> box) {
        this.box = box;
        b = BoxStore.handle(this);
    }

    public abstract long b(T entity);

    public abstract long a(T entity);

    private static Cursor<?> of(long cursor) {
        return (Cursor<?>) BoxStore.handles.get(cursor);
    }

    /** Stores the entity under its id, or under the next free id when it has none (0), and returns that id. */
    protected static long nativePut(long cursor, long id, Object entity) {
        Box<?> box = of(cursor).box;
        if (id == 0) {
            id = box.rows.isEmpty() ? 1 : box.rows.lastKey() + 1;
        }
        box.rows.put(id, box.row(entity, id));
        return id;
    }

    public static boolean nativeDeleteEntity(long cursor, long id) {
        return of(cursor).box.rows.remove(id) != null;
    }

    public static Object nativeFirstEntity(long cursor) {
        Cursor<?> c = of(cursor);
        c.next = c.box.rows.values().iterator();
        return nativeNextEntity(cursor);
    }

    public static Object nativeNextEntity(long cursor) {
        Cursor<?> c = of(cursor);
        return c.next.hasNext() ? c.box.entity(c.next.next()) : null;
    }
}
