// Stand-in for com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout (the maker's puzzle
// library): a layout for a picture count with straight dividers.
package com.stark.jigsaw.puzzle.template.straight;

import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleUtils;

public class NumberStraightLayout extends PuzzleLayout {
    private final int theme;

    public NumberStraightLayout(int count, int theme) {
        super(PuzzleUtils.themes(count, false).get(theme), 0);
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }
}
