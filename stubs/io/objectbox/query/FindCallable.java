// Stand-in for the Callable that io.objectbox.query.Query.find() runs in a read transaction.
package io.objectbox.query;

import com.alibaba.fastjson.JSONObject;

import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class FindCallable implements Callable<List<Object>> {
    private final Query<?> query;

    public FindCallable(Query<?> query) {
        this.query = query;
    }

    @Override
    public List<Object> call() {
        QueryBuilder.Condition condition = (QueryBuilder.Condition) BoxStore.handles.get(query.handle);
        List<Object> found = new ArrayList<>();
        // Scans every row in id order, where ObjectBox runs the query natively.
        for (JSONObject row : query.box.rows.values()) {
            if (condition.test(row)) {
                found.add(query.box.entity(row));
            }
        }
        return found;
    }
}
