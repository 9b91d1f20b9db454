// Stand-in for io.objectbox.ModelBuilder (with EntityBuilder and PropertyBuilder): writes into the FlatBufferBuilder stand-in.
package io.objectbox;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.ArrayList;
import java.util.List;

public class ModelBuilder {
    public final FlatBufferBuilder a = new FlatBufferBuilder();
    public final List<Integer> b = new ArrayList<>();
    public Integer c;
    public long d;
    public Integer e;
    public long f_4;
    public Integer g;
    public long h;

    public int a(List<Integer> offsets) {
        return a.i(offsets.toString());
    }

    public class EntityBuilder {
        public EntityBuilder(String name) {
            ModelBuilder.this.a.i(name);
        }

        public void e(int id, long uid) {
            ModelBuilder.this.a.d(0, id, uid);
        }

        public void f(int id, long uid) {
            ModelBuilder.this.a.d(1, id, uid);
        }

        public void d(int flags) {
            ModelBuilder.this.a.c(2, flags, 0);
        }

        /**
         * Only the name is written; the type is dropped, while ObjectBox's model keeps each
         * property's type.
         */
        public PropertyBuilder g(String name, int type) {
            ModelBuilder.this.a.i(name);
            return new PropertyBuilder();
        }

        public void c() {
            b.add(ModelBuilder.this.a.j());
        }
    }

    public class PropertyBuilder {
        public int f;

        public void b(int id, long uid) {
            ModelBuilder.this.a.d(0, id, uid);
        }

        public void a() {
        }
    }
}
