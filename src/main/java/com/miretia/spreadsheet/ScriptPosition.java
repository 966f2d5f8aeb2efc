package com.miretia.spreadsheet;

/**
 * Script positions of a font.
 */
public enum ScriptPosition {
    NORMAL, SUPERSCRIPT, SUBSCRIPT
}
