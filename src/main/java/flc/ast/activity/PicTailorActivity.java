/*
 * Lets the user crop an image. initView loads the file named by picTailorPath into currentBitmap,
 * decodes a screen-sized copy through Glide for display, and then fits the crop panel to where
 * that copy is drawn. On confirm, the crop panel's rectangle is mapped through the inverse of the
 * image view's draw matrix. That region is cut out of currentBitmap and saved as a PNG inside an
 * RxUtil callback, whose accept step hides the progress dialog and reports the result.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPicTailorBinding;
import flc.ast.dialog.SuccessDialog;

import hcsp.ognc.hang.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class PicTailorActivity extends BaseAc<ActivityPicTailorBinding> {

    /**
     * Static hand-off from the launching screen. initView reads it once, so it must hold the image
     * path before the activity starts, and later changes don't affect a running instance.
     */
    public static String picTailorPath;

    /**
     * Full-size source bitmap; the crop is cut from this, not from the preview bitmap shown on
     * screen.
     */
    private Bitmap currentBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_tailor;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        currentBitmap = ImageUtils.getBitmap(picTailorPath);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The request size is half the screen in each direction, e.g. a 1080x2340 screen
                // asks Glide for 540x1170.
                int with = DensityUtil.getWith(mContext) / 2;
                int hight = DensityUtil.getHeight(mContext) / 2;
                try {
                    // submit().get() blocks until decoding ends, which Glide only allows off the
                    // main thread; on failure onNext is never called, so accept never runs.
                    Bitmap bitmap = Glide.with(mContext)
                        .asBitmap()
                        .load(currentBitmap)
                        .submit(with, hight)
                        .get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.pic_load_failed);
                    finish();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.ivPicTailorImg.setImageBitmap(bitmap);
                    mDataBinding.ivPicTailorImg.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    // With scaling off, the user cannot zoom, so the draw matrix stays at the
                    // fit-to-screen value that the confirm step inverts.
                    mDataBinding.ivPicTailorImg.setScaleEnabled(false);
                    // Fit the crop frame to the displayed image once it is laid out
                    mDataBinding.ivPicTailorImg.post(new Runnable() {
                        @Override
                        public void run() {
                            mDataBinding.cropPanel.setCropRect(mDataBinding.ivPicTailorImg.getBitmapRect());
                        }
                    });
                }
            }
        });

        mDataBinding.ivPicTailorBack.setOnClickListener(this);
        mDataBinding.ivPicTailorConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Back closes directly; every other view, including confirm, is passed to BaseAc's
        // onClick.
        if (v.getId() == R.id.ivPicTailorBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivPicTailorConfirm) {
            showDialog("图片保存中...");
            RxUtil.create(new RxUtil.Callback<Boolean>() {
                @Override
                public void doBackground(ObservableEmitter<Boolean> emitter) {
                    RectF cropBound = mDataBinding.cropPanel.getCropRect();
                    Matrix drawMatrix = mDataBinding.ivPicTailorImg.getImageViewMatrix();
                    // Map the crop rect from view coordinates back into bitmap coordinates
                    Matrix matrix = new Matrix();
                    drawMatrix.invert(matrix);
                    matrix.mapRect(cropBound);
                    // Float bounds are truncated to int; Bitmap.createBitmap throws if the width
                    // or height is not positive or if the rectangle reaches past currentBitmap's
                    // edges.
                    Bitmap bitmap = Bitmap.createBitmap(currentBitmap, (int) cropBound.left, (int) cropBound.top,
                        (int) cropBound.width(), ((int) cropBound.height()));
                    // onNext carries the boolean from ImageUtils.save, which accept uses to choose
                    // between the failure toast and the success dialog.
                    emitter.onNext(ImageUtils.save(bitmap, FileUtil.generateFilePath("/appPicture", ".png"),
                        Bitmap.CompressFormat.PNG));
                }

                @Override
                public void accept(Boolean isSuccess) {
                    dismissDialog();
                    if (!isSuccess) {
                        ToastUtils.showShort(R.string.save_failed);
                        return;
                    }
                    SuccessDialog successDialog = new SuccessDialog(mContext);
                    successDialog.show();
                    successDialog.setContent("已保存至个人中心-编辑的图片");
                }
            });
        }
    }
}
