/*
 * Opens the picture at picStickerPath, shows a copy scaled to half the screen in a zoomable view,
 * and lets the user place stickers from a grid of ten icons over it. On confirm, a background task
 * draws each placed sticker onto a mutable copy of the full-size bitmap. It maps them back through
 * the inverse of the image view's matrix, saves the result as a PNG and clears the stickers only
 * when the save succeeds.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.StickerItem;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.adapter.PicStickerAdapter;
import flc.ast.bean.StickerBean;
import flc.ast.databinding.ActivityPicStickerBinding;
import flc.ast.dialog.SuccessDialog;

import hcsp.ognc.hang.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class PicStickerActivity extends BaseAc<ActivityPicStickerBinding> {

    /**
     * Must be set by the caller before the screen opens; it is decoded once in initView.
     */
    public static String picStickerPath;
    private List<StickerBean> mStickerBeanList;
    private PicStickerAdapter mPicStickerAdapter;
    /**
     * The full-size decoded picture; the displayed copy is only for viewing, while saving draws
     * onto a copy of this.
     */
    private Bitmap currentBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_sticker;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mStickerBeanList = new ArrayList<>();
        currentBitmap = ImageUtils.getBitmap(picStickerPath);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                int w = DensityUtil.getWith(mContext) / 2;
                int h = DensityUtil.getHeight(mContext) / 2;
                try {
                    // Glide fits the picture within half the screen width and height, for display
                    // only.
                    Bitmap bitmap = Glide.with(mContext)
                            .asBitmap().load(currentBitmap).submit(w, h).get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.pic_load_failed);
                    finish();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                // The preview is set only when a bitmap arrives; on failure the view stays empty.
                if (bitmap != null) {
                    mDataBinding.ivPicStickerImage.setImageBitmap(bitmap);
                    mDataBinding.ivPicStickerImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                }
            }
        });
        mDataBinding.ivPicStickerBack.setOnClickListener(this);
        mDataBinding.ivPicStickerConfirm.setOnClickListener(this);
        mDataBinding.rvPicSticker.setLayoutManager(new GridLayoutManager(mContext, 5));
        mPicStickerAdapter = new PicStickerAdapter();
        mDataBinding.rvPicSticker.setAdapter(mPicStickerAdapter);
        mPicStickerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getStickerData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivPicStickerBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivPicStickerConfirm) {
            showDialog("图片保存中...");
            RxUtil.create(new RxUtil.Callback<Boolean>() {
                @Override
                public void doBackground(ObservableEmitter<Boolean> emitter) {
                    Matrix matrix = mDataBinding.ivPicStickerImage.getImageViewMatrix();
                    // Canvas can draw only into a mutable bitmap, hence the ARGB_8888 copy with
                    // mutable set to true.
                    Bitmap bitmap = Bitmap.createBitmap(currentBitmap).copy(Bitmap.Config.ARGB_8888, true);
                    Canvas canvas = new Canvas(bitmap);
                    Matrix inverseMatrix = new Matrix();
                    matrix.invert(inverseMatrix);
                    // Stickers are positioned in view coordinates but drawn onto the full-size
                    // bitmap. A copy of each sticker matrix has inverseMatrix appended.
                    LinkedHashMap<Integer, StickerItem> bank = mDataBinding.stickerView.getBank();
                    // LinkedHashMap keeps insertion order, so stickers added later are drawn over
                    // earlier ones.
                    for (Integer key : bank.keySet()) {
                        StickerItem sticker = bank.get(key);
                        // A copy takes inverseMatrix, so the stickers stay where they stand if the
                        // save fails; accept clears the bank once it succeeds.
                        Matrix stickerMatrix = new Matrix(sticker.matrix);
                        stickerMatrix.postConcat(inverseMatrix);
                        canvas.drawBitmap(sticker.bitmap, stickerMatrix, null);
                    }
                    String filename = FileUtil.generateFilePath("/appPicture", ".png");
                    emitter.onNext(ImageUtils.save(bitmap, filename, Bitmap.CompressFormat.PNG));
                }

                @Override
                public void accept(Boolean aBoolean) {
                    dismissDialog();
                    if (!aBoolean) {
                        ToastUtils.showShort(R.string.save_failed);
                        return;
                    }
                    StickerView stickerView = mDataBinding.stickerView;
                    // Runs only after a successful save, so a failed save leaves every sticker in
                    // place for another try.
                    stickerView.stickerBank.clear();
                    stickerView.invalidate();
                    SuccessDialog dialog = new SuccessDialog(mContext);
                    dialog.show();
                    dialog.setContent("已保存至个人中心-编辑的图片");
                }
            });
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Decodes the icon at click time; each click adds a new sticker, so the same icon can be
        // placed many times.
        Bitmap stickerBitmap = BitmapFactory.decodeResource(getResources(), mPicStickerAdapter.getItem(position).getStickerIcon());
        mDataBinding.stickerView.addSticker(stickerBitmap);
    }

    private void getStickerData() {
        // The grid order here is the order of positions that onItemClickCallback reads.
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_1));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_2));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_3));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_4));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_5));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_6));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_7));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_8));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_9));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_10));
        mPicStickerAdapter.setList(mStickerBeanList);
    }
}
