package com.miretia.spreadsheet;

/**
 * Where remaining cells move when a range is removed.
 */
public enum RemoveShiftDirection {
    UP, LEFT
}
