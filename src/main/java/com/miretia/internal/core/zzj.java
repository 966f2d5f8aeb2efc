package com.miretia.internal.core;

import java.util.EnumSet;

/**
 * Enum set operations.
 */
public final class zzj {
    private zzj() {
    }

    /**
     * Returns a new set of the values in both sets; neither argument changes.
     */
    public static <E extends Enum<E>> EnumSet<E> zzaInternal(EnumSet<E> first, EnumSet<E> second, Class<E> type) {
        EnumSet<E> result = EnumSet.noneOf(type);
        result.addAll(first);
        result.retainAll(second);
        return result;
    }
}
