package com.miretia.spreadsheet.internal.styles;

import com.miretia.spreadsheet.ExcelWorksheet;

import java.util.List;
import java.util.function.Function;

/**
 * The style handler of a list of style properties and their worksheet. A function reaches every
 * one of them, and the first one's result is returned.
 */
public class zza implements zzx {
    private final List<zzw> properties;
    private final ExcelWorksheet worksheet;

    public zza(List<zzw> properties, ExcelWorksheet worksheet) {
        this.properties = properties;
        this.worksheet = worksheet;
    }

    @Override
    public zzw zzdInternal() {
        return properties.get(0);
    }

    @Override
    public <T> T zzaInternal(Function<zzw, T> function) {
        T result = function.apply(properties.get(0));
        for (int i = 1; i < properties.size(); i++) {
            function.apply(properties.get(i));
        }
        return result;
    }

    @Override
    public boolean zzeInternal() {
        return false;
    }

    @Override
    public ExcelWorksheet zzfInternal() {
        return worksheet;
    }

    /**
     * Clears all formatting.
     */
    public void zzpInternal() {
        zzaInternal(p -> p.zzoInternal(new zzw()));
    }
}
