/*
 * Holds final public references to the reverse screen's nine views, given once by a subclass that
 * has located them. Besides the title bar, back, confirm and play buttons, video view, seek bar
 * and two time texts, it keeps the ImageView ivVideoInvertedReverse. Unlike the filter and format
 * screens, it has no RecyclerView.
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
 * Reverse screen views: title bar, player and the reverse button.
 */
public abstract class ActivityVideoInvertedBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivVideoInvertedBack;
    @NonNull
    public final ImageView ivVideoInvertedConfirm;
    @NonNull
    public final ImageView ivVideoInvertedPlay;
    /**
     * This is the fifth ImageView parameter; callers must pass it after the play button, since
     * both share a type.
     */
    @NonNull
    public final ImageView ivVideoInvertedReverse;
    @NonNull
    public final SeekBar sbVideoInverted;
    @NonNull
    public final TextView tvVideoInvertedDuration;
    @NonNull
    public final TextView tvVideoInvertedPosition;
    @NonNull
    public final VideoView videoViewInverted;
    /**
     * Parameters follow the ids in alphabetical order; views are stored as passed.
     */
    public ActivityVideoInvertedBinding(Object obj, View root, int localFieldCount
        , RelativeLayout container, ImageView ivVideoInvertedBack, ImageView ivVideoInvertedConfirm, ImageView ivVideoInvertedPlay, ImageView ivVideoInvertedReverse, SeekBar sbVideoInverted
        , TextView tvVideoInvertedDuration, TextView tvVideoInvertedPosition, VideoView videoViewInverted) {
        // obj, root and localFieldCount go to ViewDataBinding unchanged. Each field is then set
        // from the argument of the same name in declaration order, and a null argument is stored
        // as is.
        super(obj, root, localFieldCount);
        this.container = container;
        this.ivVideoInvertedBack = ivVideoInvertedBack;
        this.ivVideoInvertedConfirm = ivVideoInvertedConfirm;
        this.ivVideoInvertedPlay = ivVideoInvertedPlay;
        this.ivVideoInvertedReverse = ivVideoInvertedReverse;
        this.sbVideoInverted = sbVideoInverted;
        this.tvVideoInvertedDuration = tvVideoInvertedDuration;
        this.tvVideoInvertedPosition = tvVideoInvertedPosition;
        this.videoViewInverted = videoViewInverted;
    }
}
