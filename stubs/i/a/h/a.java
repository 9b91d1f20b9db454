// Stand-in for io.objectbox.internal.CursorFactory.
package i.a.h;

import io.objectbox.Cursor;

public interface a<T> {
    Cursor<T> a(i.a.b_2<T> box);
}
