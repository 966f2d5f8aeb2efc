package com.miretia.internal.core;

/**
 * String checks.
 */
public final class Strings {
    private Strings() {
    }

    /**
     * Returns whether the value is null or empty.
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
