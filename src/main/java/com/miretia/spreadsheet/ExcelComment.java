package com.miretia.spreadsheet;

/**
 * A comment of a cell.
 */
public final class ExcelComment {
    private final String text;

    public ExcelComment(String text) {
        this.text = text;
    }

    /**
     * Gets the text of this comment.
     */
    public String getText() {
        return text;
    }
}
