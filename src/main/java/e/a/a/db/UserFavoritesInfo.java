package e.a.a.db;

import butterfly.coloring.book.orm.UserFavorites;
import butterfly.coloring.book.orm.UserFavoritesCursor;

import i.a.g_2;

/**
 * Describes UserFavorites to the store. It must agree with the UserFavorites model in
 * BoxStoreHelper.init.
 */
public final class UserFavoritesInfo implements i.a.d_2<UserFavorites> {
    public static final i.a.h.a<UserFavorites> CURSOR_FACTORY;
    public static final UserFavoritesIdGetter ID_GETTER;
    public static final g_2<UserFavorites> idProperty;
    public static final UserFavoritesInfo instance;
    public static final g_2<UserFavorites> itemIdProperty;
    public static final g_2<UserFavorites> tagProperty;
    public static final g_2<UserFavorites> xtagProperty;
    public static final g_2<UserFavorites>[] PROPERTIES;

    static {
        UserFavoritesInfo userFavoritesInfo = new UserFavoritesInfo();
        instance = userFavoritesInfo;
        // No property has model id 2. itemId is position 1 but id 3, tag is id 4 and xtag is id 5,
        // so ids do not follow positions.
        g_2<UserFavorites> id = new g_2<>(userFavoritesInfo, 0, 1, Long.TYPE, "id", true, "id");
        idProperty = id;
        g_2<UserFavorites> itemId = new g_2<>(userFavoritesInfo, 1, 3, String.class, "itemId");
        itemIdProperty = itemId;
        g_2<UserFavorites> tag = new g_2<>(userFavoritesInfo, 2, 4, Integer.TYPE, "tag");
        tagProperty = tag;
        g_2<UserFavorites> xtag = new g_2<>(userFavoritesInfo, 3, 5, String.class, "xtag");
        xtagProperty = xtag;
        //noinspection unchecked
        g_2<UserFavorites>[] properties = new g_2[4];
        properties[0] = id;
        properties[1] = itemId;
        properties[2] = tag;
        properties[3] = xtag;
        PROPERTIES = properties;
        ID_GETTER = new UserFavoritesIdGetter();
        CURSOR_FACTORY = new UserFavoritesCursor.a();
    }

    @Override // i.a.d_2
    public Class<UserFavorites> i() {
        return UserFavorites.class;
    }

    @Override // i.a.d_2
    public String q() {
        return "UserFavorites";
    }

    @Override // i.a.d_2
    public int s() {
        // Entity id 6 is the highest entity id, which BoxStoreHelper.init also records as the last
        // entity id.
        return 6;
    }

    @Override // i.a.d_2
    public g_2<UserFavorites>[] g() {
        return PROPERTIES;
    }

    @Override // i.a.d_2
    public i.a.h.b_2<UserFavorites> d() {
        return ID_GETTER;
    }

    @Override // i.a.d_2
    public i.a.h.a<UserFavorites> r() {
        return CURSOR_FACTORY;
    }

    public static final class UserFavoritesIdGetter implements i.a.h.b_2 {
        @Override // i.a.h.b_2
        public long a(Object entity) {
            return ((UserFavorites) entity).getId();
        }
    }
}
