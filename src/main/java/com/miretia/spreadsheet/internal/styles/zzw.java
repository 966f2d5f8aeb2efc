package com.miretia.spreadsheet.internal.styles;

import com.miretia.spreadsheet.ScriptPosition;
import com.miretia.spreadsheet.UnderlineStyle;

import java.util.Optional;

/**
 * The style properties of a cell, a rich text run or a standalone font. Every setter returns the
 * value it stores.
 */
public final class zzw {
    private String name;
    private Optional<Integer> weight = Optional.empty();
    private Optional<Boolean> italic = Optional.empty();
    private Optional<Integer> size = Optional.empty();
    private Optional<zzm> color = Optional.empty();
    private Optional<UnderlineStyle> underlineStyle = Optional.empty();
    private Optional<Boolean> strikeout = Optional.empty();
    private Optional<ScriptPosition> scriptPosition = Optional.empty();
    private boolean wrapText;

    public String zzaInternal() {
        return name;
    }

    public String zzaInternal(String value) {
        return name = value;
    }

    public Optional<Integer> zzbInternal() {
        return weight;
    }

    public Optional<Integer> zzaInternal(Optional<Integer> value) {
        return weight = value;
    }

    public Optional<Boolean> zzdInternal() {
        return italic;
    }

    public Optional<Boolean> zzcInternal(Optional<Boolean> value) {
        return italic = value;
    }

    public Optional<Integer> zzmInternal() {
        return size;
    }

    public Optional<Integer> zzjInternal(Optional<Integer> value) {
        return size = value;
    }

    public Optional<zzm> zzfInternal() {
        return color;
    }

    public Optional<zzm> zzeInternal(Optional<zzm> value) {
        return color = value;
    }

    public Optional<UnderlineStyle> zzhInternal() {
        return underlineStyle;
    }

    public Optional<UnderlineStyle> zzgInternal(Optional<UnderlineStyle> value) {
        return underlineStyle = value;
    }

    public Optional<Boolean> zzeInternal() {
        return strikeout;
    }

    public Optional<Boolean> zzdInternal(Optional<Boolean> value) {
        return strikeout = value;
    }

    public Optional<ScriptPosition> zziInternal() {
        return scriptPosition;
    }

    public Optional<ScriptPosition> zzhInternal(Optional<ScriptPosition> value) {
        return scriptPosition = value;
    }

    /**
     * Gets the font family; no font family is stored here.
     */
    public Optional<Integer> zzlInternal() {
        return Optional.empty();
    }

    public boolean zznInternal() {
        return wrapText;
    }

    public boolean zznInternal(boolean value) {
        return wrapText = value;
    }

    /**
     * Copies every property of the other properties into these and returns these.
     */
    public zzw zzoInternal(zzw other) {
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
