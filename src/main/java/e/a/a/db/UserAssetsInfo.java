package e.a.a.db;

import butterfly.coloring.book.orm.UserAssets;
import butterfly.coloring.book.orm.UserAssetsCursor;

import i.a.g_2;

/**
 * Describes UserAssets to the store. Its entity id, name and property ids must agree with the
 * UserAssets model in BoxStoreHelper.init.
 */
public final class UserAssetsInfo implements i.a.d_2<UserAssets> {
    public static final i.a.h.a<UserAssets> CURSOR_FACTORY;
    public static final UserAssetsIdGetter ID_GETTER;
    public static final g_2<UserAssets> bucketProperty;
    public static final g_2<UserAssets> diamondProperty;
    public static final g_2<UserAssets> goldProperty;
    public static final g_2<UserAssets> hintProperty;
    public static final g_2<UserAssets> idProperty;
    public static final UserAssetsInfo instance;
    public static final g_2<UserAssets> vipProperty;
    public static final g_2<UserAssets>[] PROPERTIES;

    static {
        UserAssetsInfo userAssetsInfo = new UserAssetsInfo();
        instance = userAssetsInfo;
        // Here positions 0 to 5 map to model ids 1 to 6, always one apart. All five counters are
        // int properties.
        g_2<UserAssets> id = new g_2<>(userAssetsInfo, 0, 1, Long.TYPE, "id", true, "id");
        idProperty = id;
        g_2<UserAssets> hint = new g_2<>(userAssetsInfo, 1, 2, Integer.TYPE, "hint");
        hintProperty = hint;
        g_2<UserAssets> bucket = new g_2<>(userAssetsInfo, 2, 3, Integer.TYPE, "bucket");
        bucketProperty = bucket;
        g_2<UserAssets> diamond = new g_2<>(userAssetsInfo, 3, 4, Integer.TYPE, "diamond");
        diamondProperty = diamond;
        g_2<UserAssets> gold = new g_2<>(userAssetsInfo, 4, 5, Integer.TYPE, "gold");
        goldProperty = gold;
        g_2<UserAssets> vip = new g_2<>(userAssetsInfo, 5, 6, Integer.TYPE, "vip");
        vipProperty = vip;
        //noinspection unchecked
        g_2<UserAssets>[] properties = new g_2[6];
        properties[0] = id;
        properties[1] = hint;
        properties[2] = bucket;
        properties[3] = diamond;
        properties[4] = gold;
        properties[5] = vip;
        PROPERTIES = properties;
        ID_GETTER = new UserAssetsIdGetter();
        CURSOR_FACTORY = new UserAssetsCursor.a();
    }

    @Override // i.a.d_2
    public Class<UserAssets> i() {
        return UserAssets.class;
    }

    @Override // i.a.d_2
    public String q() {
        return "UserAssets";
    }

    @Override // i.a.d_2
    public int s() {
        // Entity id 4, as given to UserAssets in init.
        return 4;
    }

    @Override // i.a.d_2
    public g_2<UserAssets>[] g() {
        return PROPERTIES;
    }

    @Override // i.a.d_2
    public i.a.h.b_2<UserAssets> d() {
        return ID_GETTER;
    }

    @Override // i.a.d_2
    public i.a.h.a<UserAssets> r() {
        return CURSOR_FACTORY;
    }

    public static final class UserAssetsIdGetter implements i.a.h.b_2 {
        @Override // i.a.h.b_2
        public long a(Object entity) {
            return ((UserAssets) entity).getId();
        }
    }
}
