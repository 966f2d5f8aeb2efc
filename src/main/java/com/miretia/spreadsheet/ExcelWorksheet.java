package com.miretia.spreadsheet;

import com.miretia.spreadsheet.internal.styles.StyleProperties;

import java.util.HashMap;
import java.util.Map;

/**
 * A worksheet: its cells by row and column, each made on first use.
 */
public final class ExcelWorksheet {
    /**
     * Keyed by row in the high 32 bits and column in the low 32 bits, both from zero.
     */
    private final Map<Long, Cell> cells = new HashMap<>();

    static final class Cell {
        Object content;
        String formula;
        ExcelComment comment;
        SpreadsheetHyperlink hyperlink;
        final StyleProperties style = new StyleProperties();
    }

    private static long key(int row, int column) {
        return (long) row << 32 | column;
    }

    Cell cell(int row, int column) {
        return cells.computeIfAbsent(key(row, column), key -> new Cell());
    }

    /**
     * Removes the cells inside the rows and columns given, bounds included, and returns them by key.
     */
    private Map<Long, Cell> take(int firstRow, int lastRow, int firstColumn, int lastColumn) {
        Map<Long, Cell> taken = new HashMap<>();
        cells.entrySet().removeIf(entry -> {
            int row = (int) (entry.getKey() >> 32);
            int column = (int) (long) entry.getKey();
            boolean inside = row >= firstRow && row <= lastRow && column >= firstColumn && column <= lastColumn;
            if (inside) {
                taken.put(entry.getKey(), entry.getValue());
            }
            return inside;
        });
        return taken;
    }

    void delete(int firstRow, int lastRow, int firstColumn, int lastColumn) {
        take(firstRow, lastRow, firstColumn, lastColumn);
    }

    /**
     * Moves the cells inside the rows and columns given by the offsets.
     */
    void move(int firstRow, int lastRow, int firstColumn, int lastColumn, int rowOffset, int columnOffset) {
        take(firstRow, lastRow, firstColumn, lastColumn).forEach((key, cell) -> cells.put(
                key((int) (key >> 32) + rowOffset, (int) (long) key + columnOffset), cell));
    }
}
