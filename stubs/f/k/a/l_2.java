// Stand-in for io.objectbox.model.IdUid.
package f.k.a;

public class l_2 {
    public static int p(f.h.e.a builder, long id, long uid) {
        builder.d(0, id, uid);
        return builder.j();
    }
}
