package com.miretia.internal.core;

import java.util.StringJoiner;

/**
 * Builds toString texts.
 */
public final class zzas {
    private zzas() {
    }

    /**
     * Returns "Name: value, Name: value" for alternating names and values.
     */
    public static String zzaInternal(Object... namesAndValues) {
        StringJoiner joiner = new StringJoiner(", ");
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            joiner.add(namesAndValues[i] + ": " + namesAndValues[i + 1]);
        }
        return joiner.toString();
    }
}
