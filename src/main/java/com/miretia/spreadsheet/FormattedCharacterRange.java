/*
 * Gives a font over a slice of a text owner's characters. Plain text is first turned into one rich
 * text run. The runs that cover the slice are then split out, and their own style properties back
 * the returned font, so font changes reach only those characters.
 */
package com.miretia.spreadsheet;

import com.miretia.internal.core.collections.Lists;
import com.miretia.spreadsheet.internal.styles.StyleHandler;
import com.miretia.spreadsheet.internal.styles.StyleProperties;
import com.miretia.spreadsheet.internal.zzc.RichText;
import com.miretia.spreadsheet.internal.zzc.TextOwner;
import com.miretia.spreadsheet.internal.zzc.TextRun;

import java.util.List;

/**
 * Exposes formatting properties of a part of a range's text.
 */
public final class FormattedCharacterRange {
    private final TextOwner owner;
    private final int startIndex;
    private final int length;

    FormattedCharacterRange(TextOwner owner, int startIndex, int length) {
        this.owner = owner;
        this.startIndex = startIndex;
        this.length = length;
    }

    /**
     * Gets the font of these characters. Plain text becomes rich text of one run with a copy of
     * the owner's font properties.
     */
    public ExcelFont getFont() {
        RichText richText = owner.getRichText();
        String text = owner.getPlainText();
        if (richText == null && text == null) {
            throw new IllegalStateException("Characters can only be formatted in text.");
        }

        // Plain text is wrapped as one run that copies the owner's font, so the slice keeps
        // settings such as a size of 240.
        RichText runs = richText != null ? richText : new RichText(text, owner.getFont().getStyleProperties());
        List<StyleProperties> properties = Lists.newList();
        for (TextRun run : runs.splitRuns(startIndex, startIndex + length)) {
            properties.add(run.getProperties());
        }
        // No run lies inside the slice when the start is at or past the end of the text, or when
        // the length is zero.
        if (properties.isEmpty()) {
            throw new IndexOutOfBoundsException("Illegal startIndex argument: " + startIndex
                    + ". Character range start index must be less than the length of the text.");
        }
        // The new rich text is stored only after the bounds check, so a failing call leaves the
        // plain text as it was.
        if (richText == null) {
            owner.setRichText(runs);
        }
        return ExcelFont.fromHandler(new StyleHandler(properties, owner.getWorksheet()));
    }
}
