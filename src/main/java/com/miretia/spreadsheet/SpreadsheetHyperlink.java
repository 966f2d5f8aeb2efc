package com.miretia.spreadsheet;

/**
 * A hyperlink of a cell.
 */
public final class SpreadsheetHyperlink {
    private final String location;

    public SpreadsheetHyperlink(String location) {
        this.location = location;
    }

    /**
     * Gets the location this hyperlink points to.
     */
    public String getLocation() {
        return location;
    }
}
