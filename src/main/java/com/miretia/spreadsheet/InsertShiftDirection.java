package com.miretia.spreadsheet;

/**
 * Where existing cells move when a range is inserted.
 */
public enum InsertShiftDirection {
    DOWN, RIGHT
}
