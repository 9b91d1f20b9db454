/*
 * Binds PaintingStatusItem to the ObjectBox store. b passes the entity and its current id to
 * nativePut, a reads the id back, and Factory builds a cursor for a given box.
 */
package butterfly.coloring.book.orm;

import io.objectbox.Box;
import io.objectbox.Cursor;
import io.objectbox.internal.CursorFactory;

/** Writes PaintingStatusItem entities to the store; its Factory makes one per box. */
public final class PaintingStatusItemCursor extends Cursor<PaintingStatusItem> {
    PaintingStatusItemCursor(Box<PaintingStatusItem> box) {
        super(box);
    }

    @Override
    public long b(PaintingStatusItem entity) {
        long id = nativePut(b, entity.getId(), entity);
        // Writing the returned id back means a later put of the same object updates its record
        // instead of inserting a new one.
        entity.setId(id);
        return id;
    }

    @Override
    public long a(PaintingStatusItem entity) {
        return entity.getId();
    }

    public static final class Factory implements CursorFactory<PaintingStatusItem> {
        @Override
        public Cursor<PaintingStatusItem> a(Box<PaintingStatusItem> box) {
            return new PaintingStatusItemCursor(box);
        }
    }
}
