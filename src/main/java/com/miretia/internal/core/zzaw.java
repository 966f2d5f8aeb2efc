package com.miretia.internal.core;

/**
 * String checks.
 */
public final class zzaw {
    private zzaw() {
    }

    /**
     * Returns whether the value is null or empty.
     */
    public static boolean zzaInternal(String value) {
        return value == null || value.isEmpty();
    }
}
