package com.miretia.spreadsheet;

/**
 * What a range's clear removes.
 */
public enum ClearOptions {
    FORMAT, CONTENT, COMMENTS, HYPERLINKS
}
