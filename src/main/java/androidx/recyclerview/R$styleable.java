package androidx.recyclerview;

public final class R$styleable {
        /**
         * Attribute ids in a fixed order; lookups read results by index, so keep the order.
         */
        public static final int[] a = {16842948, 16842987, 16842993, 2130969015, 2130969016, 2130969017,
                2130969018, 2130969019, 2130969159, 2130969453, 2130969523, 2130969534};
}
