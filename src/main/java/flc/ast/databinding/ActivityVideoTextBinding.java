/*
 * Holds the views of one layout as public final fields: a RelativeLayout, an EditText, four
 * ImageViews, a RecyclerView, a SeekBar, a TextStickerView, two TextViews and a VideoView. A
 * subclass maps the views and passes them to the constructor. The constructor gives the component,
 * root and field count to ViewDataBinding and then stores each view once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.TextStickerView;

/**
 * Text screen views; stickerTextView lies over the video view in one FrameLayout.
 */
public abstract class ActivityVideoTextBinding extends ViewDataBinding {
    /**
     * The subclass fills this from the view with id container, so the field name differs from the
     * layout id.
     */
    @NonNull
    public final RelativeLayout eventContainer;
    @NonNull
    public final EditText etVideoText;
    @NonNull
    public final ImageView ivVideoTextBack;
    @NonNull
    public final ImageView ivVideoTextConfirm;
    @NonNull
    public final ImageView ivVideoTextPlay;
    @NonNull
    public final ImageView ivVideoTextRight;
    @NonNull
    public final RecyclerView rvVideoTextColor;
    @NonNull
    public final SeekBar sbVideoText;
    /**
     * Typed by the imported TextStickerView class; the subclass casts slot 5 to it.
     */
    @NonNull
    public final TextStickerView stickerTextView;
    @NonNull
    public final TextView tvVideoTextCurrentTime;
    @NonNull
    public final TextView tvVideoTextTotalTime;
    @NonNull
    public final VideoView videoView;
    /**
     * Parameters follow the ids in alphabetical order; views are stored as passed.
     */
    public ActivityVideoTextBinding(Object obj, View root, int localFieldCount
        , RelativeLayout eventContainer, EditText etVideoText, ImageView ivVideoTextBack
        , ImageView ivVideoTextConfirm, ImageView ivVideoTextPlay
        , ImageView ivVideoTextRight, RecyclerView rvVideoTextColor, SeekBar sbVideoText
        , TextStickerView stickerTextView, TextView tvVideoTextCurrentTime
        , TextView tvVideoTextTotalTime, VideoView videoView) {
        // Has to come first; each field is then assigned exactly once.
        super(obj, root, localFieldCount);
        this.eventContainer = eventContainer;
        this.etVideoText = etVideoText;
        this.ivVideoTextBack = ivVideoTextBack;
        this.ivVideoTextConfirm = ivVideoTextConfirm;
        this.ivVideoTextPlay = ivVideoTextPlay;
        this.ivVideoTextRight = ivVideoTextRight;
        this.rvVideoTextColor = rvVideoTextColor;
        this.sbVideoText = sbVideoText;
        this.stickerTextView = stickerTextView;
        this.tvVideoTextCurrentTime = tvVideoTextCurrentTime;
        this.tvVideoTextTotalTime = tvVideoTextTotalTime;
        this.videoView = videoView;
    }
}
