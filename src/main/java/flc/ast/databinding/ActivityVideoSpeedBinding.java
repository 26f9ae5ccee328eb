/*
 * Holds the views of one layout as public final fields: a RelativeLayout, three ImageViews, a
 * RecyclerView, a SeekBar, two TextViews and a VideoView. A subclass finds the views and passes
 * them to the constructor. The constructor hands the component, root and field count to
 * ViewDataBinding and then stores each view once.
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
 * Speed screen views: title bar, player and the speed list.
 */
public abstract class ActivityVideoSpeedBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivVideoSpeedBack;
    @NonNull
    public final ImageView ivVideoSpeedConfirm;
    @NonNull
    public final ImageView ivVideoSpeedPlay;
    /**
     * Comes from slot 9 of the subclass's mapping, although it is the fifth view argument.
     */
    @NonNull
    public final RecyclerView rvVideoSpeed;
    @NonNull
    public final SeekBar sbVideoSpeed;
    @NonNull
    public final TextView tvVideoSpeedDuration;
    @NonNull
    public final TextView tvVideoSpeedPosition;
    @NonNull
    public final VideoView videoViewSpeed;
    /**
     * Parameters follow the ids in alphabetical order; views are stored as passed.
     */
    public ActivityVideoSpeedBinding(Object obj, View root, int localFieldCount
        , RelativeLayout container, ImageView ivVideoSpeedBack
        , ImageView ivVideoSpeedConfirm, ImageView ivVideoSpeedPlay
        , RecyclerView rvVideoSpeed, SeekBar sbVideoSpeed, TextView tvVideoSpeedDuration
        , TextView tvVideoSpeedPosition, VideoView videoViewSpeed) {
        // The subclass passes 0 for localFieldCount, so nothing here is observed.
        super(obj, root, localFieldCount);
        this.container = container;
        this.ivVideoSpeedBack = ivVideoSpeedBack;
        this.ivVideoSpeedConfirm = ivVideoSpeedConfirm;
        this.ivVideoSpeedPlay = ivVideoSpeedPlay;
        this.rvVideoSpeed = rvVideoSpeed;
        this.sbVideoSpeed = sbVideoSpeed;
        this.tvVideoSpeedDuration = tvVideoSpeedDuration;
        this.tvVideoSpeedPosition = tvVideoSpeedPosition;
        this.videoViewSpeed = videoViewSpeed;
    }
}
