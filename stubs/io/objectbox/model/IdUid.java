// Stand-in for io.objectbox.model.IdUid.
package io.objectbox.model;

import com.google.flatbuffers.FlatBufferBuilder;

public class IdUid {
    public static int createIdUid(FlatBufferBuilder builder, long id, long uid) {
        builder.d(0, id, uid);
        return builder.j();
    }
}
