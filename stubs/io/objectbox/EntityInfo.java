// Stand-in for io.objectbox.EntityInfo.
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public interface EntityInfo<T> {
    Class<T> i();

    String q();

    int s();

    Property<T>[] g();

    IdGetter<T> d();

    CursorFactory<T> r();
}
