package e.a.a.db;

import butterfly.coloring.book.orm.PaintingStatusItem;
import butterfly.coloring.book.orm.PaintingStatusItemCursor;

import i.a.g_2;

/**
 * Describes the PaintingStatusItem entity to the store: its name, entity id, properties, id getter
 * and cursor factory. These values must agree with the PaintingStatusItem model built in
 * BoxStoreHelper.init.
 */
public final class PaintingStatusItemInfo implements i.a.d_2<PaintingStatusItem> {
    public static final i.a.h.a<PaintingStatusItem> CURSOR_FACTORY;
    public static final PaintingStatusItemIdGetter ID_GETTER;
    public static final g_2<PaintingStatusItem> allColorProperty;
    public static final g_2<PaintingStatusItem> filledIdsProperty;
    public static final g_2<PaintingStatusItem> idProperty;
    public static final g_2<PaintingStatusItem> itemIdProperty;
    public static final PaintingStatusItemInfo instance;
    public static final g_2<PaintingStatusItem> pathProperty;
    public static final g_2<PaintingStatusItem> percentProperty;
    public static final g_2<PaintingStatusItem> pickColorProperty;
    public static final g_2<PaintingStatusItem> picVersionProperty;
    public static final g_2<PaintingStatusItem> statusProperty;
    public static final g_2<PaintingStatusItem>[] PROPERTIES;

    static {
        PaintingStatusItemInfo paintingStatusItemInfo = new PaintingStatusItemInfo();
        instance = paintingStatusItemInfo;
        // The second argument is the position in PROPERTIES (0 to 8), and the third is the model
        // property id. Positions are sequential but ids are not. For example, pic_version is
        // position 1 with id 8, percent is position 4 with id 10, and savePath is position 8 with
        // id 6.
        g_2<PaintingStatusItem> id = new g_2<>(paintingStatusItemInfo, 0, 1, Long.TYPE, "id", true, "id");
        idProperty = id;
        g_2<PaintingStatusItem> picVersion = new g_2<>(paintingStatusItemInfo, 1, 8, String.class, "pic_version");
        picVersionProperty = picVersion;
        g_2<PaintingStatusItem> status = new g_2<>(paintingStatusItemInfo, 2, 2, String.class, "status");
        statusProperty = status;
        g_2<PaintingStatusItem> itemId = new g_2<>(paintingStatusItemInfo, 3, 3, String.class, "itemId");
        itemIdProperty = itemId;
        g_2<PaintingStatusItem> percent = new g_2<>(paintingStatusItemInfo, 4, 10, Integer.TYPE, "percent");
        percentProperty = percent;
        g_2<PaintingStatusItem> filledIds = new g_2<>(paintingStatusItemInfo, 5, 4, String.class, "filledIds");
        filledIdsProperty = filledIds;
        g_2<PaintingStatusItem> pickColor = new g_2<>(paintingStatusItemInfo, 6, 5, String.class, "pickColor");
        pickColorProperty = pickColor;
        g_2<PaintingStatusItem> allColor = new g_2<>(paintingStatusItemInfo, 7, 7, String.class, "allSortColor");
        allColorProperty = allColor;
        g_2<PaintingStatusItem> path = new g_2<>(paintingStatusItemInfo, 8, 6, String.class, "savePath");
        pathProperty = path;
        //noinspection unchecked
        g_2<PaintingStatusItem>[] properties = new g_2[9];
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
        CURSOR_FACTORY = new PaintingStatusItemCursor.a();
    }

    @Override // i.a.d_2
    public Class<PaintingStatusItem> i() {
        return PaintingStatusItem.class;
    }

    @Override // i.a.d_2
    public String q() {
        return "PaintingStatusItem";
    }

    @Override // i.a.d_2
    public int s() {
        // Matches the entity id 3 given to PaintingStatusItem in BoxStoreHelper.init; change both
        // together.
        return 3;
    }

    @Override // i.a.d_2
    public g_2<PaintingStatusItem>[] g() {
        return PROPERTIES;
    }

    @Override // i.a.d_2
    public i.a.h.b_2<PaintingStatusItem> d() {
        return ID_GETTER;
    }

    @Override // i.a.d_2
    public i.a.h.a<PaintingStatusItem> r() {
        return CURSOR_FACTORY;
    }

    public static final class PaintingStatusItemIdGetter implements i.a.h.b_2 {
        @Override // i.a.h.b_2
        public long a(Object entity) {
            return ((PaintingStatusItem) entity).getId();
        }
    }
}
