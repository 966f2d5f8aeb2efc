package com.miretia.spreadsheet;

/**
 * Underline styles of a font.
 */
public enum UnderlineStyle {
    NONE, SINGLE, DOUBLE
}
