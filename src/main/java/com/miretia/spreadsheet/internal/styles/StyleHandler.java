package com.miretia.spreadsheet.internal.styles;

import com.miretia.spreadsheet.ExcelWorksheet;

import java.util.List;
import java.util.function.Function;

/**
 * The style handler of a list of style properties and their worksheet. A function reaches every
 * one of them, and the first one's result is returned.
 */
public class StyleHandler implements FontHandler {
    private final List<StyleProperties> properties;
    private final ExcelWorksheet worksheet;

    public StyleHandler(List<StyleProperties> properties, ExcelWorksheet worksheet) {
        this.properties = properties;
        this.worksheet = worksheet;
    }

    @Override
    public StyleProperties getProperties() {
        return properties.get(0);
    }

    @Override
    public <T> T apply(Function<StyleProperties, T> function) {
        T result = function.apply(properties.get(0));
        for (int i = 1; i < properties.size(); i++) {
            function.apply(properties.get(i));
        }
        return result;
    }

    @Override
    public boolean storesDefaults() {
        return false;
    }

    @Override
    public ExcelWorksheet getWorksheet() {
        return worksheet;
    }

    /**
     * Clears all formatting.
     */
    public void clearFormatting() {
        apply(p -> p.copyFrom(new StyleProperties()));
    }
}
