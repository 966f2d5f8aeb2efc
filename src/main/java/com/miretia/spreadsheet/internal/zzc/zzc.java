package com.miretia.spreadsheet.internal.zzc;

import com.miretia.spreadsheet.internal.styles.zzw;

/**
 * A run of rich text: its text and its style properties.
 */
public final class zzc {
    private final String text;
    private final zzw properties;

    public zzc(String text, zzw properties) {
        this.text = text;
        this.properties = properties;
    }

    /**
     * Gets the text.
     */
    public String zzaInternal() {
        return text;
    }

    /**
     * Gets the style properties.
     */
    public zzw zzbInternal() {
        return properties;
    }
}
