/*
 * Keeps the camera screen's camera preview and four buttons as final public fields. A subclass
 * constructor fills them once, so callers can reach them without searching the view tree.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

public abstract class ActivityShotBinding extends ViewDataBinding {
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView filterButton;
    @NonNull
    public final ImageView recordButton;
    @NonNull
    public final ImageView shutterButton;

    /**
     * The first three arguments go to ViewDataBinding unchanged; each view is stored as passed,
     * with no null check.
     */
    public ActivityShotBinding(Object obj, View root, int localFieldCount
        , CameraView cameraView, ImageView backButton, ImageView filterButton, ImageView recordButton
        , ImageView shutterButton) {
        super(obj, root, localFieldCount);
        this.cameraView = cameraView;
        this.backButton = backButton;
        this.filterButton = filterButton;
        this.recordButton = recordButton;
        this.shutterButton = shutterButton;
    }
}
