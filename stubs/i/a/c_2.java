// Stand-in for io.objectbox.BoxStoreBuilder.
package i.a;

import io.objectbox.BoxStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final List<d_2<?>> g = new ArrayList<>();
    public Object e;
    public File c;
    public boolean f;

    public c_2(byte[] model) {
    }

    public BoxStore a() {
        return new BoxStore(this);
    }
}
