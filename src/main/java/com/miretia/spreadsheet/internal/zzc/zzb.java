package com.miretia.spreadsheet.internal.zzc;

import com.miretia.spreadsheet.ExcelFont;
import com.miretia.spreadsheet.ExcelWorksheet;
import com.miretia.spreadsheet.FormattedCharacterRange;

/**
 * The owner of formattable text.
 */
public interface zzb {
    FormattedCharacterRange getCharacters(int startIndex, int length);

    ExcelWorksheet getWorksheet();

    /**
     * Gets the owner's font.
     */
    ExcelFont zzeInternal();

    /**
     * Gets the rich text, or null.
     */
    zze zzfInternal();

    /**
     * Sets the rich text.
     */
    void zzaInternal(zze richText);

    /**
     * Gets the plain text, or null.
     */
    String zzgInternal();

    /**
     * Sets the plain text.
     */
    void zzaInternal(String text);
}
