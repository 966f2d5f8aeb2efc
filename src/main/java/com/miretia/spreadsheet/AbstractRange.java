package com.miretia.spreadsheet;

import com.miretia.internal.core.EnumSets;
import com.miretia.internal.core.Strings;
import com.miretia.internal.core.collections.Lists;
import com.miretia.spreadsheet.internal.styles.StyleHandler;
import com.miretia.spreadsheet.internal.zzc.RichText;
import com.miretia.spreadsheet.internal.zzc.TextOwner;
import com.miretia.spreadsheet.internal.zzc.TextRun;

import java.util.EnumSet;
import java.util.List;

/**
 * Base for cell ranges. It owns only the worksheet reference; content, style handler, naming and
 * clearing come from subclasses.
 */
public abstract class AbstractRange implements TextOwner {
    private ExcelWorksheet worksheet;

    protected AbstractRange(ExcelWorksheet worksheet) {
        this.worksheet = worksheet;
    }

    public final ExcelWorksheet worksheet() {
        return worksheet;
    }

    /**
     * Gets the name of this range.
     */
    public final String getName() {
        return buildName(false);
    }

    /**
     * Gets the comment associated with this range.
     */
    public abstract ExcelComment getComment();

    /**
     * Sets the comment associated with this range.
     */
    public abstract void setComment(ExcelComment value);

    /**
     * Gets the hyperlink information associated with this range.
     */
    public abstract SpreadsheetHyperlink getHyperlink();

    /**
     * Sets the hyperlink associated with this range.
     */
    public abstract void setHyperlink(SpreadsheetHyperlink value);

    /**
     * Gets the formula of this range.
     */
    public abstract String getFormula();

    /**
     * Sets the formula of this range.
     */
    public abstract void setFormula(String value);

    /**
     * Gets the value of this range.
     */
    public abstract Object getValue();

    /**
     * Sets the value of this range.
     */
    public abstract void setValue(Object value);

    /**
     * Calculates the formulas of this range.
     */
    public abstract void calculate();

    /**
     * Inserts this range, shifting existing cells in the specified direction.
     *
     * @param direction specifies the form of the shift.
     */
    public abstract void insert(InsertShiftDirection direction);

    /**
     * Removes this range, shifting remaining cells in the specified direction.
     *
     * @param direction specifies the form of the shift.
     */
    public abstract void remove(RemoveShiftDirection direction);

    /**
     * Gets the raw content of this range (plain text, rich text or other value).
     */
    public abstract Object getContent();

    /**
     * Sets the raw content of this range.
     */
    public abstract void setContent(Object value);

    /**
     * Created on the first getStyle call and reused after that, so every caller shares one
     * CellStyle per range instance.
     */
    private CellStyle style;

    /**
     * Provides access to style properties of this range.
     */
    public final CellStyle getStyle() {
        if (style == null) {
            style = CellStyle.fromHandler(getStyleHandler());
        }
        return style;
    }

    public final void setStyle(CellStyle value) {
        // The value is passed to this range's existing style object; the cached reference itself
        // is never replaced.
        getStyle().copyFrom(value);
    }

    public abstract StyleHandler getStyleHandler();

    /**
     * Gets a collection of instances that expose formatting properties of parts of the character sequence.
     * <p>
     * This is applicable only to ranges that have their own value.
     * </p>
     */
    public final Iterable<FormattedCharacterRange> getCharacterRanges() {
        // The list stays empty when the content is neither rich text nor a String.
        List<FormattedCharacterRange> ranges = Lists.newList();

        if (getContent() instanceof RichText) {
            RichText richText = (RichText) getContent();
            int start = 0;
            // Each run starts where the previous one ended. For example, runs "ab" and "cde" give
            // ranges (0, 2) and (2, 3).
            for (TextRun entry : richText) {
                ranges.add(new FormattedCharacterRange(this, start, entry.getText().length()));
                start += entry.getText().length();
            }
        } else if (getContent() instanceof String) {
            ranges.add(new FormattedCharacterRange(this, 0, ((String) getContent()).length()));
        }

        return ranges;
    }

