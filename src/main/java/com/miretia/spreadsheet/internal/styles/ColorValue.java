package com.miretia.spreadsheet.internal.styles;

/**
 * A stored colour: an RGB value, or the automatic colour.
 */
public final class ColorValue {
    /**
     * The automatic colour, a font's default.
     */
    public static final ColorValue AUTOMATIC = new ColorValue(-1);

    private final int rgb;

    public ColorValue(int rgb) {
        this.rgb = rgb;
    }

    /**
     * Gets the RGB value.
     */
    public int getRgb() {
        return rgb;
    }
}
