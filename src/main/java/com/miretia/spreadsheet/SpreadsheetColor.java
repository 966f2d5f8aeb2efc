package com.miretia.spreadsheet;

import com.miretia.spreadsheet.internal.styles.ColorValue;

/**
 * A colour: RGB, automatic, or empty.
 */
public final class SpreadsheetColor {
    private final ColorValue color;

    /**
     * Creates an empty colour.
     */
    public SpreadsheetColor() {
        this(null);
    }

    private SpreadsheetColor(ColorValue color) {
        this.color = color;
    }

    /**
     * Creates a colour from its red, green and blue components.
     */
    public static SpreadsheetColor fromArgb(int red, int green, int blue) {
        return new SpreadsheetColor(new ColorValue(red << 16 | green << 8 | blue));
    }

    /**
     * Wraps a stored colour. RGB and automatic colours need neither the worksheet nor the font flag.
     */
    public static SpreadsheetColor fromColorValue(ColorValue color, ExcelWorksheet worksheet, boolean isFontColor) {
        return new SpreadsheetColor(color);
    }

    /**
     * Gets a value indicating whether this colour is empty.
     */
    public boolean isEmpty() {
        return color == null;
    }

    /**
     * Gets the stored colour, or null when empty.
     */
    public ColorValue getColorValue() {
        return color;
    }

    @Override
    public String toString() {
        if (color == null) {
            return "Empty";
        }
        return color == ColorValue.AUTOMATIC ? "Automatic" : String.format("#%06X", color.getRgb());
    }
}
