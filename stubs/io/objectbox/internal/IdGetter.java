// Stand-in for io.objectbox.internal.IdGetter.
package io.objectbox.internal;

public interface IdGetter<T> {
    long a(T entity);
}
