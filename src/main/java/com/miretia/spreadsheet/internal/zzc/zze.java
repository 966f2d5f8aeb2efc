package com.miretia.spreadsheet.internal.zzc;

import com.miretia.internal.core.collections.zzn;
import com.miretia.spreadsheet.internal.styles.zzw;

import java.util.Iterator;
import java.util.List;

/**
 * Rich text: runs of text, each with its own style properties.
 */
public final class zze implements Iterable<zzc> {
    private final List<zzc> runs = zzn.zzaInternal();

    /**
     * Creates rich text of one run that has a copy of the given properties.
     */
    public zze(String text, zzw properties) {
        runs.add(new zzc(text, new zzw().zzoInternal(properties)));
    }

    /**
     * Splits the runs at start and at end, cut at the end of the text, and returns the runs
     * between them.
     */
    public List<zzc> zzaInternal(int start, int end) {
        end = Math.min(end, toString().length());
        List<zzc> inside = zzn.zzaInternal();
        int offset = 0;
        for (int i = 0; i < runs.size(); i++) {
            zzc run = runs.get(i);
            String text = run.zzaInternal();
            int cut = start > offset && start < offset + text.length() ? start - offset
                    : end > offset && end < offset + text.length() ? end - offset : -1;
            if (cut != -1) {
                run = new zzc(text.substring(0, cut), run.zzbInternal());
                runs.set(i, run);
                runs.add(i + 1, new zzc(text.substring(cut), new zzw().zzoInternal(run.zzbInternal())));
            }
            if (offset >= start && offset < end) {
                inside.add(run);
            }
            offset += run.zzaInternal().length();
        }
        return inside;
    }

    @Override
    public Iterator<zzc> iterator() {
        return runs.iterator();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        runs.forEach(run -> text.append(run.zzaInternal()));
        return text.toString();
    }
}
