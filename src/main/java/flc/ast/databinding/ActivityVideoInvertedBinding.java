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
 * Reverse screen views; the short field names are the ones VideoInvertedActivity uses.
 */
public abstract class ActivityVideoInvertedBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final SeekBar f;
    @NonNull
    public final TextView g;
    @NonNull
    public final TextView h;
    @NonNull
    public final VideoView i;
    /**
     * Parameters follow the ids in alphabetical order; views are stored as passed.
     */
    public ActivityVideoInvertedBinding(Object obj, View root, int localFieldCount
        , RelativeLayout a, ImageView b, ImageView c, ImageView d, ImageView e, SeekBar f
        , TextView g, TextView h, VideoView i) {
        super(obj, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
