/*
 * Treats an A1-style name as a rectangle of cells in one worksheet. Each change goes to every
 * cell, and each read takes the top-left cell. The constructor turns the name into zero-based,
 * inclusive bounds. Every other method walks those bounds row by row through cell(index), which
 * makes any missing cell as it reads. calculate evaluates formulas with exp4j and reads the cells
 * they name through new single-cell ranges. insert and remove shift whole bands of the worksheet's
 * cell map.
 */
package com.miretia.spreadsheet;

import com.miretia.spreadsheet.internal.styles.StyleHandler;
import com.miretia.spreadsheet.internal.styles.StyleProperties;
import com.miretia.spreadsheet.internal.zzc.RichText;
import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

import java.util.AbstractList;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A rectangle of a worksheet's cells. Reads return the first (top-left) cell's; changes reach
 * every cell.
 */
public final class CellRange extends AbstractRange {
    /**
     * Groups 1 and 2 are the first cell's letters and row, and groups 3 and 4 are the optional
     * second cell's. Only uppercase letters match, and a row cannot start with 0, so "a1", "A0"
     * and "1A" are rejected.
     */
    private static final Pattern NAME = Pattern.compile("([A-Z]+)([1-9][0-9]*)(?::([A-Z]+)([1-9][0-9]*))?");

    /**
     * Finds each single cell name in a formula's text, and each match becomes an exp4j variable.
     */
    private static final Pattern REFERENCE = Pattern.compile("[A-Z]+[1-9][0-9]*");

    /**
     * All four bounds are zero-based and inclusive, and after construction first is never above
     * last.
     */
    private final int firstRow;
    private final int firstColumn;
    private final int lastRow;
    private final int lastColumn;

