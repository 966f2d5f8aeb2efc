package com.miretia.spreadsheet.internal.styles;

import com.miretia.spreadsheet.ExcelWorksheet;

import java.util.function.Function;

/**
 * The handler a font reads its properties from and writes them to.
 */
public interface FontHandler {
    /**
     * Gets the style properties.
     */
    StyleProperties getProperties();

    /**
     * Applies the function to the style properties and returns its result.
     */
    <T> T apply(Function<StyleProperties, T> function);

    /**
     * Returns whether default values are stored explicitly.
     */
    boolean storesDefaults();

    /**
     * Gets the worksheet of the style, or null for a standalone font.
     */
    ExcelWorksheet getWorksheet();
}
