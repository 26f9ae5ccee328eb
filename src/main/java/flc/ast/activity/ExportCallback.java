package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.ActivityVideoTextBinding;

import hcsp.ognc.hang.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Export steps for VideoTextActivity. doBackground emits the result of saving the overlay PNG, and
 * accept continues only from that file.
 */
public class ExportCallback implements RxUtil.Callback<Boolean> {

    public final VideoTextActivity activity;
    public String imagePath;

    public ExportCallback(VideoTextActivity activity) {
        this.activity = activity;
    }

    // Renders the text overlay to a PNG file
    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        Bitmap bitmap = ImageUtils.view2Bitmap(activity.mDataBinding.stickerTextView);
        imagePath = FileUtil.generateFilePath("/image", ".png");
        emitter.onNext(ImageUtils.save(bitmap, imagePath, Bitmap.CompressFormat.PNG));
    }

    // Draws the saved PNG over the whole video and exports the result
    @Override
    public void accept(Boolean saved) {
        // Only a true save result goes on to export. On false nothing is written, and the dialog
        // gives way to the failure message.
        if (saved) {
            // The image is sized to the video's pixel dimensions, not the view's. For example, an
            // image taken from a 1080x608 view is drawn at 1920x1080 on a 1920x1080 video.
            EpDraw epDraw = new EpDraw(imagePath, 0, 0, activity.videoWidth, activity.videoHeight, false);
            epDraw.setRotate(0);
            String outPath = FileUtil.generateFilePath("/appVideo", ".mp4");
            EpVideo epVideo = new EpVideo(VideoTextActivity.videoTextPath);
            epVideo.addDraw(epDraw);
            EpEditor.exec(epVideo, new EpEditor.OutputOption(outPath), new ExportEditorListener(this));
        } else {
            activity.dismissDialog();
            ToastUtils.showShort(R.string.save_failed);
        }
    }

}
