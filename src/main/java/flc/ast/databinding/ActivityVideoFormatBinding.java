/*
 * Exposes the format screen's nine views as final public fields, each set once when a subclass
 * passes in the views it found. Callers use these fields for the title bar, the back, confirm and
 * play buttons, the video view with its seek bar and two time texts, and the RecyclerView.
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
 * Format screen views: title bar, player and the format list.
 */
public abstract class ActivityVideoFormatBinding extends ViewDataBinding {
    /**
     * Filled from slot 1 of the Impl class's array, the view whose id is container.
     */
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivVideoFormatBack;
    @NonNull
    public final ImageView ivVideoFormatConfirm;
    @NonNull
    public final ImageView ivVideoFormatPlay;
    @NonNull
    public final RecyclerView rvVideoFormat;
    @NonNull
    public final SeekBar sbVideoFormat;
    @NonNull
    public final TextView tvVideoFormatDuration;
    @NonNull
    public final TextView tvVideoFormatPosition;
    @NonNull
    public final VideoView videoViewFormat;
    /**
     * Parameters follow the ids in alphabetical order; views are stored as passed.
     */
    public ActivityVideoFormatBinding(Object obj, View root, int localFieldCount
        , RelativeLayout container, ImageView ivVideoFormatBack, ImageView ivVideoFormatConfirm, ImageView ivVideoFormatPlay, RecyclerView rvVideoFormat
        , SeekBar sbVideoFormat, TextView tvVideoFormatDuration, TextView tvVideoFormatPosition, VideoView videoViewFormat) {
        // ViewDataBinding receives obj, root and localFieldCount. The two TextViews and the three
        // ImageView buttons share types, so only argument order tells them apart, and nothing
        // checks for null.
        super(obj, root, localFieldCount);
        this.container = container;
        this.ivVideoFormatBack = ivVideoFormatBack;
        this.ivVideoFormatConfirm = ivVideoFormatConfirm;
        this.ivVideoFormatPlay = ivVideoFormatPlay;
        this.rvVideoFormat = rvVideoFormat;
        this.sbVideoFormat = sbVideoFormat;
        this.tvVideoFormatDuration = tvVideoFormatDuration;
        this.tvVideoFormatPosition = tvVideoFormatPosition;
        this.videoViewFormat = videoViewFormat;
    }
}
