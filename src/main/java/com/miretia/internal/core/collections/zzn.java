package com.miretia.internal.core.collections;

import java.util.ArrayList;
import java.util.List;

/**
 * List factory.
 */
public final class zzn {
    private zzn() {
    }

    /**
     * Returns a new empty list.
     */
    public static <T> List<T> zzaInternal() {
        return new ArrayList<>();
    }
}
