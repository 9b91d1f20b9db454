// Stand-in for io.objectbox.Box: one entity's rows as JSON by id, read from and written to one file of the base directory.
package io.objectbox;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import io.objectbox.exception.DbException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ConcurrentSkipListMap;

public class Box<T> {
    private static final SerializeConfig FIELDS_OUT = new SerializeConfig(true);
    private static final ParserConfig FIELDS_IN = new ParserConfig(true);
    public final BoxStore a;
    public final Class<T> b;
    public final EntityInfo<T> info;
    /**
     * Rows live in memory; unlike ObjectBox's native store, they reach disk only when a(Cursor)
     * rewrites the file.
     */
    public final ConcurrentSkipListMap<Long, JSONObject> rows = new ConcurrentSkipListMap<>();
    private final File file;
    private String idName;

    public Box(BoxStore store, EntityInfo<T> info, File file) {
        a = store;
        b = info.i();
        this.info = info;
        this.file = file;
        for (Property<T> property : info.g()) {
            if (property.isId) {
                idName = property.name;
            }
        }
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                JSONObject saved = JSON.parseObject(in, JSONObject.class);
                for (String id : saved.keySet()) {
                    rows.put(Long.valueOf(id), saved.getJSONObject(id));
                }
            } catch (IOException e) {
                throw new DbException("Could not read " + file, e);
            }
        }
    }

    public Cursor<T> d() {
        return info.r().a(this);
    }

    public Cursor<T> c() {
        return d();
    }

    public synchronized void a(Cursor<T> cursor) {
        try (OutputStream out = new FileOutputStream(file)) {
            JSON.writeJSONString(out, rows, SerializerFeature.WriteNonStringKeyAsString);
        } catch (IOException e) {
            throw new DbException("Could not write " + file, e);
        }
    }

    public void h(Cursor<T> cursor) {
        BoxStore.handles.remove(cursor.b);
    }

    public void g(Cursor<T> cursor) {
        h(cursor);
    }

    public JSONObject row(Object entity, long id) {
        JSONObject row = (JSONObject) JSON.toJSON(entity, FIELDS_OUT);
        row.put(idName, id);
        return row;
    }

    public T entity(JSONObject row) {
        return row.toJavaObject(b, FIELDS_IN, 0);
    }
}
