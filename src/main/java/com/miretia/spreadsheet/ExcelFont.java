package com.miretia.spreadsheet;

import com.miretia.internal.core.zzas;
import com.miretia.internal.core.zzaw;
import com.miretia.spreadsheet.internal.styles.zzak;
import com.miretia.spreadsheet.internal.styles.zzm;
import com.miretia.spreadsheet.internal.styles.zzw;
import com.miretia.spreadsheet.internal.styles.zzx;

import java.util.Locale;
import java.util.Optional;
import java.util.function.Function;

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
    private zzx handler;

    public ExcelFont() {
        this(new zzak(null));
    }

    private ExcelFont(zzx handler) {
        // The handler must not be null. The assert only runs when assertions are enabled.
        assert handler != null;
        this.handler = handler;
    }

    public static ExcelFont fromHandler(zzx handler) {
        return new ExcelFont(handler);
    }

    public zzw getStyleProperties() {
        return handler.zzdInternal();
    }

    /**
     * Gets the name of this font.
     */
    public String getName() {
        // The lookup runs twice. A null result falls back to DEFAULT_NAME.
        return handler.zzaInternal(p -> {
            return p.zzaInternal();
        }) != null ? handler.zzaInternal(p -> {
            return p.zzaInternal();
        }) : DEFAULT_NAME;
    }

    /**
     * Sets the name of this font.
     */
    public void setName(String value) {
        // A null or empty name is rejected only when handler.zzeInternal() is false; otherwise it
        // is passed through.
        if (!handler.zzeInternal() && zzaw.zzaInternal(value)) {
            throw new IllegalArgumentException("Value cannot be null or empty.");
        }

        handler.zzaInternal(p -> p.zzaInternal(value));
    }

    /**
     * Gets the weight of this font.
     */
    public int getWeight() {
        // An absent weight reads as NORMAL_WEIGHT, 400.
        return handler.zzaInternal((Function<zzw, Optional<Integer>>) zzw::zzbInternal).orElse(NORMAL_WEIGHT);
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

        // When handler.zzeInternal() is false, the default is stored as empty and the getter
        // supplies it again. For example, setWeight(400) stores empty, and getWeight() still
        // returns 400. The italic, underline, strikeout and script setters follow the same rule.
        Optional<Integer> wrappedValue = !handler.zzeInternal() && value == NORMAL_WEIGHT
                ? Optional.empty() : Optional.of(value);

        handler.zzaInternal(p -> p.zzaInternal(wrappedValue));
    }

    /**
     * Gets a value indicating whether the Italic attribute is applied.
     */
    public boolean isItalic() {
        return handler.zzaInternal((Function<zzw, Optional<Boolean>>) zzw::zzdInternal).orElse(false);
    }

    /**
     * Sets a value indicating whether the Italic attribute is applied.
     */
    public void setItalic(boolean value) {
        Optional<Boolean> wrappedValue = !handler.zzeInternal() && !value
                ? Optional.empty() : Optional.of(value);

        handler.zzaInternal(p -> p.zzcInternal(wrappedValue));
    }

    /**
     * Gets the font size.
     */
    public int getSize() {
        return handler.zzaInternal(zzw::zzmInternal).orElse(DEFAULT_SIZE);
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

        handler.zzaInternal(p -> p.zzjInternal(Optional.of(value)));
    }

    /**
     * Gets the color of this font.
     */
    public SpreadsheetColor getColor() {
        return SpreadsheetColor.zzaInternal(handler.zzaInternal(p -> {
            return p.zzfInternal();
        }).orElse(zzm.zzbInternal), handler.zzfInternal(), true);
    }

    /**
     * Sets the color of this font.
     */
    public void setColor(SpreadsheetColor value) {
        // A null color always clears the value. An empty color clears it unless
        // handler.zzeInternal() is true. A null from value.zzbInternal() also ends up empty.
        Optional wrappedValue = value != null && (handler.zzeInternal() || !value.isEmpty())
                ? Optional.ofNullable(value.zzbInternal())
                : Optional.empty();

        handler.zzaInternal(p -> p.zzeInternal(wrappedValue));
    }

    /**
     * Gets the underline style.
     */
    public UnderlineStyle getUnderlineStyle() {
        return handler.zzaInternal((Function<zzw, Optional<UnderlineStyle>>) zzw::zzhInternal).orElse(UnderlineStyle.NONE);
    }

    /**
     * Sets the underline style.
     */
    public void setUnderlineStyle(UnderlineStyle value) {
        Optional<UnderlineStyle> wrappedValue = !handler.zzeInternal() && value == UnderlineStyle.NONE
                ? Optional.empty() : Optional.of(value);

        handler.zzaInternal(p -> p.zzgInternal(wrappedValue));
    }

    /**
     * Returns a value indicating whether the Strikeout attribute is applied.
     */
    public boolean isStrikeout() {
        return handler.zzaInternal((Function<zzw, Optional<Boolean>>) zzw::zzeInternal).orElse(false);
    }

    /**
     * Sets a value indicating whether the Strikeout attribute is applied.
     */
    public void setStrikeout(boolean value) {
        Optional<Boolean> wrappedValue = !handler.zzeInternal() && !value
                ? Optional.empty() : Optional.of(value);

        handler.zzaInternal(p -> p.zzdInternal(wrappedValue));
    }

    /**
     * Returns the script position.
     */
    public ScriptPosition getScriptPosition() {
        return handler.zzaInternal((Function<zzw, Optional<ScriptPosition>>) zzw::zziInternal).orElse(ScriptPosition.NORMAL);
    }

    /**
     * Sets the script position.
     */
    public void setScriptPosition(ScriptPosition value) {
        Optional<ScriptPosition> wrappedValue = !handler.zzeInternal() && value == ScriptPosition.NORMAL
                ? Optional.empty() : Optional.of(value);

        handler.zzaInternal(p -> p.zzhInternal(wrappedValue));
    }

    private Optional<Integer> getFontFamily() {
        return handler.zzaInternal(zzw::zzlInternal);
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
        return zzas.zzaInternal(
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
