package com.miretia.internal.core;

import java.util.EnumSet;

/**
 * Enum set operations.
 */
public final class EnumSets {
    private EnumSets() {
    }

    /**
     * Returns a new set of the values in both sets; neither argument changes.
     */
    public static <E extends Enum<E>> EnumSet<E> intersection(EnumSet<E> first, EnumSet<E> second, Class<E> type) {
        EnumSet<E> result = EnumSet.noneOf(type);
        result.addAll(first);
        result.retainAll(second);
        return result;
    }
}
