/*
 * Gives HTML attribute names one shared constant each, every value spelled in lowercase as it
 * appears in markup.
 */
package com.miretia.internal.html;

public final class HtmlAttributeNames {
    /**
     * Constants are kept in alphabetical order of their values, which makes a duplicate or a
     * missing name easy to spot when one is added.
     */
    public static final String ALIGN = "align";
    public static final String ALT = "alt";
    public static final String BGCOLOR = "bgcolor";
    public static final String BORDER = "border";
    public static final String CELLPADDING = "cellpadding";
    public static final String CELLSPACING = "cellspacing";
    public static final String CHARSET = "charset";
    /**
     * In HTML this is a boolean attribute: its presence alone turns the state on, whatever its
     * value. The same holds for disabled, hidden, readonly, required and selected.
     */
    public static final String CHECKED = "checked";
    public static final String CLASS = "class";
    public static final String COLOR = "color";
    public static final String COLS = "cols";
    public static final String COLSPAN = "colspan";
    public static final String CONTENT = "content";
    public static final String DIR = "dir";
    public static final String DISABLED = "disabled";
    public static final String HEIGHT = "height";
    public static final String HIDDEN = "hidden";
    public static final String HREF = "href";
    public static final String ID = "id";
    public static final String LABEL = "label";
    public static final String LANG = "lang";
    public static final String MEDIA = "media";
    public static final String NAME = "name";
    public static final String PLACEHOLDER = "placeholder";
    public static final String READONLY = "readonly";
    public static final String REL = "rel";
    public static final String REQUIRED = "required";
    public static final String ROWS = "rows";
    public static final String ROWSPAN = "rowspan";
    public static final String SELECTED = "selected";
    public static final String SIZE = "size";
    public static final String SPAN = "span";
    public static final String SRC = "src";
    public static final String START = "start";
    public static final String STYLE = "style";
    public static final String SUMMARY = "summary";
    public static final String TARGET = "target";
    public static final String TITLE = "title";
    public static final String TYPE = "type";
    public static final String VALIGN = "valign";
    public static final String WIDTH = "width";
}
