package butterfly.coloring.book.orm;

import io.objectbox.Cursor;

/** Writes PaintingStatusItem entities to the store; a makes one per box. */
public final class PaintingStatusItemCursor extends Cursor<PaintingStatusItem> {
    PaintingStatusItemCursor(i.a.b_2<PaintingStatusItem> box) {
        super(box);
    }

    @Override
    public long b(PaintingStatusItem entity) {
        long id = nativePut(b, entity.getId(), entity);
        entity.setId(id);
        return id;
    }

    @Override
    public long a(PaintingStatusItem entity) {
        return entity.getId();
    }

    public static final class a implements i.a.h.a<PaintingStatusItem> {
        @Override
        public Cursor<PaintingStatusItem> a(i.a.b_2<PaintingStatusItem> box) {
            return new PaintingStatusItemCursor(box);
        }
    }
}
