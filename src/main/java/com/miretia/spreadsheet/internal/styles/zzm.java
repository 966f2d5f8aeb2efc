package com.miretia.spreadsheet.internal.styles;

/**
 * A stored colour: an RGB value, or the automatic colour.
 */
public final class zzm {
    /**
     * The automatic colour, a font's default.
     */
    public static final zzm zzbInternal = new zzm(-1);

    private final int rgb;

    public zzm(int rgb) {
        this.rgb = rgb;
    }

    /**
     * Gets the RGB value.
     */
    public int zzaInternal() {
        return rgb;
    }
}
