package com.miretia.spreadsheet.internal.styles;

import com.miretia.spreadsheet.ExcelWorksheet;

import java.util.function.Function;

/**
 * The handler a font reads its properties from and writes them to.
 */
public interface zzx {
    /**
     * Gets the style properties.
     */
    zzw zzdInternal();

    /**
     * Applies the function to the style properties and returns its result.
     */
    <T> T zzaInternal(Function<zzw, T> function);

    /**
     * Returns whether default values are stored explicitly.
     */
    boolean zzeInternal();

    /**
     * Gets the worksheet of the style, or null for a standalone font.
     */
    ExcelWorksheet zzfInternal();
}
