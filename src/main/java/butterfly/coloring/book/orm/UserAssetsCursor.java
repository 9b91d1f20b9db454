/*
 * Binds UserAssets to the ObjectBox store. b puts the entity with its current id and writes the
 * returned id back, a reads the id, and Factory makes the cursor for a box.
 */
package butterfly.coloring.book.orm;

import io.objectbox.Box;
import io.objectbox.Cursor;
import io.objectbox.internal.CursorFactory;

/** Writes UserAssets entities to the store; its Factory makes one per box. */
public final class UserAssetsCursor extends Cursor<UserAssets> {
    UserAssetsCursor(Box<UserAssets> box) {
        super(box);
    }

    @Override
    public long b(UserAssets entity) {
        long id = nativePut(b, entity.getId(), entity);
        // Keeps the object in step with its record, so the next put updates it rather than
        // inserting.
        entity.setId(id);
        return id;
    }

    @Override
    public long a(UserAssets entity) {
        return entity.getId();
    }

    public static final class Factory implements CursorFactory<UserAssets> {
        @Override
        public Cursor<UserAssets> a(Box<UserAssets> box) {
            return new UserAssetsCursor(box);
        }
    }
}
