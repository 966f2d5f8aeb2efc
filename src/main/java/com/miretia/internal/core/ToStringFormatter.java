package com.miretia.internal.core;

import java.util.StringJoiner;

/**
 * Builds toString texts.
 */
public final class ToStringFormatter {
    private ToStringFormatter() {
    }

    /**
     * Returns "Name: value, Name: value" for alternating names and values.
     */
    public static String format(Object... namesAndValues) {
        StringJoiner joiner = new StringJoiner(", ");
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            joiner.add(namesAndValues[i] + ": " + namesAndValues[i + 1]);
        }
        return joiner.toString();
    }
}
