/*
 * Static access to a local ObjectBox store for four entity types. init must run first. It builds
 * the binary model for PaintingStatusItem, UserAssets, UserFavorites and UserRights, registers
 * their Info classes, opens the store under the app's files directory and assigns the shared
 * static store field. put, remove, getAll and query all read that field. put, remove and getAll
 * each get the Box for the given class and work through a cursor that is handed back to the box in
 * a finally block; query builds and closes its own Query.
 */
package e.a.a.db;

import android.content.Context;

import d.c0.Utils;

import com.google.flatbuffers.FlatBufferBuilder;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.Cursor;
import io.objectbox.ModelBuilder;
import io.objectbox.Property;
import io.objectbox.exception.DbException;
import io.objectbox.exception.FileCorruptException;
import io.objectbox.model.IdUid;
import io.objectbox.query.FindCallable;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class BoxStoreHelper {
    /**
     * Null until init assigns it. Every other method dereferences it, so calling one of them
     * before init throws NullPointerException.
     */
    public static BoxStore store;

    /**
     * Passes object to cursor.b and then calls box.a. box.h in the finally block is reached even
     * when either of those calls throws.
     */
    public static <T> void put(Class<T> entityType, Object object) {
        Box box = store.boxFor(entityType);
        Cursor cursor = box.d();
        try {
            cursor.b(object);
            box.a(cursor);
        } finally {
            box.h(cursor);
        }
    }

    /**
     * cursor.a(object) yields the id that nativeDeleteEntity receives along with cursor.b. The
     * same box.a call and finally-block box.h follow, as in put.
     */
    public static <T> void remove(Object object, Class entityType) {
        Box box = store.boxFor(entityType);
        Cursor cursor = box.d();
        try {
            long id = cursor.a(object);
            Cursor.nativeDeleteEntity(cursor.b, id);
            box.a(cursor);
        } finally {
            box.h(cursor);
        }
    }

    /**
     * Walks the box from nativeFirstEntity until nativeNextEntity returns null, collecting every
     * entity, so an empty box gives an empty list. This method uses box.c and box.g, where put and
     * remove use d and h.
     */
    public static <T> List getAll(Class entityType) {
        Box box = store.boxFor(entityType);
        ArrayList ts = new ArrayList<>();
        Cursor cursor = box.c();
        try {
            for (Object object = Cursor.nativeFirstEntity(cursor.b); object != null; object = Cursor.nativeNextEntity(cursor.b)) {
                ts.add(object);
            }
        } finally {
            box.g(cursor);
        }
        return ts;
    }

    /**
     * Finds entities whose mapped properties contain the mapped values. It builds a native query,
     * reads it with optional retries and copies the result into a fresh list. An empty map is
     * rejected with IllegalStateException before the store is touched.
     */
    public static <T> List<T> query(Class<T> entityType, Map<Property, Object> propertyObjectMap) {
        if (propertyObjectMap.isEmpty()) {
            throw new IllegalStateException("propertyObjectMap is not empty and value is not empty.");
        }
        List<T> list = new ArrayList<>();
        Box entityBox = store.boxFor(entityType);
        BoxStore boxStore = entityBox.a;
        String entityName = boxStore.g.get(entityBox.b);
        QueryBuilder queryBuilder = new QueryBuilder<>(entityBox, boxStore.f_4, entityName);
        // Every entry becomes a case-insensitive "contains" condition, joined with the previous one
        for (Map.Entry<Property, Object> entry : propertyObjectMap.entrySet()) {
            Property property = entry.getKey();
            // String.valueOf turns a null value into the text "null" and the number 7 into "7",
            // and that text is what gets searched for.
            String value = String.valueOf(entry.getValue());
            long builderHandle = queryBuilder.b;
            if (builderHandle == 0L) {
                throw new IllegalStateException("This QueryBuilder has already been closed. Please use a new instance.");
            }
            long condition = queryBuilder.nativeContains(builderHandle, property.a(), value, false);
            int combineOperator = queryBuilder.d;
            // When combineOperator is not 1, nativeCombine merges the new condition with the one
            // held in queryBuilder.c, passing true only when the operator is 3, and the field is
            // reset to 1. When it is 1, queryBuilder.c is simply replaced by the new condition.
            if (combineOperator != 1) {
                queryBuilder.c = queryBuilder.nativeCombine(queryBuilder.b, queryBuilder.c, condition, combineOperator == 3);
                queryBuilder.d = 1;
            } else {
                queryBuilder.c = condition;
            }
        }
        long builderHandle = queryBuilder.b;
        if (builderHandle == 0L) {
            throw new IllegalStateException("This QueryBuilder has already been closed. Please use a new instance.");
        }
        if (queryBuilder.d != 1) {
            throw new IllegalStateException("Incomplete logic condition. Use or()/and() between two conditions only.");
        }
        long queryHandle = queryBuilder.nativeBuild(builderHandle);
        Query query = new Query<>(queryBuilder.a, queryHandle, null, null, null);
        queryBuilder.close();
        FindCallable findCall = new FindCallable(query);
        BoxStore queryStore = query.b;
        // query.f sets the number of read attempts. A value of 1 reads once with nothing caught, a
        // value below 1 throws IllegalArgumentException, and a larger value enters the retry loop.
        int attempts = query.f;
        Object result;
        readTx:
        {
            if (attempts == 1) {
                result = queryStore.c(findCall);
                break readTx;
            }
            if (attempts < 1) {
                throw new IllegalArgumentException("Illegal value of attempts: " + attempts);
            }
            // Retry the read transaction with a doubling back-off
            long backoffMillis = 10;
            RuntimeException lastException = null;
            // Only DbException is retried; any other exception leaves at once. With 3 attempts
            // that all fail, the waits are 10, 20 and 40 ms, the last one coming after the final
            // try, and then the third exception is rethrown.
            for (int attempt = 1; attempt <= attempts; attempt++) {
                try {
                    result = queryStore.c(findCall);
                    break readTx;
                } catch (DbException e) {
                    lastException = e;
                    // Each failure writes the attempt count, the stack trace and the store's
                    // native diagnosis to standard error. A garbage collection, finalization and
                    // nativeCleanStaleReadTransactions then run before the wait.
                    String diagnosis = BoxStore.nativeDiagnose(queryStore.f_4);
                    System.err.println(attempt + " of " + attempts + " attempts of calling a read TX failed:");
                    lastException.printStackTrace();
                    System.err.println(diagnosis);
                    System.err.flush();
                    System.gc();
                    System.runFinalization();
                    BoxStore.nativeCleanStaleReadTransactions(queryStore.f_4);
                    try {
                        Thread.sleep(backoffMillis);
                        backoffMillis *= 2L;
                    } catch (InterruptedException interrupted) {
                        interrupted.printStackTrace();
                        throw lastException;
                    }
                }
            }
            throw lastException;
        }
        // The List returned by the read is copied into a new list for the caller, and the query's
        // native handle is released.
        list.addAll((List) result);
        query.close();
        return list;
    }

    /**
     * Must run before any other method here. The model built here and the Info classes registered
     * below must agree. Each entity id and property id set here equals the one in the matching
     * Info class: percent is property 10 in both places, and UserRights is entity 5 here and in
     * UserRightsInfo.s().
     */
    public static void init(Context context) {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The 6 and the long value set here repeat the pair given below to entity3.e for
        // UserFavorites, the highest entity id of the four.
        modelBuilder.c = 6;
        modelBuilder.d = 4923074091866300452L;
        modelBuilder.e = 0;
        modelBuilder.f_4 = 0L;
        modelBuilder.g = 0;
        modelBuilder.h = 0L;
        ModelBuilder.EntityBuilder entity = modelBuilder.new EntityBuilder("PaintingStatusItem");
        // The pair passed to f is the same id and long value that the percent property gets below,
        // the highest property id of this entity. The other entities follow the same pattern with
        // vip, xtag and unLockId.
        entity.e(3, 5776485339543364033L);
        entity.f(10, 6609135046814843762L);
        entity.d(1);
        ModelBuilder.PropertyBuilder paintingId = entity.g("id", 6);
        paintingId.b(1, 7144287798035034086L);
        paintingId.a();
        paintingId.f = 1;
        entity.g("pic_version", 9).b(8, 8859191856900630071L);
        entity.g("status", 9).b(2, 4366347460746861885L);
        entity.g("itemId", 9).b(3, 1036471036079708635L);
        ModelBuilder.PropertyBuilder percent = entity.g("percent", 5);
        percent.b(10, 6609135046814843762L);
        percent.a();
        percent.f = 4;
        entity.g("filledIds", 9).b(4, 6364335578106941356L);
        entity.g("pickColor", 9).b(5, 3336472062661165647L);
        entity.g("allSortColor", 9).b(7, 1016072418803314674L);
        entity.g("savePath", 9).b(6, 5505263654178828384L);
        entity.c();
        ModelBuilder.EntityBuilder entity2 = modelBuilder.new EntityBuilder("UserAssets");
        entity2.e(4, 2396505728484347656L);
        entity2.f(6, 2803175556710213609L);
        entity2.d(1);
        ModelBuilder.PropertyBuilder assetsId = entity2.g("id", 6);
        assetsId.b(1, 4388282491323833570L);
        assetsId.a();
        assetsId.f = 1;
        ModelBuilder.PropertyBuilder hint = entity2.g("hint", 5);
        hint.b(2, 5539476620709326316L);
        hint.a();
        hint.f = 4;
        ModelBuilder.PropertyBuilder bucket = entity2.g("bucket", 5);
        bucket.b(3, 9022717159758542163L);
        bucket.a();
        bucket.f = 4;
        ModelBuilder.PropertyBuilder diamond = entity2.g("diamond", 5);
        diamond.b(4, 30441697941796042L);
        diamond.a();
        diamond.f = 4;
        ModelBuilder.PropertyBuilder gold = entity2.g("gold", 5);
        gold.b(5, 9219523516859483699L);
        gold.a();
        gold.f = 4;
        ModelBuilder.PropertyBuilder vip = entity2.g("vip", 5);
        vip.b(6, 2803175556710213609L);
        vip.a();
        vip.f = 4;
        entity2.c();
        ModelBuilder.EntityBuilder entity3 = modelBuilder.new EntityBuilder("UserFavorites");
        entity3.e(6, 4923074091866300452L);
        entity3.f(5, 8006276667741751168L);
        entity3.d(1);
        ModelBuilder.PropertyBuilder favoritesId = entity3.g("id", 6);
        favoritesId.b(1, 1555572994478004714L);
        favoritesId.a();
        favoritesId.f = 1;
        entity3.g("itemId", 9).b(3, 2177516784377241184L);
        ModelBuilder.PropertyBuilder tag = entity3.g("tag", 5);
        tag.b(4, 5275166500632803319L);
        tag.a();
        tag.f = 4;
        entity3.g("xtag", 9).b(5, 8006276667741751168L);
        entity3.c();
        ModelBuilder.EntityBuilder entity4 = modelBuilder.new EntityBuilder("UserRights");
        entity4.e(5, 6190595041333427155L);
        entity4.f(2, 7293404868404977580L);
        entity4.d(1);
        ModelBuilder.PropertyBuilder rightsId = entity4.g("id", 6);
        rightsId.b(1, 2106118537769582803L);
        rightsId.a();
        rightsId.f = 1;
        entity4.g("unLockId", 9).b(2, 7293404868404977580L);
        entity4.c();
        // The name string and the entity vector are finished before the fields that refer to their
        // offsets are written. FlatBuffers requires an object to be built before the table that
        // refers to it.
        int nameOffset = modelBuilder.a.i("default");
        int entitiesOffset = modelBuilder.a(modelBuilder.b);
        modelBuilder.a.r(8);
        modelBuilder.a.f(1, nameOffset, 0);
        modelBuilder.a.c(0, (int) 2L, 0);
        modelBuilder.a.d(2, 1L, 0L);
        modelBuilder.a.f(3, entitiesOffset, 0);
        // Each id pair is written only when its Integer is non-null; lastEntityId holds the 6
        // assigned above.
        Integer lastEntityId = modelBuilder.c;
        if (lastEntityId != null) {
            FlatBufferBuilder flatBuffer = modelBuilder.a;
            int offset = IdUid.createIdUid(flatBuffer, lastEntityId.intValue(), modelBuilder.d);
            flatBuffer.h(4, offset, 0);
        }
        Integer lastIndexId = modelBuilder.e;
        if (lastIndexId != null) {
            FlatBufferBuilder flatBuffer = modelBuilder.a;
            int offset = IdUid.createIdUid(flatBuffer, lastIndexId.intValue(), modelBuilder.f_4);
            flatBuffer.h(5, offset, 0);
        }
        Integer lastRelationId = modelBuilder.g;
        if (lastRelationId != null) {
            FlatBufferBuilder flatBuffer = modelBuilder.a;
            int offset = IdUid.createIdUid(flatBuffer, lastRelationId.intValue(), modelBuilder.h);
            flatBuffer.h(7, offset, 0);
        }
        int end = modelBuilder.a.j();
        FlatBufferBuilder flatBuffer = modelBuilder.a;
        flatBuffer.o(flatBuffer.c, 4);
        flatBuffer.e(end);
        ((Buffer) flatBuffer.a_4).position(flatBuffer.b);
        flatBuffer.g = true;
        // BoxStoreBuilder is constructed from these finished model bytes. The four Info instances
        // added next describe the Java side of the same entities.
        byte[] modelBytes = modelBuilder.a.q();
        BoxStoreBuilder storeBuilder = new BoxStoreBuilder(modelBytes);
        storeBuilder.g.add(PaintingStatusItemInfo.instance);
        storeBuilder.g.add(UserAssetsInfo.instance);
        storeBuilder.g.add(UserFavoritesInfo.instance);
        storeBuilder.g.add(UserRightsInfo.instance);
        Context applicationContext = context.getApplicationContext();
        Objects.requireNonNull(applicationContext, "Context may not be null");
        try {
            // The application context and the files directory are both fetched by reflection, and
            // any failure is rethrown as a RuntimeException that wraps the cause.
            storeBuilder.e = applicationContext.getClass().getMethod("getApplicationContext").invoke(applicationContext);
        } catch (Exception e) {
            throw new RuntimeException("context must be a valid Android Context", e);
        }
        File file;
        try {
            Method getFilesDir = applicationContext.getClass().getMethod("getFilesDir");
            file = (File) getFilesDir.invoke(applicationContext);
            // A null files directory gets one more call. A second null falls through to the
            // IllegalStateException below.
            if (file == null) {
                System.err.println("getFilesDir() returned null - retrying once...");
                file = (File) getFilesDir.invoke(applicationContext);
            }
        } catch (Exception e) {
            throw new RuntimeException("Could not init with given Android context (must be sub class of android.content.Context)", e);
        }
        if (file == null) {
            throw new IllegalStateException("Android files dir is null");
        }
        if (!file.exists()) {
            throw new IllegalStateException("Android files dir does not exist");
        }
        // The store lives in an objectbox subdirectory. A failed mkdir is caught by the second
        // exists check, and a plain file with that name is rejected.
        File file2 = new File(file, "objectbox");
        if (!file2.exists()) {
            file2.mkdir();
            if (!file2.exists()) {
                throw new RuntimeException("Could not init Android base dir at " + file2.getAbsolutePath());
            }
        }
        if (!file2.isDirectory()) {
            throw new RuntimeException("Android base dir is not a dir: " + file2.getAbsolutePath());
        }
        storeBuilder.c = file2;
        try {
            store = storeBuilder.a();
        } catch (FileCorruptException e) {
            Utils.log("File corrupt, trying previous data snapshot...");
            storeBuilder.f = true;
            store = storeBuilder.a();
        }
    }
}
