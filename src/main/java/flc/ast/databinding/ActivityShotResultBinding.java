/*
 * Exposes the shot-review screen's views as final public fields: a title bar with back and confirm
 * buttons, an image preview, a video view with a play button, plus the time row, seek bar and the
 * current-time and duration texts. A subclass supplies every view once through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityShotResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView confirmButton;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final LinearLayout timeLayout;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final SeekBar progressSeekBar;
    @NonNull
    public final TextView currentTimeText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final VideoView videoView;

    /**
     * Ten views follow the three ViewDataBinding arguments. Several share a type, such as the four
     * ImageViews and two TextViews, so swapping two of them at a call site compiles but stores the
     * wrong view; callers must keep this exact order.
     */
    public ActivityShotResultBinding(Object obj, View root, int localFieldCount
        , ImageView backButton, ImageView confirmButton, ImageView previewImage, ImageView playButton
        , LinearLayout timeLayout, RelativeLayout titleBar, SeekBar progressSeekBar, TextView currentTimeText
        , TextView durationText, VideoView videoView) {
        super(obj, root, localFieldCount);
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.previewImage = previewImage;
        this.playButton = playButton;
        this.timeLayout = timeLayout;
        this.titleBar = titleBar;
        this.progressSeekBar = progressSeekBar;
        this.currentTimeText = currentTimeText;
        this.durationText = durationText;
        this.videoView = videoView;
    }
}
