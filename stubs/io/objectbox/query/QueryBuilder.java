// Stand-in for io.objectbox.query.QueryBuilder: collects conditions under its handle; all are ANDed at build.
package io.objectbox.query;

import com.alibaba.fastjson.JSONObject;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QueryBuilder<T> {
    public final Box<T> a;
    public long b;
    public long c;
    public int d = 1;
    private final List<Condition> conditions = new ArrayList<>();

    public interface Condition {
        boolean test(JSONObject row);
    }

    /**
     * storeHandle and entityName are ignored here.
     */
    public QueryBuilder(Box<T> box, long storeHandle, String entityName) {
        a = box;
        b = BoxStore.handle(this);
    }

    public void close() {
        BoxStore.handles.remove(b);
        b = 0;
    }

    private static QueryBuilder<?> of(long builder) {
        return (QueryBuilder<?>) BoxStore.handles.get(builder);
    }

    private long add(Condition condition) {
        conditions.add(condition);
        return conditions.size();
    }

    public static long nativeContains(long builder, int propertyId, String value, boolean caseSensitive) {
        QueryBuilder<?> queryBuilder = of(builder);
        String name = null;
        for (Property<?> property : queryBuilder.a.info.g()) {
            if (property.a() == propertyId) {
                name = property.name;
            }
        }
        String key = name;
        return queryBuilder.add(row -> {
            String text = row.getString(key);
            return text != null && (caseSensitive ? text.contains(value)
                    : text.toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT)));
        });
    }

    /**
     * Handles here are 1-based list positions, not native ones: combining 1 and 2 clears both
     * slots and returns 3.
     */
    public static long nativeCombine(long builder, long condition1, long condition2, boolean or) {
        QueryBuilder<?> queryBuilder = of(builder);
        Condition first = queryBuilder.conditions.set((int) condition1 - 1, null);
        Condition second = queryBuilder.conditions.set((int) condition2 - 1, null);
        return queryBuilder.add(row -> or ? first.test(row) || second.test(row) : first.test(row) && second.test(row));
    }

    public static long nativeBuild(long builder) {
        List<Condition> all = of(builder).conditions;
        return BoxStore.handle((Condition) row -> {
            for (Condition condition : all) {
                if (condition != null && !condition.test(row)) {
                    return false;
                }
            }
            return true;
        });
    }
}
