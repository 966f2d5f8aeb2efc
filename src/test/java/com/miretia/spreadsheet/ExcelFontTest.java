/*
 * Checks ExcelFont's defaults, setters and getters, mostly through its toString text. Bad values
 * must throw and leave the font unchanged, and a value equal to its default is dropped from the
 * stored style properties while the getter still reports it.
 */
package com.miretia.spreadsheet;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ExcelFontTest {
    @Test
    void readsDefaultsAndTheValuesSet() {
        ExcelFont font = new ExcelFont();
        // A new font reads back Calibri at weight 400 and size 220, with automatic color and no
        // underline, strikeout or script shift.
        assertEquals("Name: Calibri, Weight: 400, Italic: false, Size: 220, Color: Automatic, "
                + "UnderlineStyle: NONE, Strikeout: false, ScriptPosition: NORMAL", font.toString());

        font.setName("Arial");
        font.setWeight(ExcelFont.BOLD_WEIGHT);
        font.setItalic(true);
        font.setSize(240);
        font.setUnderlineStyle(UnderlineStyle.DOUBLE);
        font.setStrikeout(true);
        font.setScriptPosition(ScriptPosition.SUPERSCRIPT);
        // BOLD_WEIGHT prints as 700.
        assertEquals("Name: Arial, Weight: 700, Italic: true, Size: 240, Color: Automatic, "
                + "UnderlineStyle: DOUBLE, Strikeout: true, ScriptPosition: SUPERSCRIPT", font.toString());
    }

    @Test
    void rejectsInvalidValues() {
        ExcelFont font = new ExcelFont();
        assertThrows(IllegalArgumentException.class, () -> font.setName(""));
        assertThrows(IndexOutOfBoundsException.class, () -> font.setWeight(99));
        assertThrows(IndexOutOfBoundsException.class, () -> font.setWeight(1001));
        assertThrows(IndexOutOfBoundsException.class, () -> font.setSize(0));
        // The rejected empty name must leave Calibri in place.
        assertEquals("Calibri", font.getName());
    }

    @Test
    void storesNoDefaultsAndClearsTheColor() {
        ExcelFont font = new ExcelFont();
        font.setWeight(ExcelFont.BOLD_WEIGHT);
        assertTrue(font.getStyleProperties().getWeight().isPresent());
        font.setWeight(ExcelFont.NORMAL_WEIGHT);
        // The normal weight is not stored, yet getWeight still returns it.
        assertFalse(font.getStyleProperties().getWeight().isPresent());
        assertEquals(ExcelFont.NORMAL_WEIGHT, font.getWeight());

        font.setColor(SpreadsheetColor.fromArgb(255, 0, 0));
        assertEquals("#FF0000", font.getColor().toString());
        font.setColor(new SpreadsheetColor());
        assertEquals("Automatic", font.getColor().toString());
        font.setColor(SpreadsheetColor.fromArgb(0, 0, 255));
        // A fresh color and null both reset blue to Automatic.
        font.setColor(null);
        assertEquals("Automatic", font.getColor().toString());
    }
}
