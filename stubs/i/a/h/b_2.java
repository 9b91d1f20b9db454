// Stand-in for io.objectbox.internal.IdGetter.
package i.a.h;

public interface b_2<T> {
    long a(T entity);
}