    public final FormattedCharacterRange getCharacters(int startIndex) {
        // Uses the largest length getCharacters accepts, 32766.
        return getCharacters(startIndex, 32767 - 1);
    }

    /**
     * Gets a {@link FormattedCharacterRange} instance that exposes formatting properties of the subsequence of characters of the specified range.
     * <p>
     * This is applicable only to ranges that have their own value.
     * </p>
     *
     * @param startIndex the index of the range's first character.
     * @param length     the length of the range.
     */
    @Override
    public final FormattedCharacterRange getCharacters(int startIndex, int length) {
        // Accepted startIndex values are 0 through 32765, and accepted lengths are 1 through
        // 32766. Both are checked before any range object is built.
        if (startIndex < 0 || startIndex >= 32767 - 1) {
            throw new IndexOutOfBoundsException(
                    "Illegal startIndex argument: " + startIndex
                            + ". Character range start index must be equal to or greater than zero"
                            + " and equal to or less than 32767.");
        }

        if (length <= 0 || length > 32767 - 1) {
            throw new IndexOutOfBoundsException(
                    "Illegal length argument: " + length + ". Character range length must be greater than 0 and"
                            + " equal to or less than 32767.");
        }

        return new FormattedCharacterRange(this, startIndex, length);
    }

    public final boolean replaceText(String oldValue, String newValue) {
        return replaceText(oldValue, newValue, false);
    }

    public final boolean replaceText(String oldValue, String newValue, boolean matchCase) {
        return replaceText(oldValue, newValue, matchCase, false);
    }

    public final boolean replaceText(String oldValue, String newValue, boolean matchCase, boolean matchEntireCellContents) {
        // Only oldValue is validated. newValue reaches replaceTextImpl as given, including null.
        if (Strings.isNullOrEmpty(oldValue)) {
            throw new IllegalArgumentException("Argument oldValue can't be null or empty.");
        }

        return replaceTextImpl(oldValue, newValue, matchCase, matchEntireCellContents);
    }

    public abstract boolean replaceTextImpl(String oldValue, String newValue, boolean matchCase, boolean matchEntireCellContents);

    protected void clearFormat() {
        getStyleHandler().clearFormatting();
    }

    public final void clear(EnumSet<ClearOptions> clearOptions) {
        // FORMAT is handled here through the style handler. The set is then combined with the
        // complement of FORMAT before anything is passed on. The caller's set object is not
        // reassigned.
        if (clearOptions.contains(ClearOptions.FORMAT)) {
            clearFormat();
            clearOptions = EnumSets.intersection(clearOptions, EnumSet.complementOf(EnumSet.of(ClearOptions.FORMAT)), ClearOptions.class);
        }

        // clearImpl is skipped when nothing remains; for example, when only FORMAT was requested.
        if (!clearOptions.isEmpty()) {
            clearImpl(clearOptions);
        }
    }

    public abstract void clearImpl(EnumSet<ClearOptions> clearOptions);

    @Override
    public String toString() {
        return getName();
    }

    public abstract String buildName(boolean selectionAware);

    public final void applyWrapText(Object value) {
        // Only String values count. Rich text and other types never switch wrapping on.
        String stringValue = value instanceof String ? (String) value : null;

        // Wrapping is only ever turned on here, when the text contains a line feed. It is never
        // turned off.
        if (stringValue != null && stringValue.indexOf('\n') != -1) {
            getStyle().setWrapText(true);
        }
    }

    public abstract CellRange getRange();

    @Override
    public ExcelWorksheet getWorksheet() {
        return worksheet();
    }

    @Override
    public ExcelFont getFont() {
        return getStyle().getFont();
    }

    @Override
    public RichText getRichText() {
        // Returns null when the content is a String or any other non-rich value.
        return getContent() instanceof RichText ? (RichText) getContent() : null;
    }

    @Override
    public void setRichText(RichText richText) {
        setContent(richText);
    }

    @Override
    public String getPlainText() {
        // Returns null when the content is rich text or any non-String value.
        return getContent() instanceof String ? (String) getContent() : null;
    }

    @Override
    public void setPlainText(String text) {
        setContent(text);
    }
}
