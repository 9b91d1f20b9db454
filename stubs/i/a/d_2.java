// Stand-in for io.objectbox.EntityInfo.
package i.a;

public interface d_2<T> {
    Class<T> i();

    String q();

    int s();

    g_2<T>[] g();

    i.a.h.b_2<T> d();

    i.a.h.a<T> r();
}
