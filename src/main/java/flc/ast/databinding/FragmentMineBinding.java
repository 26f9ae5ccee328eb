/*
 * Abstract view binding for the personal-center page, holding non-null references to its container
 * and two text entries. The concrete binding supplies these after finding them in the layout, and
 * the constructor stores them once the first three arguments have gone to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The entries to the edited pictures and videos.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView tvMinePicture;
    @NonNull
    public final TextView tvMineVideo;

    public FragmentMineBinding(Object obj, View root, int localFieldCount
        , RelativeLayout container, TextView tvMinePicture, TextView tvMineVideo) {
        super(obj, root, localFieldCount);
        this.container = container;
        this.tvMinePicture = tvMinePicture;
        this.tvMineVideo = tvMineVideo;
    }
}
