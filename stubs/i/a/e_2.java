// Stand-in for io.objectbox.ModelBuilder (with EntityBuilder a and PropertyBuilder b_2): writes into the FlatBufferBuilder stand-in.
package i.a;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public final f.h.e.a a = new f.h.e.a();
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

    public class a {
        public a(String name) {
            e_2.this.a.i(name);
        }

        public void e(int id, long uid) {
            e_2.this.a.d(0, id, uid);
        }

        public void f(int id, long uid) {
            e_2.this.a.d(1, id, uid);
        }

        public void d(int flags) {
            e_2.this.a.c(2, flags, 0);
        }

        public b_2 g(String name, int type) {
            e_2.this.a.i(name);
            return new b_2();
        }

        public void c() {
            b.add(e_2.this.a.j());
        }
    }

    public class b_2 {
        public int f;

        public void b(int id, long uid) {
            e_2.this.a.d(0, id, uid);
        }

        public void a() {
        }
    }
}
