package com.miretia.spreadsheet.internal.zzc;

import com.miretia.spreadsheet.ExcelFont;
import com.miretia.spreadsheet.ExcelWorksheet;
import com.miretia.spreadsheet.FormattedCharacterRange;

/**
 * The owner of formattable text.
 */
public interface TextOwner {
    FormattedCharacterRange getCharacters(int startIndex, int length);

    ExcelWorksheet getWorksheet();

    /**
     * Gets the owner's font.
     */
    ExcelFont getFont();

    /**
     * Gets the rich text, or null.
     */
    RichText getRichText();

    /**
     * Sets the rich text.
     */
    void setRichText(RichText richText);

    /**
     * Gets the plain text, or null.
     */
    String getPlainText();

    /**
     * Sets the plain text.
     */
    void setPlainText(String text);
}
