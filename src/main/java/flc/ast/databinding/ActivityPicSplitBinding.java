/*
 * Holds typed references to the nine views of one layout. They include a PuzzleView from the
 * jigsaw library and a SubsamplingScaleImageView, alongside four image views, two recycler views
 * and a container. A concrete subclass maps them from the inflated tree and passes them up, while
 * the base class keeps the root and the rebind state.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.stark.jigsaw.puzzle.PuzzleView;

/**
 * Views of the puzzle / long image screen, each public final and set once in the constructor, in
 * the order the subclass passes them.
 */
public abstract class ActivityPicSplitBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivPicSplitBack;
    @NonNull
    public final ImageView ivPicSplitConfirm;
    @NonNull
    public final ImageView ivPicSplitLongFigure;
    @NonNull
    public final ImageView ivPicSplitStyle;
    @NonNull
    public final PuzzleView puzzleView;
    @NonNull
    public final RecyclerView rvPicSplitLongFigure;
    @NonNull
    public final RecyclerView rvPicSplitStyle;
    /**
     * Held like any other field; this class does not configure the subsampling view in any way.
     */
    @NonNull
    public final SubsamplingScaleImageView longFigureView;

    /**
     * Four ImageView and two RecyclerView parameters share types, so a swap compiles silently and
     * stores views in the wrong fields. The order must track the subclass's call exactly, and the
     * base constructor must run before these assignments.
     */
    public ActivityPicSplitBinding(Object obj, View root, int localFieldCount
        , RelativeLayout container, ImageView ivPicSplitBack, ImageView ivPicSplitConfirm
        , ImageView ivPicSplitLongFigure, ImageView ivPicSplitStyle, PuzzleView puzzleView
        , RecyclerView rvPicSplitLongFigure, RecyclerView rvPicSplitStyle
        , SubsamplingScaleImageView longFigureView) {
        super(obj, root, localFieldCount);
        this.container = container;
        this.ivPicSplitBack = ivPicSplitBack;
        this.ivPicSplitConfirm = ivPicSplitConfirm;
        this.ivPicSplitLongFigure = ivPicSplitLongFigure;
        this.ivPicSplitStyle = ivPicSplitStyle;
        this.puzzleView = puzzleView;
        this.rvPicSplitLongFigure = rvPicSplitLongFigure;
        this.rvPicSplitStyle = rvPicSplitStyle;
        this.longFigureView = longFigureView;
    }
}
