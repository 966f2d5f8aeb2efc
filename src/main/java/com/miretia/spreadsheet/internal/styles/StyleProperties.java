/*
 * Holds one set of formatting values, owned separately by each cell, rich text run or standalone
 * font. StyleHandler applies functions across lists of these objects, and copyFrom is how styles
 * and new runs take on another set's values.
 */
package com.miretia.spreadsheet.internal.styles;

import com.miretia.spreadsheet.ScriptPosition;
import com.miretia.spreadsheet.UnderlineStyle;

import java.util.Optional;

/**
 * The style properties of a cell, a rich text run or a standalone font. Every setter returns the
 * value it stores.
 */
public final class StyleProperties {
    /**
     * Null means no name of its own, and copyFrom can set it back to null.
     */
    private String name;
    /**
     * An empty Optional means the property is unset, which can be told apart from an explicitly
     * stored value.
     */
    private Optional<Integer> weight = Optional.empty();
    private Optional<Boolean> italic = Optional.empty();
    private Optional<Integer> size = Optional.empty();
    private Optional<ColorValue> color = Optional.empty();
    private Optional<UnderlineStyle> underlineStyle = Optional.empty();
    private Optional<Boolean> strikeout = Optional.empty();
    private Optional<ScriptPosition> scriptPosition = Optional.empty();
    /**
     * A plain boolean, so wrapping has no unset state and starts false.
     */
    private boolean wrapText;

    public String getName() {
        return name;
    }

    /**
     * Because a setter returns the stored value, it can serve as the Function that
     * StyleHandler.apply takes, as in p -> p.setWrapText(value).
     */
    public String setName(String value) {
        return name = value;
    }

    public Optional<Integer> getWeight() {
        return weight;
    }

    public Optional<Integer> setWeight(Optional<Integer> value) {
        return weight = value;
    }

    public Optional<Boolean> getItalic() {
        return italic;
    }

    public Optional<Boolean> setItalic(Optional<Boolean> value) {
        return italic = value;
    }

    public Optional<Integer> getSize() {
        return size;
    }

    public Optional<Integer> setSize(Optional<Integer> value) {
        return size = value;
    }

    public Optional<ColorValue> getColor() {
        return color;
    }

    public Optional<ColorValue> setColor(Optional<ColorValue> value) {
        return color = value;
    }

    public Optional<UnderlineStyle> getUnderlineStyle() {
        return underlineStyle;
    }

    public Optional<UnderlineStyle> setUnderlineStyle(Optional<UnderlineStyle> value) {
        return underlineStyle = value;
    }

    public Optional<Boolean> getStrikeout() {
        return strikeout;
    }

    public Optional<Boolean> setStrikeout(Optional<Boolean> value) {
        return strikeout = value;
    }

    public Optional<ScriptPosition> getScriptPosition() {
        return scriptPosition;
    }

    public Optional<ScriptPosition> setScriptPosition(Optional<ScriptPosition> value) {
        return scriptPosition = value;
    }

    /**
     * Gets the font family; no font family is stored here.
     */
    public Optional<Integer> getFontFamily() {
        return Optional.empty();
    }

    public boolean isWrapText() {
        return wrapText;
    }

    public boolean setWrapText(boolean value) {
        return wrapText = value;
    }

    /**
     * Copies every property of the other properties into these and returns these.
     */
    public StyleProperties copyFrom(StyleProperties other) {
        // Fields are copied by reference. Optional and ColorValue cannot change after creation, so
        // a later set on either object does not reach the other. new StyleProperties().copyFrom(x)
        // is the copy idiom that runs and CellStyle use.
        name = other.name;
        weight = other.weight;
        italic = other.italic;
        size = other.size;
        color = other.color;
        underlineStyle = other.underlineStyle;
        strikeout = other.strikeout;
        scriptPosition = other.scriptPosition;
        wrapText = other.wrapText;
        return this;
    }
}
