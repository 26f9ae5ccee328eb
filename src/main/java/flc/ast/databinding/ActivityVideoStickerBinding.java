/*
 * Holds the views of one layout as public final fields: a RelativeLayout, three ImageViews, a
 * RecyclerView, a SeekBar, a StickerView, two TextViews and a VideoView. A subclass maps the views
 * and hands them to the constructor. The constructor passes the component, root and field count to
 * ViewDataBinding before storing each view once.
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

import com.stark.imgedit.view.StickerView;

/**
 * Sticker screen views; stickerView lies over the video view in one FrameLayout.
 */
public abstract class ActivityVideoStickerBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivVideoStickerBack;
    @NonNull
    public final ImageView ivVideoStickerConfirm;
    @NonNull
    public final ImageView ivVideoStickerPlay;
    @NonNull
    public final RecyclerView rvVideoSticker;
    @NonNull
    public final SeekBar sbVideoSticker;
    /**
     * Typed by the imported StickerView class rather than a platform widget; the subclass casts
     * slot 5 to it.
     */
    @NonNull
    public final StickerView stickerView;
    @NonNull
    public final TextView tvVideoStickerDuration;
    @NonNull
    public final TextView tvVideoStickerPosition;
    /**
     * Filled from slot 4 of the subclass's mapping, the slot just before stickerView.
     */
    @NonNull
    public final VideoView videoViewSticker;
    /**
     * Parameters follow the ids in alphabetical order; views are stored as passed.
     */
    public ActivityVideoStickerBinding(Object obj, View root, int localFieldCount
        , RelativeLayout container, ImageView ivVideoStickerBack
        , ImageView ivVideoStickerConfirm, ImageView ivVideoStickerPlay
        , RecyclerView rvVideoSticker, SeekBar sbVideoSticker, StickerView stickerView
        , TextView tvVideoStickerDuration, TextView tvVideoStickerPosition
        , VideoView videoViewSticker) {
        // ViewDataBinding keeps the root and the number of observed fields; the subclass passes 0
        // here.
        super(obj, root, localFieldCount);
        this.container = container;
        this.ivVideoStickerBack = ivVideoStickerBack;
        this.ivVideoStickerConfirm = ivVideoStickerConfirm;
        this.ivVideoStickerPlay = ivVideoStickerPlay;
        this.rvVideoSticker = rvVideoSticker;
        this.sbVideoSticker = sbVideoSticker;
        this.stickerView = stickerView;
        this.tvVideoStickerDuration = tvVideoStickerDuration;
        this.tvVideoStickerPosition = tvVideoStickerPosition;
        this.videoViewSticker = videoViewSticker;
    }
}
