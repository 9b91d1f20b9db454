package butterfly.coloring.book.orm;

import io.objectbox.Cursor;

/** Writes UserRights entities to the store; a makes one per box. */
public final class UserRightsCursor extends Cursor<UserRights> {
    UserRightsCursor(i.a.b_2<UserRights> box) {
        super(box);
    }

    @Override
    public long b(UserRights entity) {
        long id = nativePut(b, entity.getId(), entity);
        entity.setId(id);
        return id;
    }

    @Override
    public long a(UserRights entity) {
        return entity.getId();
    }

    public static final class a implements i.a.h.a<UserRights> {
        @Override
        public Cursor<UserRights> a(i.a.b_2<UserRights> box) {
            return new UserRightsCursor(box);
        }
    }
}
