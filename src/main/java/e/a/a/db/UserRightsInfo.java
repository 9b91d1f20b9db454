package e.a.a.db;

import butterfly.coloring.book.orm.UserRights;
import butterfly.coloring.book.orm.UserRightsCursor;

import i.a.g_2;

/**
 * Describes UserRights to the store: one id and one string property, unLockId. unLockId's model id
 * 2 is also the entity's last property id in init.
 */
public final class UserRightsInfo implements i.a.d_2<UserRights> {
    public static final i.a.h.a<UserRights> CURSOR_FACTORY;
    public static final UserRightsIdGetter ID_GETTER;
    public static final g_2<UserRights> idProperty;
    public static final UserRightsInfo instance;
    public static final g_2<UserRights> unLockIdProperty;
    public static final g_2<UserRights>[] PROPERTIES;

    static {
        UserRightsInfo userRightsInfo = new UserRightsInfo();
        instance = userRightsInfo;
        g_2<UserRights> id = new g_2<>(userRightsInfo, 0, 1, Long.TYPE, "id", true, "id");
        idProperty = id;
        g_2<UserRights> unLockId = new g_2<>(userRightsInfo, 1, 2, String.class, "unLockId");
        unLockIdProperty = unLockId;
        //noinspection unchecked
        g_2<UserRights>[] properties = new g_2[2];
        properties[0] = id;
        properties[1] = unLockId;
        PROPERTIES = properties;
        ID_GETTER = new UserRightsIdGetter();
        CURSOR_FACTORY = new UserRightsCursor.a();
    }

    @Override // i.a.d_2
    public Class<UserRights> i() {
        return UserRights.class;
    }

    @Override // i.a.d_2
    public String q() {
        return "UserRights";
    }

    @Override // i.a.d_2
    public int s() {
        // Entity id 5, matching init. The entity ids are 3, 4, 6 and 5, so this is not the
        // highest.
        return 5;
    }

    @Override // i.a.d_2
    public g_2<UserRights>[] g() {
        return PROPERTIES;
    }

    @Override // i.a.d_2
    public i.a.h.b_2<UserRights> d() {
        return ID_GETTER;
    }

    @Override // i.a.d_2
    public i.a.h.a<UserRights> r() {
        return CURSOR_FACTORY;
    }

    public static final class UserRightsIdGetter implements i.a.h.b_2 {
        @Override // i.a.h.b_2
        public long a(Object entity) {
            return ((UserRights) entity).getId();
        }
    }
}
