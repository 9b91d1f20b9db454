// Stand-in for io.objectbox.internal.CursorFactory.
package io.objectbox.internal;

import io.objectbox.Box;
import io.objectbox.Cursor;

/**
 * Takes a box here, where ObjectBox's factory takes a transaction, a cursor handle and a store.
 */
public interface CursorFactory<T> {
    Cursor<T> a(Box<T> box);
}
