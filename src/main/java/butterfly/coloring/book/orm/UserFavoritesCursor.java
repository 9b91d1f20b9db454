package butterfly.coloring.book.orm;

import io.objectbox.Cursor;

/** Writes UserFavorites entities to the store; a makes one per box. */
public final class UserFavoritesCursor extends Cursor<UserFavorites> {
    UserFavoritesCursor(i.a.b_2<UserFavorites> box) {
        super(box);
    }

    @Override
    public long b(UserFavorites entity) {
        long id = nativePut(b, entity.getId(), entity);
        entity.setId(id);
        return id;
    }

    @Override
    public long a(UserFavorites entity) {
        return entity.getId();
    }

    public static final class a implements i.a.h.a<UserFavorites> {
        @Override
        public Cursor<UserFavorites> a(i.a.b_2<UserFavorites> box) {
            return new UserFavoritesCursor(box);
        }
    }
}
