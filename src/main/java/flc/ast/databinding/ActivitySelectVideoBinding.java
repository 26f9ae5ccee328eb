/*
 * Holds final, public references to the four named views of a video-picking screen. A subclass
 * sets them once by passing in the views it found, and callers read them instead of looking views
 * up.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The video grid with back and confirm.
 */
public abstract class ActivitySelectVideoBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivSelectVideoBack;
    @NonNull
    public final ImageView ivSelectVideoConfirm;
    @NonNull
    public final RecyclerView rvSelectVideo;

    /**
     * obj, root and localFieldCount go to ViewDataBinding unchanged; the views are stored as
     * given, and nothing here rejects null.
     */
    public ActivitySelectVideoBinding(Object obj, View root, int localFieldCount
        , RelativeLayout container, ImageView ivSelectVideoBack, ImageView ivSelectVideoConfirm, RecyclerView rvSelectVideo) {
        super(obj, root, localFieldCount);
        this.container = container;
        this.ivSelectVideoBack = ivSelectVideoBack;
        this.ivSelectVideoConfirm = ivSelectVideoConfirm;
        this.rvSelectVideo = rvSelectVideo;
    }
}
