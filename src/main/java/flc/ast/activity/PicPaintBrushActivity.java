/*
 * Lets the user draw over a picture with a chosen color, stroke width and eraser, then saves the
 * drawing merged onto the full image as a PNG. initView decodes the full-size bitmap, shows a
 * Glide-downscaled copy and wires the width seek bar and the color list. initData fills the list
 * and sets the starting color and width. Picking a color always turns the eraser off. Confirm
 * draws the paint layer onto a mutable copy of currentBitmap through the inverse view matrix and
 * saves it off the main thread.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.adapter.PicTextAdapter;
import flc.ast.bean.TextBean;
import flc.ast.databinding.ActivityPicPaintBrushBinding;
import flc.ast.dialog.SuccessDialog;

import hcsp.ognc.hang.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class PicPaintBrushActivity extends BaseAc<ActivityPicPaintBrushBinding> {

    /**
     * Source image path read in initView; it must be set before this screen starts.
     */
    public static String picPaintBrushPath;
    private List<TextBean> mPaintBrushBeanList;
    private PicTextAdapter mPicPaintBrushAdapter;
    /**
     * Adapter index of the highlighted color; 0 matches the first color, which getTextData also
     * sets as the starting paint color.
     */
    private int tmpPos;
    /**
     * Eraser mode flag, kept in step with paintView and the eraser button's selected state
     * wherever it changes.
     */
    private boolean hasErase;

    private Bitmap currentBitmap;
    /**
     * Stroke width handed to paintView; it starts at 10, and once the seek bar moves it equals
     * progress * 2 + 5.
     */
    private int paintWidth;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_paint_brush;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivPicPaintBrushBack) {
            finish();
        } else if (id == R.id.ivPicPaintBrushErase) {
            // Each tap flips eraser mode and shows the new state on the button.
            hasErase = !hasErase;
            mDataBinding.paintView.setEraser(hasErase);
            mDataBinding.ivPicPaintBrushErase.setSelected(hasErase);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPicPaintBrushConfirm) {
            showDialog("图片保存中...");
            RxUtil.create(new RxUtil.Callback<Boolean>() {
                @Override
                public void doBackground(ObservableEmitter<Boolean> emitter) {
                    Matrix imageMatrix = mDataBinding.imageViewTouch.getImageViewMatrix();
                    // copy returns a mutable bitmap, which a Canvas needs before it can draw;
                    // currentBitmap stays unchanged for later saves.
                    Bitmap tmpBitmap = Bitmap.createBitmap(currentBitmap).copy(Bitmap.Config.ARGB_8888, true);
                    Canvas cv = new Canvas(tmpBitmap);
                    Matrix matrix = new Matrix();
                    // Inverting the view matrix gives the map from screen coordinates, where the
                    // strokes were drawn, back to image coordinates.
                    imageMatrix.invert(matrix);
                    float[] values = new float[9];
                    matrix.getValues(values);
                    // Only translation and scale are applied, not rotation or skew. For example,
                    // with left = -100 and sx = 2, paint x = 50 lands at bitmap x = 0
                    // (-100 + 2 * 50).
                    int left = (int) values[Matrix.MTRANS_X];
                    int top = (int) values[Matrix.MTRANS_Y];
                    float sx = values[Matrix.MSCALE_X];
                    float sy = values[Matrix.MSCALE_Y];
                    // draw the paint layer onto the bitmap in bitmap coordinates
                    cv.save();
                    cv.translate(left, top);
                    cv.scale(sx, sy);
                    // When paintView returns no bitmap, nothing is drawn and the unchanged copy is
                    // saved.
                    if (mDataBinding.paintView.getPaintBit() != null) {
                        cv.drawBitmap(mDataBinding.paintView.getPaintBit(), 0, 0, null);
                    }
                    // restore undoes the translate and scale that followed save.
                    cv.restore();
                    String savePath = FileUtil.generateFilePath("/appPicture", ".png");
                    emitter.onNext(ImageUtils.save(tmpBitmap, savePath, Bitmap.CompressFormat.PNG));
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

    private void getTextData() {
        // Colors are stored as hex strings and parsed with Color.parseColor on each click; list
        // order sets the adapter positions that tmpPos refers to.
        mPaintBrushBeanList.add(new TextBean("#F1F1F1"));
        mPaintBrushBeanList.add(new TextBean("#4D4D4D"));
        mPaintBrushBeanList.add(new TextBean("#FF8585"));
        mPaintBrushBeanList.add(new TextBean("#FFDF61"));
        mPaintBrushBeanList.add(new TextBean("#6FDF6D"));
        mPaintBrushBeanList.add(new TextBean("#3B6AF7"));
        mPaintBrushBeanList.add(new TextBean("#C74AFF"));
        mDataBinding.paintView.setColor(Color.parseColor("#F1F1F1"));
        // Applies paintWidth, which initView sets to 10 before the seek bar is first moved.
        mDataBinding.paintView.setWidth(paintWidth);
        mPicPaintBrushAdapter.setList(mPaintBrushBeanList);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mPaintBrushBeanList = new ArrayList<>();
        tmpPos = 0;
        paintWidth = 10;
        hasErase = false;
        currentBitmap = ImageUtils.getBitmap(picPaintBrushPath);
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
                }
            }
        });
        mDataBinding.ivPicPaintBrushBack.setOnClickListener(this);
        mDataBinding.ivPicPaintBrushConfirm.setOnClickListener(this);
        mDataBinding.ivPicPaintBrushErase.setOnClickListener(this);

        mDataBinding.sbPaintWidth.setMax(20);
        // The listener is attached after this call, so the starting progress of 4 never reaches
        // onProgressChanged, and paintWidth keeps its value until the user moves the bar.
        mDataBinding.sbPaintWidth.setProgress(4);
        mDataBinding.sbPaintWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 to 20 maps to widths 5 to 45; for example, progress 4 gives 4 * 2 + 5
                // = 13.
                paintWidth = progress * 2 + 5;
                mDataBinding.paintView.setWidth(paintWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPicPaintBrushAdapter = new PicTextAdapter();
        mDataBinding.rvColor.setAdapter(mPicPaintBrushAdapter);
        mPicPaintBrushAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getTextData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mPicPaintBrushAdapter.getItem(tmpPos).setSelected(false);
        mPicPaintBrushAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mPicPaintBrushAdapter.notifyDataSetChanged();
        // Picking a color leaves eraser mode, so the next stroke paints in that color.
        if (hasErase) {
            hasErase = false;
            mDataBinding.paintView.setEraser(hasErase);
            mDataBinding.ivPicPaintBrushErase.setSelected(hasErase);
        }
        // Parses the chosen item's hex string into the paint color.
        mDataBinding.paintView.setColor(Color.parseColor(mPicPaintBrushAdapter.getItem(position).getTextColor()));
    }
}
