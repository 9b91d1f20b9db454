/*
 * Static ObjectBox metadata for PaintingStatusItem, built once in the static initializer. It holds
 * one shared instance, a Property per column, the ordered PROPERTIES array, an id getter and a
 * cursor factory. BoxStoreHelper.init registers instance, and the accessor overrides return these
 * fixed values. The column ids and stored names must stay equal to the PaintingStatusItem entity
 * written in BoxStoreHelper.init.
 */
package e.a.a.db;

import butterfly.coloring.book.orm.PaintingStatusItem;
import butterfly.coloring.book.orm.PaintingStatusItemCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PaintingStatusItemInfo implements EntityInfo<PaintingStatusItem> {
    public static final CursorFactory<PaintingStatusItem> CURSOR_FACTORY;
    public static final PaintingStatusItemIdGetter ID_GETTER;
    public static final Property<PaintingStatusItem> allColorProperty;
    public static final Property<PaintingStatusItem> filledIdsProperty;
    public static final Property<PaintingStatusItem> idProperty;
    public static final Property<PaintingStatusItem> itemIdProperty;
    public static final PaintingStatusItemInfo instance;
    public static final Property<PaintingStatusItem> pathProperty;
    public static final Property<PaintingStatusItem> percentProperty;
    public static final Property<PaintingStatusItem> pickColorProperty;
    public static final Property<PaintingStatusItem> picVersionProperty;
    public static final Property<PaintingStatusItem> statusProperty;
    public static final Property<PaintingStatusItem>[] PROPERTIES;

    static {
        PaintingStatusItemInfo paintingStatusItemInfo = new PaintingStatusItemInfo();
        instance = paintingStatusItemInfo;
        // Each Property takes this instance, its position in PROPERTIES, its column id, its Java
        // type and its stored name. Only id passes the extra true and "id" arguments.
        Property<PaintingStatusItem> id = new Property<>(paintingStatusItemInfo, 0, 1, Long.TYPE, "id", true, "id");
        idProperty = id;
        // Position and column id differ here: pic_version sits at position 1 but has column id 8,
        // the same 8 that init gives it.
        Property<PaintingStatusItem> picVersion = new Property<>(paintingStatusItemInfo, 1, 8, String.class, "pic_version");
        picVersionProperty = picVersion;
        Property<PaintingStatusItem> status = new Property<>(paintingStatusItemInfo, 2, 2, String.class, "status");
        statusProperty = status;
        Property<PaintingStatusItem> itemId = new Property<>(paintingStatusItemInfo, 3, 3, String.class, "itemId");
        itemIdProperty = itemId;
        Property<PaintingStatusItem> percent = new Property<>(paintingStatusItemInfo, 4, 10, Integer.TYPE, "percent");
        percentProperty = percent;
        Property<PaintingStatusItem> filledIds = new Property<>(paintingStatusItemInfo, 5, 4, String.class, "filledIds");
        filledIdsProperty = filledIds;
        Property<PaintingStatusItem> pickColor = new Property<>(paintingStatusItemInfo, 6, 5, String.class, "pickColor");
        pickColorProperty = pickColor;
        // Field names and stored names differ. allColorProperty is stored as allSortColor and
        // pathProperty as savePath, the names init uses.
        Property<PaintingStatusItem> allColor = new Property<>(paintingStatusItemInfo, 7, 7, String.class, "allSortColor");
        allColorProperty = allColor;
        Property<PaintingStatusItem> path = new Property<>(paintingStatusItemInfo, 8, 6, String.class, "savePath");
        pathProperty = path;
        //noinspection unchecked
        Property<PaintingStatusItem>[] properties = new Property[9];
        properties[0] = id;
        properties[1] = picVersion;
        properties[2] = status;
        properties[3] = itemId;
        properties[4] = percent;
        properties[5] = filledIds;
        properties[6] = pickColor;
        properties[7] = allColor;
        properties[8] = path;
        PROPERTIES = properties;
        ID_GETTER = new PaintingStatusItemIdGetter();
        CURSOR_FACTORY = new PaintingStatusItemCursor.Factory();
    }

    @Override
    public Class<PaintingStatusItem> i() {
        return PaintingStatusItem.class;
    }

    @Override
    public String q() {
        return "PaintingStatusItem";
    }

    @Override
    public int s() {
        // Returns 3, the entity id that init gives PaintingStatusItem.
        return 3;
    }

    @Override
    public Property<PaintingStatusItem>[] g() {
        return PROPERTIES;
    }

    @Override
    public IdGetter<PaintingStatusItem> d() {
        return ID_GETTER;
    }

    @Override
    public CursorFactory<PaintingStatusItem> r() {
        return CURSOR_FACTORY;
    }

    /**
     * Reads the id through getId after a cast, so an object of any other class throws
     * ClassCastException.
     */
    public static final class PaintingStatusItemIdGetter implements IdGetter {
        @Override
        public long a(Object entity) {
            return ((PaintingStatusItem) entity).getId();
        }
    }
}
