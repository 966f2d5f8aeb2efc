package com.miretia.spreadsheet;

import com.miretia.internal.core.Strings;
import com.miretia.internal.core.ToStringFormatter;
import com.miretia.spreadsheet.internal.styles.ColorValue;
import com.miretia.spreadsheet.internal.styles.FontHandler;
import com.miretia.spreadsheet.internal.styles.StandaloneFontHandler;
import com.miretia.spreadsheet.internal.styles.StyleProperties;

import java.util.Locale;
import java.util.Optional;

/**
 * Contains font formatting properties.
 */
public final class ExcelFont {
    /**
     * Returns the lowest valid weight value.
     */
    public static final int MIN_WEIGHT = 100;

    /**
     * Normal weight.
     */
    public static final int NORMAL_WEIGHT = 400;

    /**
     * Bold weight.
     */
    public static final int BOLD_WEIGHT = 700;

    /**
     * Maximum weight.
     */
    public static final int MAX_WEIGHT = 1000;

    /**
     * Returns default font name.
     */
    public static final String DEFAULT_NAME = "Calibri";

    /**
     * Default font size.
     */
    public static final int DEFAULT_SIZE = 220;

    /**
     * Every property reads from and writes to this handler; the font keeps no values of its own.
     */
    private FontHandler handler;

    public ExcelFont() {
        this(new StandaloneFontHandler(null));
    }

    private ExcelFont(FontHandler handler) {
        // The handler must not be null. The assert only runs when assertions are enabled.
        assert handler != null;
        this.handler = handler;
    }

    public static ExcelFont fromHandler(FontHandler handler) {
        return new ExcelFont(handler);
    }

    public StyleProperties getStyleProperties() {
        return handler.getProperties();
    }

    /**
     * Gets the name of this font.
     */
    public String getName() {
        // The lookup runs twice. A null result falls back to DEFAULT_NAME.
        return handler.apply(p -> {
            return p.getName();
        }) != null ? handler.apply(p -> {
            return p.getName();
        }) : DEFAULT_NAME;
    }

    /**
     * Sets the name of this font.
     */
    public void setName(String value) {
        // A null or empty name is rejected only when handler.storesDefaults() is false; otherwise it
        // is passed through.
        if (!handler.storesDefaults() && Strings.isNullOrEmpty(value)) {
            throw new IllegalArgumentException("Value cannot be null or empty.");
        }

        handler.apply(p -> p.setName(value));
    }

    /**
     * Gets the weight of this font.
     */
    public int getWeight() {
        // An absent weight reads as NORMAL_WEIGHT, 400.
        return handler.apply(StyleProperties::getWeight).orElse(NORMAL_WEIGHT);
    }

    /**
     * Sets the weight of this font.
     */
    public void setWeight(int value) {
        // The range is 100 to 1000 inclusive. An out-of-range value throws
        // IndexOutOfBoundsException, not IllegalArgumentException.
        if (value < MIN_WEIGHT || value > MAX_WEIGHT) {
            throw new IndexOutOfBoundsException("Illegal value argument: " + value
                    + ". Value must be between ExcelFont.MinWeight and ExcelFont.MaxWeight.");
        }

        // When handler.storesDefaults() is false, the default is stored as empty and the getter
        // supplies it again. For example, setWeight(400) stores empty, and getWeight() still
        // returns 400. The italic, underline, strikeout and script setters follow the same rule.
        Optional<Integer> wrappedValue = !handler.storesDefaults() && value == NORMAL_WEIGHT
                ? Optional.empty() : Optional.of(value);

        handler.apply(p -> p.setWeight(wrappedValue));
    }

    /**
     * Gets a value indicating whether the Italic attribute is applied.
     */
    public boolean isItalic() {
        return handler.apply(StyleProperties::getItalic).orElse(false);
    }

    /**
     * Sets a value indicating whether the Italic attribute is applied.
     */
    public void setItalic(boolean value) {
        Optional<Boolean> wrappedValue = !handler.storesDefaults() && !value
                ? Optional.empty() : Optional.of(value);

        handler.apply(p -> p.setItalic(wrappedValue));
    }

