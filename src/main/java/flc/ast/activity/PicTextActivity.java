/*
 * Lets the user place coloured text over an image and save the result. initView loads the image at
 * picTextPath into currentBitmap, shows a screen-sized copy through Glide and sets up a horizontal
 * colour list. initData fills that list with seven colours and applies the first as the sticker's
 * text colour. The arrow button copies the edit field into textStickerView, and tapping a colour
 * moves the selection flag and recolours the sticker. Confirm redraws the sticker onto a mutable
 * copy of currentBitmap in bitmap coordinates, saves it as a PNG and, on success, clears the
 * sticker and input.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.View;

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
import flc.ast.databinding.ActivityPicTextBinding;
import flc.ast.dialog.SuccessDialog;

import hcsp.ognc.hang.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class PicTextActivity extends BaseAc<ActivityPicTextBinding> {

    /**
     * Read once in initView, so the caller must set it before starting the activity.
     */
    public static String picTextPath;

    /**
     * Full-size source; the saved image is drawn on a copy of this rather than on the on-screen
     * preview.
     */
    private Bitmap currentBitmap;
    private List<TextBean> mTextBeanList;
    private PicTextAdapter mPicTextAdapter;
    /**
     * Index of the colour item last marked selected; it starts at 0, the #F1F1F1 entry that
     * getTextData applies as the default colour.
     */
    private int tmpPos;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_text;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mTextBeanList = new ArrayList<>();
        tmpPos = 0;
        currentBitmap = ImageUtils.getBitmap(picTextPath);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Glide request size of half the screen each way, e.g. 540x1170 on a 1080x2340
                // display.
                int with = DensityUtil.getWith(mContext) / 2;
                int hight = DensityUtil.getHeight(mContext) / 2;
                try {
                    // The blocking get() must run off the main thread; if it fails, onNext is
                    // skipped and accept never runs.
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
                    mDataBinding.ivPicTextImg.setImageBitmap(bitmap);
                    mDataBinding.ivPicTextImg.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                }
            }
        });

        mDataBinding.ivPicTextBack.setOnClickListener(this);
        mDataBinding.ivPicTextConfirm.setOnClickListener(this);
        mDataBinding.ivPicTextRight.setOnClickListener(this);

        mDataBinding.rvPicTextColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPicTextAdapter = new PicTextAdapter();
        mDataBinding.rvPicTextColor.setAdapter(mPicTextAdapter);
        mPicTextAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getTextData();
    }

    /**
     * Uses mTextBeanList and mPicTextAdapter created in initView, so it must run after initView.
     * Every colour is a #RRGGBB string that Color.parseColor accepts.
     */
    private void getTextData() {
        mTextBeanList.add(new TextBean("#F1F1F1"));
        mTextBeanList.add(new TextBean("#4D4D4D"));
        mTextBeanList.add(new TextBean("#FF8585"));
        mTextBeanList.add(new TextBean("#FFDF61"));
        mTextBeanList.add(new TextBean("#6FDF6D"));
        mTextBeanList.add(new TextBean("#3B6AF7"));
        mTextBeanList.add(new TextBean("#C74AFF"));

        mDataBinding.textStickerView.setTextColor(Color.parseColor("#F1F1F1"));

        mPicTextAdapter.setList(mTextBeanList);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivPicTextBack) {
            finish();
        } else if (id == R.id.ivPicTextRight) {
            // Empty input shows a toast and leaves the sticker's current text untouched.
            if (TextUtils.isEmpty(mDataBinding.etPicText.getText().toString())) {
                ToastUtils.showShort("请先输入文本内容");
                return;
            }
            mDataBinding.textStickerView.setText(mDataBinding.etPicText.getText().toString());
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ivPicTextConfirm) {
            showDialog("图片保存中...");
            RxUtil.create(new RxUtil.Callback<Boolean>() {
                @Override
                public void doBackground(ObservableEmitter<Boolean> emitter) {
                    Matrix drawMatrix = mDataBinding.ivPicTextImg.getImageViewMatrix();
                    // A Canvas needs a mutable bitmap, so drawing happens on a mutable ARGB_8888
                    // copy and currentBitmap itself stays unchanged.
                    Bitmap bitmap = Bitmap.createBitmap(currentBitmap).copy(Bitmap.Config.ARGB_8888, true);
                    Canvas canvas = new Canvas(bitmap);

                    // Map the text position from view coordinates back into bitmap coordinates
                    Matrix matrix = new Matrix();
                    drawMatrix.invert(matrix);
                    float[] elementMatrix = new float[9];
                    matrix.getValues(elementMatrix);

                    // Only the translation and scale entries of the inverse are read, so any skew
                    // or rotation is dropped, and the translation is truncated to whole pixels.
                    int left = (int) elementMatrix[Matrix.MTRANS_X];
                    int top = (int) elementMatrix[Matrix.MTRANS_Y];

                    float sx = elementMatrix[Matrix.MSCALE_X];
                    float sy = elementMatrix[Matrix.MSCALE_Y];

                    // With translate then scale, a view point p lands at scale*p + translation.
                    // For example, an image drawn at 0.5x with a 100px top offset gives an inverse
                    // with scale 2 and translation (0,-200), so view point (50,150) maps to bitmap
                    // point (100,100).
                    canvas.save();
                    canvas.translate(left, top);
                    canvas.scale(sx, sy);

                    mDataBinding.textStickerView.drawText(canvas, mDataBinding.textStickerView.layoutX,
                        mDataBinding.textStickerView.layoutY, mDataBinding.textStickerView.scale,
                        mDataBinding.textStickerView.rotateAngle);
                    canvas.restore();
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
                    // Clearing the sticker and input only after a successful save means the next
                    // save starts from an empty text layer; on failure they are kept as they were.
                    mDataBinding.textStickerView.clearTextContent();
                    mDataBinding.textStickerView.resetView();
                    mDataBinding.etPicText.setText("");
                    SuccessDialog successDialog = new SuccessDialog(mContext);
                    successDialog.show();
                    successDialog.setContent("已保存至个人中心-编辑的图片");
                }
            });
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Deselects the previous item before selecting the tapped one, so tapping the same item
        // leaves it selected. notifyDataSetChanged then redraws every row to show the change.
        mPicTextAdapter.getItem(tmpPos).setSelected(false);
        mPicTextAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mPicTextAdapter.notifyDataSetChanged();

        mDataBinding.textStickerView.setTextColor(Color.parseColor(mPicTextAdapter.getItem(position).getTextColor()));
    }
}
