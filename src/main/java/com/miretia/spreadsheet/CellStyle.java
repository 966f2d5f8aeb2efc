package com.miretia.spreadsheet;

import com.miretia.spreadsheet.internal.styles.zza;
import com.miretia.spreadsheet.internal.styles.zzw;

/**
 * Contains the style properties of a range.
 */
public final class CellStyle {
    private final zza handler;

    private CellStyle(zza handler) {
        this.handler = handler;
    }

    public static CellStyle zzaInternal(zza handler) {
        return new CellStyle(handler);
    }

    /**
     * Copies every property of the value into this style.
     */
    public void zzaInternal(CellStyle value) {
        zzw source = new zzw().zzoInternal(value.handler.zzdInternal());
        handler.zzaInternal(p -> p.zzoInternal(source));
    }

    /**
     * Gets the font of this style.
     */
    public ExcelFont getFont() {
        return ExcelFont.fromHandler(handler);
    }

    /**
     * Gets a value indicating whether text is wrapped.
     */
    public boolean isWrapText() {
        return handler.zzaInternal(p -> p.zznInternal());
    }

    /**
     * Sets a value indicating whether text is wrapped.
     */
    public void setWrapText(boolean value) {
        handler.zzaInternal(p -> p.zznInternal(value));
    }
}