    /**
     * Gets the font size.
     */
    public int getSize() {
        return handler.apply(StyleProperties::getSize).orElse(DEFAULT_SIZE);
    }

    /**
     * Sets the font size.
     */
    public void setSize(int value) {
        // Only positive sizes are accepted. Unlike the other setters, the value is always stored
        // explicitly, even when it equals DEFAULT_SIZE, 220.
        if (value <= 0) {
            throw new IndexOutOfBoundsException("Illegal value argument: " + value + ". Value must be positive.");
        }

        handler.apply(p -> p.setSize(Optional.of(value)));
    }

    /**
     * Gets the color of this font.
     */
    public SpreadsheetColor getColor() {
        return SpreadsheetColor.fromColorValue(handler.apply(p -> {
            return p.getColor();
        }).orElse(ColorValue.AUTOMATIC), handler.getWorksheet(), true);
    }

    /**
     * Sets the color of this font.
     */
    public void setColor(SpreadsheetColor value) {
        // A null color always clears the value. An empty color clears it unless
        // handler.storesDefaults() is true. A null from value.getColorValue() also ends up empty.
        Optional<ColorValue> wrappedValue = value != null && (handler.storesDefaults() || !value.isEmpty())
                ? Optional.ofNullable(value.getColorValue())
                : Optional.empty();

        handler.apply(p -> p.setColor(wrappedValue));
    }

    /**
     * Gets the underline style.
     */
    public UnderlineStyle getUnderlineStyle() {
        return handler.apply(StyleProperties::getUnderlineStyle).orElse(UnderlineStyle.NONE);
    }

    /**
     * Sets the underline style.
     */
    public void setUnderlineStyle(UnderlineStyle value) {
        Optional<UnderlineStyle> wrappedValue = !handler.storesDefaults() && value == UnderlineStyle.NONE
                ? Optional.empty() : Optional.of(value);

        handler.apply(p -> p.setUnderlineStyle(wrappedValue));
    }

    /**
     * Returns a value indicating whether the Strikeout attribute is applied.
     */
    public boolean isStrikeout() {
        return handler.apply(StyleProperties::getStrikeout).orElse(false);
    }

    /**
     * Sets a value indicating whether the Strikeout attribute is applied.
     */
    public void setStrikeout(boolean value) {
        Optional<Boolean> wrappedValue = !handler.storesDefaults() && !value
                ? Optional.empty() : Optional.of(value);

        handler.apply(p -> p.setStrikeout(wrappedValue));
    }

    /**
     * Returns the script position.
     */
    public ScriptPosition getScriptPosition() {
        return handler.apply(StyleProperties::getScriptPosition).orElse(ScriptPosition.NORMAL);
    }

    /**
     * Sets the script position.
     */
    public void setScriptPosition(ScriptPosition value) {
        Optional<ScriptPosition> wrappedValue = !handler.storesDefaults() && value == ScriptPosition.NORMAL
                ? Optional.empty() : Optional.of(value);

        handler.apply(p -> p.setScriptPosition(wrappedValue));
    }

    private Optional<Integer> getFontFamily() {
        return handler.apply(StyleProperties::getFontFamily);
    }

    boolean isSymbolFont() {
        // Font family value 2 marks a symbol font. Otherwise the name is compared
        // case-insensitively with SYMBOL.
        if (getFontFamily().equals(Optional.of(2))) {
            return true;
        } else {
            // Locale.ROOT keeps the upper-casing independent of the default locale, so the match
            // does not change with locale-specific case rules.
            return getName() != null && getName().toUpperCase(Locale.ROOT).equals("SYMBOL");
        }
    }

    @Override
    public String toString() {
        return ToStringFormatter.format(
                "Name", getName(),
                "Weight", getWeight(),
                "Italic", isItalic(),
                "Size", getSize(),
                "Color", getColor(),
                "UnderlineStyle", getUnderlineStyle(),
                "Strikeout", isStrikeout(),
                "ScriptPosition", getScriptPosition());
    }
}
