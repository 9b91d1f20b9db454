/*
 * Static ObjectBox metadata for UserAssets, created once in the static initializer and registered
 * by BoxStoreHelper.init. It describes an id and five int columns. Each Property's position,
 * column id, type and name must agree with the UserAssets entity in init.
 */
package e.a.a.db;

import butterfly.coloring.book.orm.UserAssets;
import butterfly.coloring.book.orm.UserAssetsCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class UserAssetsInfo implements EntityInfo<UserAssets> {
    public static final CursorFactory<UserAssets> CURSOR_FACTORY;
    public static final UserAssetsIdGetter ID_GETTER;
    public static final Property<UserAssets> bucketProperty;
    public static final Property<UserAssets> diamondProperty;
    public static final Property<UserAssets> goldProperty;
    public static final Property<UserAssets> hintProperty;
    public static final Property<UserAssets> idProperty;
    public static final UserAssetsInfo instance;
    public static final Property<UserAssets> vipProperty;
    public static final Property<UserAssets>[] PROPERTIES;

    static {
        UserAssetsInfo userAssetsInfo = new UserAssetsInfo();
        instance = userAssetsInfo;
        Property<UserAssets> id = new Property<>(userAssetsInfo, 0, 1, Long.TYPE, "id", true, "id");
        idProperty = id;
        // In this entity each column id is one more than its position, from hint at 1 and 2 to vip
        // at 5 and 6, matching the ids in init.
        Property<UserAssets> hint = new Property<>(userAssetsInfo, 1, 2, Integer.TYPE, "hint");
        hintProperty = hint;
        Property<UserAssets> bucket = new Property<>(userAssetsInfo, 2, 3, Integer.TYPE, "bucket");
        bucketProperty = bucket;
        Property<UserAssets> diamond = new Property<>(userAssetsInfo, 3, 4, Integer.TYPE, "diamond");
        diamondProperty = diamond;
        Property<UserAssets> gold = new Property<>(userAssetsInfo, 4, 5, Integer.TYPE, "gold");
        goldProperty = gold;
        Property<UserAssets> vip = new Property<>(userAssetsInfo, 5, 6, Integer.TYPE, "vip");
        vipProperty = vip;
        //noinspection unchecked
        Property<UserAssets>[] properties = new Property[6];
        properties[0] = id;
        properties[1] = hint;
        properties[2] = bucket;
        properties[3] = diamond;
        properties[4] = gold;
        properties[5] = vip;
        PROPERTIES = properties;
        ID_GETTER = new UserAssetsIdGetter();
        // The id getter and cursor factory are created after PROPERTIES, and d and r return these
        // same objects on every call.
        CURSOR_FACTORY = new UserAssetsCursor.Factory();
    }

    @Override
    public Class<UserAssets> i() {
        return UserAssets.class;
    }

    @Override
    public String q() {
        return "UserAssets";
    }

    @Override
    public int s() {
        // Returns 4, the entity id that init assigns UserAssets.
        return 4;
    }

    @Override
    public Property<UserAssets>[] g() {
        return PROPERTIES;
    }

    @Override
    public IdGetter<UserAssets> d() {
        return ID_GETTER;
    }

    @Override
    public CursorFactory<UserAssets> r() {
        return CURSOR_FACTORY;
    }

    /**
     * Casts to UserAssets before calling getId, so any other type throws ClassCastException.
     */
    public static final class UserAssetsIdGetter implements IdGetter {
        @Override
        public long a(Object entity) {
            return ((UserAssets) entity).getId();
        }
    }
}
