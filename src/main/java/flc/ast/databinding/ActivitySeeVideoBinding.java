package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Player screen view.
 */
public abstract class ActivitySeeVideoBinding extends ViewDataBinding {
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;
    /**
     * Parameters follow the ids in alphabetical order; views are stored as passed.
     */
    public ActivitySeeVideoBinding(Object obj, View root, int localFieldCount
        , StandardGSYVideoPlayer videoPlayer) {
        super(obj, root, localFieldCount);
        this.videoPlayer = videoPlayer;
    }
}
