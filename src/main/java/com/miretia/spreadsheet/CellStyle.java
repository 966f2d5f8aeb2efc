package com.miretia.spreadsheet;

import com.miretia.spreadsheet.internal.styles.StyleHandler;
import com.miretia.spreadsheet.internal.styles.StyleProperties;

/**
 * Contains the style properties of a range.
 */
public final class CellStyle {
    private final StyleHandler handler;

    private CellStyle(StyleHandler handler) {
        this.handler = handler;
    }

    public static CellStyle fromHandler(StyleHandler handler) {
        return new CellStyle(handler);
    }

    /**
     * Copies every property of the value into this style.
     */
    public void copyFrom(CellStyle value) {
        StyleProperties source = new StyleProperties().copyFrom(value.handler.getProperties());
        handler.apply(p -> p.copyFrom(source));
    }

    /**
     * Gets the font of this style.
     */
    public ExcelFont getFont() {
        return ExcelFont.fromHandler(handler);
    }

    /**
     * Gets a value indicating whether text is wrapped.
     */
    public boolean isWrapText() {
        return handler.apply(StyleProperties::isWrapText);
    }

    /**
     * Sets a value indicating whether text is wrapped.
     */
    public void setWrapText(boolean value) {
        handler.apply(p -> p.setWrapText(value));
    }
}
