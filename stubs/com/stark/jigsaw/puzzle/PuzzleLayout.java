// Stand-in for com.stark.jigsaw.puzzle.PuzzleLayout (the maker's puzzle library): the areas of one
// puzzle layout, quadrilaterals in the unit square.
package com.stark.jigsaw.puzzle;

import java.util.ArrayList;
import java.util.List;

public class PuzzleLayout {
    /** Corners of each area as x,y pairs in 0..1: top-left, top-right, bottom-right, bottom-left. */
    final List<float[]> areas = new ArrayList<>();

    /**
     * rows has one digit per row, the number of areas side by side in it; a leading '|' turns the
     * rows into columns. The dividers inside a row lean by slant (0 keeps them straight).
     */
    protected PuzzleLayout(String rows, float slant) {
        boolean columns = rows.startsWith("|");
        String counts = rows.replace("|", "");
        int n = counts.length();
        for (int r = 0; r < n; r++) {
            int m = counts.charAt(r) - '0';
            float top = (float) r / n, bottom = (float) (r + 1) / n;
            for (int c = 0; c < m; c++) {
                float left = (float) c / m, right = (float) (c + 1) / m;
                float lt = c == 0 ? 0 : left + slant, lb = c == 0 ? 0 : left - slant;
                float rt = c == m - 1 ? 1 : right + slant, rb = c == m - 1 ? 1 : right - slant;
                areas.add(columns ? new float[]{top, lt, top, rt, bottom, rb, bottom, lb}
                        : new float[]{lt, top, rt, top, rb, bottom, lb, bottom});
            }
        }
    }
}
