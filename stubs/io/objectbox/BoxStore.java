// Stand-in for io.objectbox.BoxStore: one box per registered entity, each kept in a JSON file of the base directory;
// the handles of the static native* calls map to their objects in the table handles.
package io.objectbox;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class BoxStore {
    public static final Map<Long, Object> handles = new ConcurrentHashMap<>();
    private static final AtomicLong lastHandle = new AtomicLong();
    public final long f_4 = handle(this);
    public final Map<Class<?>, String> g = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    public BoxStore(BoxStoreBuilder builder) {
        for (EntityInfo<?> info : builder.g) {
            g.put(info.i(), info.q());
            boxes.put(info.i(), new Box<>(this, info, new File(builder.c, info.q() + ".json")));
        }
    }

    public static long handle(Object target) {
        long handle = lastHandle.incrementAndGet();
        handles.put(handle, target);
        return handle;
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        return (Box<T>) boxes.get(entityClass);
    }

    public <R> R c(Callable<R> callable) {
        try {
            return callable.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException("Callable threw exception", e);
        }
    }

    public static String nativeDiagnose(long store) {
        return "Store " + store + ": " + handles.size() + " open handles";
    }

    public static void nativeCleanStaleReadTransactions(long store) {
    }
}
