/*
 * Stores final public references to the background-editing screen's views. These are the title bar
 * with back and confirm buttons, a video view with play button, seek bar and two time texts, a
 * RecyclerView, and a plain View for the preview. A subclass sets each one once through the
 * constructor, and since every field is final they never change afterwards.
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
 * Background screen views; previewBackground shows the chosen colour behind the video.
 */
public abstract class ActivityVideoBgBinding extends ViewDataBinding {
    /**
     * In ActivityVideoBgBindingImpl this is the view with id container, not one named after the
     * title.
     */
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView confirmButton;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SeekBar progressSeekBar;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView currentTimeText;
    @NonNull
    public final VideoView videoView;
    /**
     * Typed as a plain View, so callers can set its background but need a cast for any subclass
     * methods.
     */
    @NonNull
    public final View previewBackground;
    /**
     * Parameters follow the ids in alphabetical order; views are stored as passed.
     */
    public ActivityVideoBgBinding(Object obj, View root, int localFieldCount
        , RelativeLayout titleBar, ImageView backButton, ImageView confirmButton
        , ImageView playButton, RecyclerView recyclerView, SeekBar progressSeekBar
        , TextView durationText, TextView currentTimeText, VideoView videoView
        , View previewBackground) {
        // The first three arguments go to ViewDataBinding; the rest are stored one to one, with no
        // null check.
        super(obj, root, localFieldCount);
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.playButton = playButton;
        this.recyclerView = recyclerView;
        this.progressSeekBar = progressSeekBar;
        this.durationText = durationText;
        this.currentTimeText = currentTimeText;
        this.videoView = videoView;
        this.previewBackground = previewBackground;
    }
}
