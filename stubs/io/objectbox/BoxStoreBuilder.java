// Stand-in for io.objectbox.BoxStoreBuilder.
package io.objectbox;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    public final List<EntityInfo<?>> g = new ArrayList<>();
    public Object e;
    public File c;
    public boolean f;

    /**
     * The model bytes are ignored here.
     */
    public BoxStoreBuilder(byte[] model) {
    }

    public BoxStore a() {
        return new BoxStore(this);
    }
}
