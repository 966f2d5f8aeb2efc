package com.miretia.internal.core.collections;

import java.util.ArrayList;
import java.util.List;

/**
 * List factory.
 */
public final class Lists {
    private Lists() {
    }

    /**
     * Returns a new empty list.
     */
    public static <T> List<T> newList() {
        return new ArrayList<>();
    }
}
