package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.RectF;

import com.stark.imgedit.view.StickerItem;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Iterator;
import java.util.LinkedHashMap;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.ViewUtil;

/**
 * Two-step sticker export: writes the chosen sticker to a PNG, then encodes it onto the source
 * video.
 */
public class StickerExport implements RxUtil.Callback<String> {
    public final VideoStickerActivity accept;

    public StickerExport(VideoStickerActivity activity) {
        this.accept = activity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public void doBackground(ObservableEmitter e) {
        VideoStickerActivity activity = this.accept;
        e.onNext(activity.getDrawableUrl(activity.mContext, activity.selectStickerIcon));
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public void accept(String stickerPath) {
        LinkedHashMap<Integer, StickerItem> bank = this.accept.mDataBinding.stickerView.getBank();
        Iterator<Integer> it = bank.keySet().iterator();
        // Walks the map to its end. item and rotateAngle are left holding the entry last in
        // insertion order, the most recently added sticker.
        while (it.hasNext()) {
            this.accept.item = bank.get(it.next());
            this.accept.rotateAngle = this.accept.item.angle;
        }
        // Converts the sticker's on-screen rectangle into video pixel coordinates using the size
        // stored in onPrepared.
        RectF realRect = ViewUtil.getRealRect(this.accept.mDataBinding.videoViewSticker, this.accept.videoWidth, this.accept.videoHeight, this.accept.item.dstRect);
        // Position is truncated to whole pixels; width and height stay float.
        EpDraw ePDraw = new EpDraw(stickerPath, (int) realRect.left, (int) realRect.top, realRect.width(), realRect.height(), false);
        ePDraw.setRotate(this.accept.rotateAngle);

        String saveVideoPath = FileUtil.generateFilePath("/appVideo", ".mp4");
        EpVideo epVideo = new EpVideo(VideoStickerActivity.videoStickerPath);
        epVideo.addDraw(ePDraw);
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(saveVideoPath);

        EpEditor.exec(epVideo, outputOption, new StickerExportListener(this, stickerPath));
    }
}
