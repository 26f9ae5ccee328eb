/*
 * Abstract binding for activity_home that holds the content frame and the four tab TextViews as
 * final fields. ActivityHomeBindingImpl supplies them from its mapped views; HomeActivity adds its
 * pages to the frame and uses the tabs as buttons.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The tab bar and the frame the four pages are shown in.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flHomeContent;
    @NonNull
    public final TextView tvHomeAlbum;
    @NonNull
    public final TextView tvHomeMine;
    @NonNull
    public final TextView tvHomePicture;
    @NonNull
    public final TextView tvHomeVideo;

    public ActivityHomeBinding(Object obj, View root, int localFieldCount
        , FrameLayout flHomeContent, TextView tvHomeAlbum, TextView tvHomeMine, TextView tvHomePicture
        , TextView tvHomeVideo) {
        super(obj, root, localFieldCount);
        this.flHomeContent = flHomeContent;
        this.tvHomeAlbum = tvHomeAlbum;
        this.tvHomeMine = tvHomeMine;
        this.tvHomePicture = tvHomePicture;
        this.tvHomeVideo = tvHomeVideo;
    }
}
