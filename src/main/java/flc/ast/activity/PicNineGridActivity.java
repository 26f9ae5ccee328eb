/*
 * Lets the user frame part of a picture with a crop box and saves that area as nine separate PNG
 * tiles. initView decodes the full-size bitmap, shows a Glide-downscaled copy fitted to the screen
 * with zoom turned off, and then sizes the crop box to the displayed image. Confirm maps the crop
 * box through the inverse of the view matrix and cuts currentBitmap at that rectangle. It then
 * splits the result with cutImage and saves every tile off the main thread.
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
import flc.ast.bean.ImageSplitBean;
import flc.ast.databinding.ActivityPicNineGridBinding;
import flc.ast.dialog.SuccessDialog;

import hcsp.ognc.hang.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class PicNineGridActivity extends BaseAc<ActivityPicNineGridBinding> {
    /**
     * Source image path read in initView; it must be set before this screen starts.
     */
    public static String picNineGridPath;

    private Bitmap currentBitmap;
    /**
     * Starts empty and is replaced by the nine tiles on each save.
     */
    private List<ImageSplitBean> mImageSplitList;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_nine_grid;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivPicNineGridBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPicNineGridConfirm) {
            showDialog("图片保存中...");
            RxUtil.create(new RxUtil.Callback<Boolean>() {
                @Override
                public void doBackground(ObservableEmitter<Boolean> emitter) {
                    RectF area = mDataBinding.cropView.getCropRect();
                    Matrix curMatrix = mDataBinding.imageViewTouch.getImageViewMatrix();
                    Matrix m = new Matrix();
                    curMatrix.invert(m);
                    // map the crop rect from view coordinates to bitmap coordinates
                    m.mapRect(area);
                    // The float rectangle is truncated to whole pixels, so a crop of 100.7 x 50.9
                    // cuts a 100 x 50 region.
                    Bitmap tmpBitmap = Bitmap.createBitmap(currentBitmap, (int) area.left,
                            (int) area.top, (int) area.width(), (int) area.height());

                    mImageSplitList = cutImage(tmpBitmap);
                    // Starts true and is ANDed with each save result, so one failed tile makes the
                    // whole result false, while the remaining tiles are still written.
                    boolean isSaveSuccess = true;
                    for (ImageSplitBean entity : mImageSplitList) {
                        String savePath = FileUtil.generateFilePath("/appPicture", ".png");
                        isSaveSuccess &= ImageUtils.save(entity.bitmap, savePath, Bitmap.CompressFormat.PNG);
                    }
                    emitter.onNext(isSaveSuccess);
                }

                @Override
                public void accept(Boolean isSaveSuccess) {
                    dismissDialog();
                    if (!isSaveSuccess) {
                        ToastUtils.showShort(R.string.save_failed);
                        return;
                    }
                    SuccessDialog dialog = new SuccessDialog(mContext);
                    dialog.show();
                    dialog.setContent("已保存至个人中心-编辑的图片");
                }
            });
        }
    }

    // splits the bitmap into a 3x3 grid
    private List<ImageSplitBean> cutImage(Bitmap tmpBitmap) {
        int width = tmpBitmap.getWidth();
        int height = tmpBitmap.getHeight();

        // Integer division drops the remainder: a 1000 x 700 input gives 333 x 233 tiles starting
        // at x 0, 333 and 666, so the last pixel column and row fall in no tile. If either side is
        // under 3 pixels, the tile size is 0 and Bitmap.createBitmap throws.
        int singleWidth = width / 3;
        int singleHeight = height / 3;
        List<ImageSplitBean> imageList = new ArrayList<>(9);

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                ImageSplitBean entity = new ImageSplitBean();
                // Tiles are numbered row by row, so row 1, column 2 gets index 1 * 3 + 2 = 5.
                entity.index = i * 3 + j;
                int singleX = singleWidth * j;
                int singleY = singleHeight * i;
                entity.bitmap = Bitmap.createBitmap(tmpBitmap, singleX, singleY, singleWidth, singleHeight);
                imageList.add(entity);
            }
        }
        return imageList;
    }

    /**
     * Nothing is loaded here; all setup happens in initView.
     */
    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mImageSplitList = new ArrayList<>();
        currentBitmap = ImageUtils.getBitmap(picNineGridPath);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;

                try {
                    Bitmap retBitmap = Glide.with(mContext)
                            .asBitmap()
                            .load(currentBitmap)
                            .submit(width, height)
                            .get();
                    emitter.onNext(retBitmap);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.pic_load_failed);
                    finish();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.imageViewTouch.setImageBitmap(bitmap);
                    mDataBinding.imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    // Scaling is turned off so the view matrix stays in the fit-to-screen state
                    // that both the crop box and the save mapping rely on.
                    mDataBinding.imageViewTouch.setScaleEnabled(false);
                    // Posted so the bitmap rectangle is read after the view has applied the new
                    // image and display type, which lets the crop box start over the whole
                    // displayed picture.
                    mDataBinding.imageViewTouch.post(new Runnable() {
                        @Override
                        public void run() {
                            mDataBinding.cropView.setCropRect(mDataBinding.imageViewTouch.getBitmapRect());
                        }
                    });
                }
            }
        });
        mDataBinding.ivPicNineGridBack.setOnClickListener(this);
        mDataBinding.ivPicNineGridConfirm.setOnClickListener(this);
    }
}
