/*
 * Abstract view binding for the picture-editing page: the root container, a frame and seven image
 * buttons. All are non-null and are supplied by the concrete binding once it has located them in
 * the inflated layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The seven picture tool buttons.
 */
public abstract class FragmentPictureEditBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootContainer;
    @NonNull
    public final FrameLayout pictureEditFrame;
    @NonNull
    public final ImageView filterButton;
    @NonNull
    public final ImageView nineGridButton;
    @NonNull
    public final ImageView paintBrushButton;
    @NonNull
    public final ImageView splitButton;
    @NonNull
    public final ImageView stickerButton;
    @NonNull
    public final ImageView tailorButton;
    @NonNull
    public final ImageView textButton;

    /**
     * Button parameters are in alphabetical order, not the order of the ids in the layout table,
     * so callers must match views by name. Here they are only stored, and the first three
     * arguments go to ViewDataBinding.
     */
    public FragmentPictureEditBinding(Object obj, View root, int localFieldCount
        , RelativeLayout rootContainer, FrameLayout pictureEditFrame, ImageView filterButton, ImageView nineGridButton
        , ImageView paintBrushButton, ImageView splitButton, ImageView stickerButton, ImageView tailorButton
        , ImageView textButton) {
        super(obj, root, localFieldCount);
        this.rootContainer = rootContainer;
        this.pictureEditFrame = pictureEditFrame;
        this.filterButton = filterButton;
        this.nineGridButton = nineGridButton;
        this.paintBrushButton = paintBrushButton;
        this.splitButton = splitButton;
        this.stickerButton = stickerButton;
        this.tailorButton = tailorButton;
        this.textButton = textButton;
    }
}
