// Stand-in for io.objectbox.Property.
package io.objectbox;

public class Property<T> {
    public final int id;
    public final String name;
    public final boolean isId;

    public Property(EntityInfo<T> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, name);
    }

    /**
     * Keeps only id, name and isId; ObjectBox keeps all.
     */
    public Property(EntityInfo<T> entity, int ordinal, int id, Class<?> type, String name, boolean isId, String dbName) {
        this.id = id;
        this.name = name;
        this.isId = isId;
    }

    public int a() {
        return id;
    }
}
