/*
 * Binds UserFavorites to the ObjectBox store. b puts the entity under its current id and writes
 * the returned id back, a reads the id, and Factory creates the cursor.
 */
package butterfly.coloring.book.orm;

import io.objectbox.Box;
import io.objectbox.Cursor;
import io.objectbox.internal.CursorFactory;

/** Writes UserFavorites entities to the store; its Factory makes one per box. */
public final class UserFavoritesCursor extends Cursor<UserFavorites> {
    UserFavoritesCursor(Box<UserFavorites> box) {
        super(box);
    }

    @Override
    public long b(UserFavorites entity) {
        long id = nativePut(b, entity.getId(), entity);
        // Without this step, a second put of the same object would insert a duplicate record.
        entity.setId(id);
        return id;
    }

    @Override
    public long a(UserFavorites entity) {
        return entity.getId();
    }

    public static final class Factory implements CursorFactory<UserFavorites> {
        @Override
        public Cursor<UserFavorites> a(Box<UserFavorites> box) {
            return new UserFavoritesCursor(box);
        }
    }
}
