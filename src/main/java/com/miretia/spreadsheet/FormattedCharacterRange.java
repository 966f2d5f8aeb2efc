package com.miretia.spreadsheet;

import com.miretia.internal.core.collections.zzn;
import com.miretia.spreadsheet.internal.styles.zza;
import com.miretia.spreadsheet.internal.styles.zzw;
import com.miretia.spreadsheet.internal.zzc.zzb;
import com.miretia.spreadsheet.internal.zzc.zzc;
import com.miretia.spreadsheet.internal.zzc.zze;

import java.util.List;

/**
 * Exposes formatting properties of a part of a range's text.
 */
public final class FormattedCharacterRange {
    private final zzb owner;
    private final int startIndex;
    private final int length;

    FormattedCharacterRange(zzb owner, int startIndex, int length) {
        this.owner = owner;
        this.startIndex = startIndex;
        this.length = length;
    }

    /**
     * Gets the font of these characters. Plain text becomes rich text of one run with a copy of
     * the owner's font properties.
     */
    public ExcelFont getFont() {
        zze richText = owner.zzfInternal();
        String text = owner.zzgInternal();
        if (richText == null && text == null) {
            throw new IllegalStateException("Characters can only be formatted in text.");
        }

        zze runs = richText != null ? richText : new zze(text, owner.zzeInternal().getStyleProperties());
        List<zzw> properties = zzn.zzaInternal();
        for (zzc run : runs.zzaInternal(startIndex, startIndex + length)) {
            properties.add(run.zzbInternal());
        }
        if (properties.isEmpty()) {
            throw new IndexOutOfBoundsException("Illegal startIndex argument: " + startIndex
                    + ". Character range start index must be less than the length of the text.");
        }
        if (richText == null) {
            owner.zzaInternal(runs);
        }
        return ExcelFont.fromHandler(new zza(properties, owner.getWorksheet()));
    }
}
