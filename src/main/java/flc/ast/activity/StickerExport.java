/*
 * Exports the sticker chosen in VideoStickerActivity onto its video in two steps: doBackground
 * writes the selected sticker drawable to a PNG file and emits that file's path, and accept burns
 * that image into the video with EpEditor. It reads and sets the activity's package fields item,
 * rotateAngle, videoWidth and videoHeight. It therefore relies on the video having been prepared
 * and the sticker view holding at least one sticker.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.RectF;

import com.stark.imgedit.view.StickerItem;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.LinkedHashMap;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.ViewUtil;

public class StickerExport implements RxUtil.Callback<String> {
    public final VideoStickerActivity activity;

    public StickerExport(VideoStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        // The emitted value is a PNG path in the app's files directory, created by getDrawableUrl
        // from the selected sticker resource.
        emitter.onNext(activity.getDrawableUrl(activity.mContext, activity.selectStickerIcon));
    }

    @Override
    public void accept(String stickerPath) {
        LinkedHashMap<Integer, StickerItem> bank = activity.mDataBinding.stickerView.getBank();
        // After this loop, item and rotateAngle hold whichever entry the map iterates last, so
        // only that one sticker's position and angle are used for the draw.
        for (Integer key : bank.keySet()) {
            activity.item = bank.get(key);
            activity.rotateAngle = activity.item.angle;
        }
        // Maps the sticker's dstRect from sticker-view coordinates to the video's own pixel size,
        // which onPrepared recorded.
        RectF realRect = ViewUtil.getRealRect(activity.mDataBinding.videoViewSticker, activity.videoWidth, activity.videoHeight, activity.item.dstRect);
        // The int casts truncate left and top to whole pixels; width and height stay as floats.
        EpDraw epDraw = new EpDraw(stickerPath, (int) realRect.left, (int) realRect.top, realRect.width(), realRect.height(), false);
        epDraw.setRotate(activity.rotateAngle);

        // The result goes to a freshly generated .mp4 path under /appVideo, while the input is the
        // static path the activity played.
        String saveVideoPath = FileUtil.generateFilePath("/appVideo", ".mp4");
        EpVideo epVideo = new EpVideo(VideoStickerActivity.videoStickerPath);
        epVideo.addDraw(epDraw);
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(saveVideoPath);

        EpEditor.exec(epVideo, outputOption, new StickerExportListener(this, stickerPath));
    }
}
