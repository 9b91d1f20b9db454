package butterfly.coloring.book.orm;

import io.objectbox.Cursor;

/** Writes UserAssets entities to the store; a makes one per box. */
public final class UserAssetsCursor extends Cursor<UserAssets> {
    UserAssetsCursor(i.a.b_2<UserAssets> box) {
        super(box);
    }

    @Override
    public long b(UserAssets entity) {
        long id = nativePut(b, entity.getId(), entity);
        entity.setId(id);
        return id;
    }

    @Override
    public long a(UserAssets entity) {
        return entity.getId();
    }

    public static final class a implements i.a.h.a<UserAssets> {
        @Override
        public Cursor<UserAssets> a(i.a.b_2<UserAssets> box) {
            return new UserAssetsCursor(box);
        }
    }
}
