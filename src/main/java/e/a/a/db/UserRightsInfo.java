/*
 * Static ObjectBox metadata for UserRights, built once in the static initializer and registered by
 * BoxStoreHelper.init. Besides the id it describes one string column, unLockId, stored under
 * column id 2 as in init.
 */
package e.a.a.db;

import butterfly.coloring.book.orm.UserRights;
import butterfly.coloring.book.orm.UserRightsCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class UserRightsInfo implements EntityInfo<UserRights> {
    public static final CursorFactory<UserRights> CURSOR_FACTORY;
    public static final UserRightsIdGetter ID_GETTER;
    public static final Property<UserRights> idProperty;
    public static final UserRightsInfo instance;
    public static final Property<UserRights> unLockIdProperty;
    public static final Property<UserRights>[] PROPERTIES;

    static {
        UserRightsInfo userRightsInfo = new UserRightsInfo();
        instance = userRightsInfo;
        Property<UserRights> id = new Property<>(userRightsInfo, 0, 1, Long.TYPE, "id", true, "id");
        idProperty = id;
        Property<UserRights> unLockId = new Property<>(userRightsInfo, 1, 2, String.class, "unLockId");
        unLockIdProperty = unLockId;
        //noinspection unchecked
        Property<UserRights>[] properties = new Property[2];
        properties[0] = id;
        properties[1] = unLockId;
        PROPERTIES = properties;
        ID_GETTER = new UserRightsIdGetter();
        CURSOR_FACTORY = new UserRightsCursor.Factory();
    }

    @Override
    public Class<UserRights> i() {
        return UserRights.class;
    }

    @Override
    public String q() {
        return "UserRights";
    }

    @Override
    public int s() {
        // Returns 5, the entity id that init gives UserRights.
        return 5;
    }

    @Override
    public Property<UserRights>[] g() {
        return PROPERTIES;
    }

    @Override
    public IdGetter<UserRights> d() {
        return ID_GETTER;
    }

    /**
     * Returns the single factory built in the static initializer, so every call gives the same
     * object.
     */
    @Override
    public CursorFactory<UserRights> r() {
        return CURSOR_FACTORY;
    }

    /**
     * Casts to UserRights before calling getId, so any other object throws ClassCastException.
     */
    public static final class UserRightsIdGetter implements IdGetter {
        @Override
        public long a(Object entity) {
            return ((UserRights) entity).getId();
        }
    }
}
