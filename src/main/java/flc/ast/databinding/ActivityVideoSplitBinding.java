/*
 * Holds the views of one layout as public final fields: a RelativeLayout, six ImageViews, a
 * SeekBar, two TextViews and a VideoView. A subclass maps the views and passes them to the
 * constructor. The constructor hands the component, root and field count to ViewDataBinding and
 * stores each view once.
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

/**
 * Merge screen views: title bar, player and the two video slots with the swap button.
 */
public abstract class ActivityVideoSplitBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivVideoSplitBack;
    @NonNull
    public final ImageView ivVideoSplitChange;
    @NonNull
    public final ImageView ivVideoSplitConfirm;
    /**
     * ivVideoSplitOne and ivVideoSplitTwo are separate ImageViews; the subclass fills them from
     * slots 9 and 11, with ivVideoSplitChange from slot 10 between them.
     */
    @NonNull
    public final ImageView ivVideoSplitOne;
    @NonNull
    public final ImageView ivVideoSplitPlay;
    @NonNull
    public final ImageView ivVideoSplitTwo;
    @NonNull
    public final SeekBar sbVideoSplit;
    @NonNull
    public final TextView tvVideoSplitDuration;
    @NonNull
    public final TextView tvVideoSplitPosition;
    @NonNull
    public final VideoView videoViewSplit;
    /**
     * Parameters follow the ids in alphabetical order; views are stored as passed.
     */
    public ActivityVideoSplitBinding(Object obj, View root, int localFieldCount
        , RelativeLayout container, ImageView ivVideoSplitBack
        , ImageView ivVideoSplitChange, ImageView ivVideoSplitConfirm
        , ImageView ivVideoSplitOne, ImageView ivVideoSplitPlay, ImageView ivVideoSplitTwo
        , SeekBar sbVideoSplit, TextView tvVideoSplitDuration
        , TextView tvVideoSplitPosition, VideoView videoViewSplit) {
        // A constructor may not use this before super, so the views are stored only after this
        // call.
        super(obj, root, localFieldCount);
        this.container = container;
        this.ivVideoSplitBack = ivVideoSplitBack;
        this.ivVideoSplitChange = ivVideoSplitChange;
        this.ivVideoSplitConfirm = ivVideoSplitConfirm;
        this.ivVideoSplitOne = ivVideoSplitOne;
        this.ivVideoSplitPlay = ivVideoSplitPlay;
        this.ivVideoSplitTwo = ivVideoSplitTwo;
        this.sbVideoSplit = sbVideoSplit;
        this.tvVideoSplitDuration = tvVideoSplitDuration;
        this.tvVideoSplitPosition = tvVideoSplitPosition;
        this.videoViewSplit = videoViewSplit;
    }
}
