/*
 * Runs the library end to end on one worksheet. It prints a standalone font, cells after a shift,
 * a formula result and the runs of partly bold text.
 */
package com.miretia.example;

import com.miretia.spreadsheet.CellRange;
import com.miretia.spreadsheet.ExcelFont;
import com.miretia.spreadsheet.ExcelWorksheet;
import com.miretia.spreadsheet.InsertShiftDirection;
import com.miretia.spreadsheet.SpreadsheetColor;

/**
 * The README's example: a font, a range, a formula and formatted characters.
 */
public class Example {
    public static void main(String[] args) {
        ExcelFont font = new ExcelFont();
        font.setWeight(ExcelFont.BOLD_WEIGHT);
        font.setColor(SpreadsheetColor.fromArgb(255, 0, 0));
        System.out.println("Font: " + font);

        ExcelWorksheet sheet = new ExcelWorksheet();
        CellRange cells = new CellRange(sheet, "A1:B1");
        // Both A1 and B1 get the text, and because it holds a line feed, both wrap; italic then
        // reaches both cells.
        cells.setValue("Hello\nworld");
        cells.getStyle().getFont().setItalic(true);
        // Only A1 changes, and it becomes "Hello\nthere".
        new CellRange(sheet, "A1").replaceText("world", "there");
        // Shifting column A down moves A1, style included, to A2 while B1 stays. The next line
        // therefore prints "Hello there, wrapped true, italic true".
        new CellRange(sheet, "A1").insert(InsertShiftDirection.DOWN);
        System.out.println("A2: " + new CellRange(sheet, "A2").getValue().toString().replace('\n', ' ')
                + ", wrapped " + new CellRange(sheet, "A2").getStyle().isWrapText()
                + ", italic " + new CellRange(sheet, "B1").getStyle().getFont().isItalic());

        new CellRange(sheet, "C1").setValue(2);
        new CellRange(sheet, "D1").setValue(3.5);
        CellRange product = new CellRange(sheet, "E1");
        product.setFormula("=C1*D1+1");
        // The result is 2 * 3.5 + 1, so E1 holds 8.0.
        product.calculate();
        System.out.println("E1 " + product.getFormula() + " = " + product.getValue());

        CellRange greeting = new CellRange(sheet, "F1");
        greeting.setValue("Hello world");
        // Bolding characters 0 to 5 splits the text into "Hello" and " world", so two runs are
        // printed.
        greeting.getCharacters(0, 5).getFont().setWeight(ExcelFont.BOLD_WEIGHT);
        greeting.getCharacterRanges().forEach(range -> System.out.println("F1 run: " + range.getFont()));
    }
}