    /**
     * Creates the range of the worksheet's cells that the name gives, such as "B2" or "A1:C3".
     */
    public CellRange(ExcelWorksheet worksheet, String name) {
        super(worksheet);
        Matcher matcher = NAME.matcher(name);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Invalid range name: " + name);
        }
        int row = Integer.parseInt(matcher.group(2)) - 1;
        int column = column(matcher.group(1));
        int otherRow = matcher.group(3) == null ? row : Integer.parseInt(matcher.group(4)) - 1;
        int otherColumn = matcher.group(3) == null ? column : column(matcher.group(3));
        // Taking min and max makes the corners order-free, so "C3:A1" gives the same bounds as
        // "A1:C3".
        firstRow = Math.min(row, otherRow);
        lastRow = Math.max(row, otherRow);
        firstColumn = Math.min(column, otherColumn);
        lastColumn = Math.max(column, otherColumn);
    }

    /**
     * Reads the letters as bijective base 26 with A = 1, then subtracts one. "AB" gives 1*26+2 =
     * 28, which is column 27; "Z" gives 25 and "AA" gives 26.
     */
    private static int column(String letters) {
        int column = 0;
        for (char letter : letters.toCharArray()) {
            column = column * 26 + letter - 'A' + 1;
        }
        return column - 1;
    }

    /**
     * Inverse of column(). Column 27 starts at n = 28: (28-1)%26 = 1 adds 'B', n becomes 1 and
     * adds 'A', so with row 0 the result is "AB1".
     */
    private static String cellName(int row, int column) {
        String letters = "";
        for (int n = column + 1; n > 0; n = (n - 1) / 26) {
            letters = (char) ('A' + (n - 1) % 26) + letters;
        }
        return letters + (row + 1);
    }

    private int width() {
        return lastColumn - firstColumn + 1;
    }

    private int height() {
        return lastRow - firstRow + 1;
    }

    /**
     * Gets the cell at the index, counted row by row from the top-left cell.
     */
    private ExcelWorksheet.Cell cell(int index) {
        // Counts row by row: in a range three cells wide, index 4 is one row down and one column
        // in from the top-left.
        return worksheet().cell(firstRow + index / width(), firstColumn + index % width());
    }

    private void forEachCell(Consumer<ExcelWorksheet.Cell> action) {
        for (int i = 0; i < width() * height(); i++) {
            action.accept(cell(i));
        }
    }

    @Override
    public ExcelComment getComment() {
        return cell(0).comment;
    }

    @Override
    public void setComment(ExcelComment value) {
        forEachCell(cell -> cell.comment = value);
    }

    @Override
    public SpreadsheetHyperlink getHyperlink() {
        return cell(0).hyperlink;
    }

    @Override
    public void setHyperlink(SpreadsheetHyperlink value) {
        forEachCell(cell -> cell.hyperlink = value);
    }

    @Override
    public String getFormula() {
        return cell(0).formula;
    }

    @Override
    public void setFormula(String value) {
        forEachCell(cell -> cell.formula = value);
    }

    @Override
    public Object getValue() {
        Object content = getContent();
        // Rich text is returned as its plain string, while getContent returns the RichText object
        // itself.
        return content instanceof RichText ? content.toString() : content;
    }

    @Override
    public void setValue(Object value) {
        // The content is stored first, then wrapping is set from the value; the tests expect text
        // with a line feed to wrap and a number not to.
        setContent(value);
        applyWrapText(value);
    }

    @Override
    public Object getContent() {
        return cell(0).content;
    }

    @Override
    public void setContent(Object value) {
        forEachCell(cell -> cell.content = value);
    }

    @Override
    public void calculate() {
        forEachCell(cell -> {
            if (cell.formula != null) {
                // The leading "=" is stripped for exp4j, and the cell's content becomes a double.
                // Cells are evaluated in row order, so a formula that reads a later cell of the
                // same range sees that cell's content from before this call.
                cell.content = evaluate(cell.formula.replaceFirst("^=", ""));
            }
        });
    }

    private double evaluate(String arithmetic) {
        // The linked set keeps each reference once, in first-seen order, because exp4j needs every
        // variable declared before build and set before evaluate.
        Set<String> references = new LinkedHashSet<>();
        Matcher matcher = REFERENCE.matcher(arithmetic);
        while (matcher.find()) {
            references.add(matcher.group());
        }
        Expression expression = new ExpressionBuilder(arithmetic).variables(references).build();
        for (String reference : references) {
            // An empty cell reads as null and counts as 0. Rich text reads as a string and fails
            // the number check.
            Object value = new CellRange(worksheet(), reference).getValue();
            if (value != null && !(value instanceof Number)) {
                throw new IllegalStateException("Cell " + reference + " does not hold a number.");
            }
            expression.setVariable(reference, value == null ? 0 : ((Number) value).doubleValue());
        }
        return expression.evaluate();
    }

    @Override
    public void insert(InsertShiftDirection direction) {
        if (direction == InsertShiftDirection.DOWN) {
            // DOWN moves every cell in the range's columns, from firstRow to the end of the sheet,
            // down by the height, the range's own cells included, which leaves the range empty.
            // RIGHT does the same along the range's rows. For example, A1:A2 DOWN sends A1 to A3
            // and A2 to A4, and B1 stays put.
            worksheet().move(firstRow, Integer.MAX_VALUE, firstColumn, lastColumn, height(), 0);
        } else {
            worksheet().move(firstRow, lastRow, firstColumn, Integer.MAX_VALUE, 0, width());
        }
    }

    @Override
    public void remove(RemoveShiftDirection direction) {
        // The range is emptied first, so a range cell with nothing shifting onto it ends up absent
        // instead of keeping its old value. Then the cells below (UP) or to the right (LEFT) shift
        // back by the height or width.
        worksheet().delete(firstRow, lastRow, firstColumn, lastColumn);
        if (direction == RemoveShiftDirection.UP) {
            worksheet().move(lastRow + 1, Integer.MAX_VALUE, firstColumn, lastColumn, -height(), 0);
        } else {
            worksheet().move(firstRow, lastRow, lastColumn + 1, Integer.MAX_VALUE, 0, -width());
        }
    }

    /**
     * The list reads the cells anew on each access, so it follows cells that are inserted or removed.
     */
    @Override
    public StyleHandler getStyleHandler() {
        return new StyleHandler(new AbstractList<StyleProperties>() {
            @Override
            public StyleProperties get(int index) {
                return cell(index).style;
            }

            @Override
            public int size() {
                return width() * height();
            }
        }, worksheet());
    }

    @Override
    public boolean replaceTextImpl(String oldValue, String newValue, boolean matchCase, boolean matchEntireCellContents) {
        // The search text is quoted so it matches literally; without matchCase, case is ignored,
        // Unicode-aware.
        Pattern pattern = Pattern.compile(Pattern.quote(oldValue),
                matchCase ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        String replacement = newValue == null ? "" : newValue;
        boolean changed = false;
        for (int i = 0; i < width() * height(); i++) {
            ExcelWorksheet.Cell cell = cell(i);
            if (cell.content instanceof String) {
                Matcher matcher = pattern.matcher((String) cell.content);
                // Only String content is searched. In whole-content mode a cell changes only when
                // its entire text matches. quoteReplacement keeps "$" and "\" in the new text
                // literal, and a null new text deletes the matches.
                String replaced = !matchEntireCellContents ? matcher.replaceAll(Matcher.quoteReplacement(replacement))
                        : matcher.matches() ? replacement : (String) cell.content;
                changed |= !replaced.equals(cell.content);
                cell.content = replaced;
            }
        }
        return changed;
    }

    @Override
    public void clearImpl(EnumSet<ClearOptions> clearOptions) {
        forEachCell(cell -> {
            // Content and formula are cleared together, so a later calculate cannot refill the
            // cell. This method leaves styles alone.
            if (clearOptions.contains(ClearOptions.CONTENT)) {
                cell.content = null;
                cell.formula = null;
            }
            if (clearOptions.contains(ClearOptions.COMMENTS)) {
                cell.comment = null;
            }
            if (clearOptions.contains(ClearOptions.HYPERLINKS)) {
                cell.hyperlink = null;
            }
        });
    }

    @Override
    public String buildName(boolean selectionAware) {
        String first = cellName(firstRow, firstColumn);
        // A single cell gives a name like "B2"; any other range gives "first:last" from the
        // normalized corners.
        return firstRow == lastRow && firstColumn == lastColumn ? first : first + ":" + cellName(lastRow, lastColumn);
    }

    @Override
    public CellRange getRange() {
        return this;
    }
}
