package com.miretia.spreadsheet.internal.zzc;

import com.miretia.spreadsheet.internal.styles.StyleProperties;

/**
 * A run of rich text: its text and its style properties.
 */
public final class TextRun {
    private final String text;
    private final StyleProperties properties;

    public TextRun(String text, StyleProperties properties) {
        this.text = text;
        this.properties = properties;
    }

    /**
     * Gets the text.
     */
    public String getText() {
        return text;
    }

    /**
     * Gets the style properties.
     */
    public StyleProperties getProperties() {
        return properties;
    }
}
