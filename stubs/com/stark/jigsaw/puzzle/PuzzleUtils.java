// Stand-in for com.stark.jigsaw.puzzle.PuzzleUtils (the maker's puzzle library): the slant and
// straight layouts for a picture count of 2..9.
package com.stark.jigsaw.puzzle;

import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.List;

public class PuzzleUtils {
    /** Per count 2..9: one digit per row (its number of areas); '|' lays the rows out as columns. */
    private static final String[][] THEMES = {
            {"2", "11"},
            {"3", "111", "12", "21", "|12", "|21"},
            {"22", "13", "31", "|13", "|31", "112"},
            {"23", "32", "|23", "|32", "122", "221"},
            {"33", "222", "123", "321", "|123"},
            {"223", "322", "232", "|223", "|322"},
            {"233", "332", "323", "|233", "|332"},
            {"333", "234", "432", "|234", "|432"}};

    /** The row codes of the themes; a slant theme needs a row of two or more areas to lean. */
    public static List<String> themes(int count, boolean slant) {
        List<String> themes = new ArrayList<>();
        for (String rows : THEMES[count - 2]) {
            if (!slant || rows.matches(".*[2-9].*")) {
                themes.add(rows);
            }
        }
        return themes;
    }

    public static List<PuzzleLayout> getPuzzleLayouts(int count) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        for (int theme = 0; theme < themes(count, true).size(); theme++) {
            layouts.add(new NumberSlantLayout(count, theme));
        }
        for (int theme = 0; theme < themes(count, false).size(); theme++) {
            layouts.add(new NumberStraightLayout(count, theme));
        }
        return layouts;
    }

    /** style 0 is a slant layout, 1 a straight one. */
    public static PuzzleLayout getPuzzleLayout(int style, int count, int theme) {
        return style == 0 ? new NumberSlantLayout(count, theme) : new NumberStraightLayout(count, theme);
    }
}
