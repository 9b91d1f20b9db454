/*
 * Binds UserRights to the ObjectBox store. b puts the entity with its id and stores the returned
 * id on it, a reads the id, and Factory creates the cursor for a box.
 */
package butterfly.coloring.book.orm;

import io.objectbox.Box;
import io.objectbox.Cursor;
import io.objectbox.internal.CursorFactory;

/** Writes UserRights entities to the store; its Factory makes one per box. */
public final class UserRightsCursor extends Cursor<UserRights> {
    UserRightsCursor(Box<UserRights> box) {
        super(box);
    }

    @Override
    public long b(UserRights entity) {
        long id = nativePut(b, entity.getId(), entity);
        // An entity put with id 0 is inserted; keeping the new id makes later puts update that
        // record.
        entity.setId(id);
        return id;
    }

    @Override
    public long a(UserRights entity) {
        return entity.getId();
    }

    public static final class Factory implements CursorFactory<UserRights> {
        @Override
        public Cursor<UserRights> a(Box<UserRights> box) {
            return new UserRightsCursor(box);
        }
    }
}
