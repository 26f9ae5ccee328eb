/*
 * Keeps final public references to the filter screen's nine views, handed in once by a subclass
 * constructor after it has found them in the layout. Callers reach the title bar, the back,
 * confirm and play buttons, the video view, the seek bar, both time texts and the RecyclerView
 * through these fields instead of view lookups.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Filter screen views: title bar, player and the filter list.
 */
public abstract class ActivityVideoFilterBinding extends ViewDataBinding {
    /**
     * The RelativeLayout with id container; the Impl class takes it from slot 1.
     */
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivVideoFilterBack;
    @NonNull
    public final ImageView ivVideoFilterConfirm;
    @NonNull
    public final ImageView ivVideoFilterPlay;
    @NonNull
    public final RecyclerView rvVideoFilter;
    @NonNull
    public final SeekBar sbVideoFilter;
    /**
     * tvVideoFilterDuration and tvVideoFilterPosition share a type, so their order in the
     * constructor call decides which is which.
     */
    @NonNull
    public final TextView tvVideoFilterDuration;
    @NonNull
    public final TextView tvVideoFilterPosition;
    @NonNull
    public final VideoView videoViewFilter;
    /**
     * Parameters follow the ids in alphabetical order; views are stored as passed.
     */
    public ActivityVideoFilterBinding(Object obj, View root, int localFieldCount
        , RelativeLayout container, ImageView ivVideoFilterBack
        , ImageView ivVideoFilterConfirm, ImageView ivVideoFilterPlay
        , RecyclerView rvVideoFilter, SeekBar sbVideoFilter
        , TextView tvVideoFilterDuration, TextView tvVideoFilterPosition
        , VideoView videoViewFilter) {
        // obj, root and localFieldCount reach ViewDataBinding unchanged; each view is stored as
        // given, null included.
        super(obj, root, localFieldCount);
        this.container = container;
        this.ivVideoFilterBack = ivVideoFilterBack;
        this.ivVideoFilterConfirm = ivVideoFilterConfirm;
        this.ivVideoFilterPlay = ivVideoFilterPlay;
        this.rvVideoFilter = rvVideoFilter;
        this.sbVideoFilter = sbVideoFilter;
        this.tvVideoFilterDuration = tvVideoFilterDuration;
        this.tvVideoFilterPosition = tvVideoFilterPosition;
        this.videoViewFilter = videoViewFilter;
    }
}
