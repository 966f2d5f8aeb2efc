package com.miretia.spreadsheet.internal.styles;

import com.miretia.spreadsheet.ExcelWorksheet;

import java.util.List;

/**
 * The handler of a standalone font, with style properties of its own.
 */
public final class StandaloneFontHandler extends StyleHandler {
    public StandaloneFontHandler(ExcelWorksheet worksheet) {
        super(List.of(new StyleProperties()), worksheet);
    }
}
