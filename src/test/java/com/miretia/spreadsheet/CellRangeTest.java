/*
 * Tests CellRange through its public calls on one worksheet. Each result is checked through new
 * ranges over the same cells, so the assertions read the shared cell map rather than the range
 * that wrote it.
 */
package com.miretia.spreadsheet;

import org.junit.jupiter.api.Test;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CellRangeTest {
    /**
     * JUnit makes a new test instance for each method by default, so every test starts from an
     * empty worksheet.
     */
    private final ExcelWorksheet sheet = new ExcelWorksheet();

    private CellRange range(String name) {
        return new CellRange(sheet, name);
    }

    @Test
    void namesCellsAndRejectsBadNames() {
        // Round-trips names; AA1:AB2 covers the two-letter columns 26 and 27.
        assertEquals("B2", range("B2").getName());
        assertEquals("A1:C3", range("A1:C3").toString());
        assertEquals("AA1:AB2", range("AA1:AB2").getName());
        assertThrows(IllegalArgumentException.class, () -> range("1A"));
    }

    @Test
    void setsValueToEveryCellAndWrapsTextWithLineFeeds() {
        // The value reaches B1, and its line feed turns wrapping on there; a number leaves
        // wrapping off.
        range("A1:B1").setValue("one\ntwo");
        assertEquals("one\ntwo", range("B1").getValue());
        assertTrue(range("B1").getStyle().isWrapText());

        range("A2").setValue(5);
        assertEquals(5, range("A2").getContent());
        assertFalse(range("A2").getStyle().isWrapText());
    }

    @Test
    void keepsFormulaCommentAndHyperlinkPerCell() {
        CellRange cells = range("A1:A2");
        cells.setFormula("=1+1");
        cells.setComment(new ExcelComment("note"));
        cells.setHyperlink(new SpreadsheetHyperlink("https://example.com"));
        // Clearing A1's comment leaves A2's in place, since each cell holds its own fields.
        range("A1").setComment(null);

        assertEquals("=1+1", range("A2").getFormula());
        assertEquals("note", range("A2").getComment().getText());
        assertNull(range("A1").getComment());
        assertEquals("https://example.com", range("A2").getHyperlink().getLocation());
    }

    @Test
    void stylesEveryCellAndCopiesAnotherStyle() {
        // A weight set on A1:B2 reaches B2. setStyle copies A1's properties into D1, while C1,
        // never touched, still reads normal weight.
        range("A1:B2").getStyle().getFont().setWeight(ExcelFont.BOLD_WEIGHT);
        assertEquals(ExcelFont.BOLD_WEIGHT, range("B2").getStyle().getFont().getWeight());

        range("D1").setStyle(range("A1").getStyle());
        assertEquals(ExcelFont.BOLD_WEIGHT, range("D1").getStyle().getFont().getWeight());
        assertEquals(ExcelFont.NORMAL_WEIGHT, range("C1").getStyle().getFont().getWeight());
    }

    @Test
    void clearsWhatTheOptionsName() {
        CellRange cells = range("A1:B1");
        cells.setValue("text");
        cells.setFormula("=1");
        cells.setComment(new ExcelComment("note"));
        cells.setHyperlink(new SpreadsheetHyperlink("#A1"));
        cells.getStyle().getFont().setItalic(true);

        // Each clear removes only what its options name: FORMAT and COMMENTS with HYPERLINKS keep
        // the value, and CONTENT empties both value and formula.
        cells.clear(EnumSet.of(ClearOptions.FORMAT));
        assertFalse(range("B1").getStyle().getFont().isItalic());
        assertEquals("text", range("B1").getValue());

        cells.clear(EnumSet.of(ClearOptions.COMMENTS, ClearOptions.HYPERLINKS));
        assertNull(range("B1").getComment());
        assertNull(range("B1").getHyperlink());
        assertEquals("text", range("B1").getValue());

        cells.getStyle().getFont().setItalic(true);
        cells.clear(EnumSet.of(ClearOptions.FORMAT, ClearOptions.CONTENT));
        assertFalse(range("B1").getStyle().getFont().isItalic());
        assertNull(range("B1").getValue());
        assertNull(range("B1").getFormula());
    }

    @Test
    void replacesTextByCaseAndWholeContent() {
        CellRange cell = range("A1");
        cell.setValue("Hello hello");
        // The two-argument form ignores case and replaces every match, so "Hello hello" becomes
        // "bye bye"; with matchCase only the lowercase word changes.
        assertTrue(cell.replaceText("HELLO", "bye"));
        assertEquals("bye bye", cell.getValue());

        cell.setValue("Hello hello");
        assertTrue(cell.replaceText("hello", "bye", true));
        assertEquals("Hello bye", cell.getValue());

        // "Hello" does not match all of "Hello bye", so nothing changes. After the null
        // replacement leaves "Hello", the whole text matches "hello" without case and becomes "x".
        assertFalse(cell.replaceText("Hello", "x", false, true));
        assertTrue(cell.replaceText(" bye", null));
        assertEquals("Hello", cell.getValue());
        assertTrue(cell.replaceText("hello", "x", false, true));
        assertEquals("x", cell.getValue());

        assertThrows(IllegalArgumentException.class, () -> cell.replaceText("", "x"));
    }

    @Test
    void insertsAndRemovesShiftingCells() {
        range("A1").setValue("a1");
        range("A2").setValue("a2");
        range("B1").setValue("b1");

        // Inserting A1:A2 down pushes column A down two rows and leaves B1; removing A1:A2 up
        // brings the cells back. Inserting A1:B1 right pushes row 1 two columns over, leaving A2,
        // and removing left restores it.
        range("A1:A2").insert(InsertShiftDirection.DOWN);
        assertNull(range("A1").getValue());
        assertEquals("a1", range("A3").getValue());
        assertEquals("a2", range("A4").getValue());
        assertEquals("b1", range("B1").getValue());

        range("A1:A2").remove(RemoveShiftDirection.UP);
        assertEquals("a1", range("A1").getValue());
        assertEquals("a2", range("A2").getValue());

        range("A1:B1").insert(InsertShiftDirection.RIGHT);
        assertEquals("a1", range("C1").getValue());
        assertEquals("b1", range("D1").getValue());
        assertEquals("a2", range("A2").getValue());

        range("A1:B1").remove(RemoveShiftDirection.LEFT);
        assertEquals("a1", range("A1").getValue());
        assertEquals("b1", range("B1").getValue());
        assertEquals("a2", range("A2").getValue());
    }

    @Test
    void calculatesEachFormulaOfTheRange() {
        range("A1").setValue(2);
        range("B1").setValue(3.5);
        range("C1").setFormula("=A1*B1+1");
        range("C2").setFormula("=(A1+2)/B1");

        // One call over C1:C2 evaluates both formulas: C1 is 2 * 3.5 + 1 = 8.0, and C2 is (2 + 2)
        // / 3.5.
        range("C1:C2").calculate();

        assertEquals(8.0, range("C1").getValue());
        assertEquals(4 / 3.5, range("C2").getValue());
    }

    @Test
    void countsEmptyCellsAsZeroAndRejectsText() {
        // The empty cell Z9 counts as 0, which gives 1.0.
        range("A1").setFormula("=Z9+1");
        range("A1").calculate();
        assertEquals(1.0, range("A1").getValue());

        range("B1").setValue("text");
        range("A2").setFormula("=B1+1");
        // Text in B1 makes the calculation throw, and the message names B1.
        IllegalStateException error = assertThrows(IllegalStateException.class, () -> range("A2").calculate());
        assertTrue(error.getMessage().contains("B1"));
    }

    @Test
    void formatsPartOfTheText() {
        CellRange cell = range("A1");
        cell.setValue("Hello world");
        // The size is set before the split, so both runs copy it and each holds 240.
        cell.getStyle().getFont().setSize(240);

        cell.getCharacters(0, 5).getFont().setWeight(ExcelFont.BOLD_WEIGHT);

        Iterator<FormattedCharacterRange> ranges = cell.getCharacterRanges().iterator();
        ExcelFont first = ranges.next().getFont();
        ExcelFont second = ranges.next().getFont();
        assertFalse(ranges.hasNext());
        assertEquals(ExcelFont.BOLD_WEIGHT, first.getWeight());
        assertEquals(ExcelFont.NORMAL_WEIGHT, second.getWeight());
        assertEquals(240, first.getSize());
        assertEquals(240, second.getSize());
        // The content is now rich text, while getValue still returns the plain string.
        assertEquals("Hello world", cell.getValue());
        assertEquals("Hello world", cell.getContent().toString());
        assertFalse(cell.getContent() instanceof String);

        // getCharacters(6) covers "world": index 10, the final "d", is italic, and index 5, the
        // space, is not.
        cell.getCharacters(6).getFont().setItalic(true);
        assertTrue(cell.getCharacters(10, 1).getFont().isItalic());
        assertFalse(cell.getCharacters(5, 1).getFont().isItalic());
    }

    @Test
    void rejectsCharactersOutsideText() {
        CellRange cell = range("A1");
        // An empty cell has no character ranges, and "Hi" has one. A negative start or a zero
        // length fails at getCharacters itself, while a start at the end of the text fails only
        // when the font is asked for.
        assertFalse(cell.getCharacterRanges().iterator().hasNext());
        cell.setValue("Hi");
        assertEquals(1, ((List<?>) cell.getCharacterRanges()).size());
        assertThrows(IndexOutOfBoundsException.class, () -> cell.getCharacters(-1, 2));
        assertThrows(IndexOutOfBoundsException.class, () -> cell.getCharacters(0, 0));
        assertThrows(IndexOutOfBoundsException.class, () -> cell.getCharacters(2).getFont());
        // None of the calls above turned the content into rich text, and a number content fails
        // with IllegalStateException.
        assertInstanceOf(String.class, cell.getContent());

        cell.setValue(42);
        assertThrows(IllegalStateException.class, () -> cell.getCharacters(0).getFont());
    }
}
