// Stand-in for com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout (the maker's puzzle
// library): a layout for a picture count whose dividers inside the rows lean.
package com.stark.jigsaw.puzzle.template.slant;

import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleUtils;

public class NumberSlantLayout extends PuzzleLayout {
    private final int theme;

    public NumberSlantLayout(int count, int theme) {
        super(PuzzleUtils.themes(count, true).get(theme), 0.06f);
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }
}
