/*
 * Static ObjectBox metadata for UserFavorites, built once in the static initializer and registered
 * by BoxStoreHelper.init. It describes an id, the itemId and xtag strings and an int tag. Its
 * column ids must match the UserFavorites entity in init.
 */
package e.a.a.db;

import butterfly.coloring.book.orm.UserFavorites;
import butterfly.coloring.book.orm.UserFavoritesCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class UserFavoritesInfo implements EntityInfo<UserFavorites> {
    public static final CursorFactory<UserFavorites> CURSOR_FACTORY;
    public static final UserFavoritesIdGetter ID_GETTER;
    public static final Property<UserFavorites> idProperty;
    public static final UserFavoritesInfo instance;
    public static final Property<UserFavorites> itemIdProperty;
    public static final Property<UserFavorites> tagProperty;
    public static final Property<UserFavorites> xtagProperty;
    public static final Property<UserFavorites>[] PROPERTIES;

    static {
        UserFavoritesInfo userFavoritesInfo = new UserFavoritesInfo();
        instance = userFavoritesInfo;
        Property<UserFavorites> id = new Property<>(userFavoritesInfo, 0, 1, Long.TYPE, "id", true, "id");
        idProperty = id;
        // Column ids after id start at 3, not 2: itemId is 3, tag 4 and xtag 5, the same numbers
        // init uses.
        Property<UserFavorites> itemId = new Property<>(userFavoritesInfo, 1, 3, String.class, "itemId");
        itemIdProperty = itemId;
        Property<UserFavorites> tag = new Property<>(userFavoritesInfo, 2, 4, Integer.TYPE, "tag");
        tagProperty = tag;
        Property<UserFavorites> xtag = new Property<>(userFavoritesInfo, 3, 5, String.class, "xtag");
        xtagProperty = xtag;
        //noinspection unchecked
        Property<UserFavorites>[] properties = new Property[4];
        properties[0] = id;
        properties[1] = itemId;
        properties[2] = tag;
        properties[3] = xtag;
        PROPERTIES = properties;
        ID_GETTER = new UserFavoritesIdGetter();
        CURSOR_FACTORY = new UserFavoritesCursor.Factory();
    }

    @Override
    public Class<UserFavorites> i() {
        return UserFavorites.class;
    }

    @Override
    public String q() {
        return "UserFavorites";
    }

    @Override
    public int s() {
        // Returns 6, the entity id that init gives UserFavorites. It is the highest of the four,
        // and init also writes it as the model's last entity id.
        return 6;
    }

    @Override
    public Property<UserFavorites>[] g() {
        return PROPERTIES;
    }

    @Override
    public IdGetter<UserFavorites> d() {
        return ID_GETTER;
    }

    @Override
    public CursorFactory<UserFavorites> r() {
        return CURSOR_FACTORY;
    }

    /**
     * Casts to UserFavorites and returns getId, so other types throw ClassCastException.
     */
    public static final class UserFavoritesIdGetter implements IdGetter {
        @Override
        public long a(Object entity) {
            return ((UserFavorites) entity).getId();
        }
    }
}
