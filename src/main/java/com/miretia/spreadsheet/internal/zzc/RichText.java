package com.miretia.spreadsheet.internal.zzc;

import com.miretia.internal.core.collections.Lists;
import com.miretia.spreadsheet.internal.styles.StyleProperties;

import java.util.Iterator;
import java.util.List;

/**
 * Rich text: runs of text, each with its own style properties.
 */
public final class RichText implements Iterable<TextRun> {
    private final List<TextRun> runs = Lists.newList();

    /**
     * Creates rich text of one run that has a copy of the given properties.
     */
    public RichText(String text, StyleProperties properties) {
        runs.add(new TextRun(text, new StyleProperties().copyFrom(properties)));
    }

    /**
     * Splits the runs at start and at end, cut at the end of the text, and returns the runs
     * between them.
     */
    public List<TextRun> splitRuns(int start, int end) {
        end = Math.min(end, toString().length());
        List<TextRun> inside = Lists.newList();
        int offset = 0;
        for (int i = 0; i < runs.size(); i++) {
            TextRun run = runs.get(i);
            String text = run.getText();
            int cut = start > offset && start < offset + text.length() ? start - offset
                    : end > offset && end < offset + text.length() ? end - offset : -1;
            if (cut != -1) {
                run = new TextRun(text.substring(0, cut), run.getProperties());
                runs.set(i, run);
                runs.add(i + 1, new TextRun(text.substring(cut), new StyleProperties().copyFrom(run.getProperties())));
            }
            if (offset >= start && offset < end) {
                inside.add(run);
            }
            offset += run.getText().length();
        }
        return inside;
    }

    @Override
    public Iterator<TextRun> iterator() {
        return runs.iterator();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        runs.forEach(run -> text.append(run.getText()));
        return text.toString();
    }
}
