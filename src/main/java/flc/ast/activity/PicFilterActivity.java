/*
 * Shows a picture from a path with a row of filter thumbnails and saves the chosen filtered
 * version as a PNG. initView decodes the full-size bitmap into currentBitmap, shows a
 * Glide-downscaled copy and builds the adapter, and initData then fills the list. Each filter
 * click runs PhotoProcessing in the background on a new copy of currentBitmap, shows the result
 * and keeps it in tmpBitmap. Confirm writes tmpBitmap off the main thread to a new file under
 * /appPicture and reports the result in a toast or a success dialog.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.fliter.PhotoProcessing;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.adapter.PicFilterAdapter;
import flc.ast.bean.FilterBean;
import flc.ast.databinding.ActivityPicFilterBinding;
import flc.ast.dialog.SuccessDialog;

import hcsp.ognc.hang.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class PicFilterActivity extends BaseAc<ActivityPicFilterBinding> {

    /**
     * Source image path, read once in initView; it must hold a path before this screen starts,
     * since nothing else supplies the image.
     */
    public static String picFilterPath;
    private List<FilterBean> mFilterBeanList;
    private PicFilterAdapter mPicFilterAdapter;
    /**
     * Adapter index of the highlighted filter; it starts at 0, so the first click clears item 0's
     * highlight.
     */
    private int tmpPos;

    /**
     * Full-size decoded source; filters work on copies of it, so each choice starts from the
     * unfiltered image and effects do not stack.
     */
    private Bitmap currentBitmap;

    /**
     * Most recent filter result and the bitmap that confirm saves; it stays null until a filter
     * has finished.
     */
    private Bitmap tmpBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_filter;
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen without saving; any other click goes to the base class.
        if (v.getId() == R.id.ivPicFilterBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPicFilterConfirm) {
            showDialog("图片保存中...");
            // Saving runs in doBackground and the dialog handling in accept; the Boolean from
            // ImageUtils.save picks either the failure toast or the success dialog.
            RxUtil.create(new RxUtil.Callback<Boolean>() {
                @Override
                public void doBackground(ObservableEmitter<Boolean> emitter) {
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

    private void getFilterData() {
        // A thumbnail's list position is passed unchanged to PhotoProcessing.filterPhoto, so entry
        // order decides which effect each one applies; indices 1 to 11 are read, so the filters
        // array needs at least 12 entries, and entry 0 uses a fixed label.
        String[] filterNames = getResources().getStringArray(R.array.filters);
        mFilterBeanList.add(new FilterBean("原图", R.drawable.aayuantu));
        mFilterBeanList.add(new FilterBean(filterNames[1], R.drawable.filter_2));
        mFilterBeanList.add(new FilterBean(filterNames[2], R.drawable.filter_3));
        mFilterBeanList.add(new FilterBean(filterNames[3], R.drawable.filter_4));
        mFilterBeanList.add(new FilterBean(filterNames[4], R.drawable.filter_5));
        mFilterBeanList.add(new FilterBean(filterNames[5], R.drawable.filter_6));
        mFilterBeanList.add(new FilterBean(filterNames[6], R.drawable.filter_7));
        mFilterBeanList.add(new FilterBean(filterNames[7], R.drawable.filter_8));
        mFilterBeanList.add(new FilterBean(filterNames[8], R.drawable.filter_9));
        mFilterBeanList.add(new FilterBean(filterNames[9], R.drawable.filter_10));
        mFilterBeanList.add(new FilterBean(filterNames[10], R.drawable.filter_11));
        mFilterBeanList.add(new FilterBean(filterNames[11], R.drawable.filter_12));
        // Uses mPicFilterAdapter, so initView must have created it before this runs.
        mPicFilterAdapter.setList(mFilterBeanList);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mFilterBeanList = new ArrayList<>();
        tmpPos = 0;
        // Decoded at full size on the main thread; filters copy this bitmap, while the Glide
        // result below is only for display.
        currentBitmap = ImageUtils.getBitmap(picFilterPath);
        //获取bitmap
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Half the screen size is the display target; for example, a 1080 x 2340 screen
                // asks Glide for 540 x 1170.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    // get() blocks until Glide finishes, which is why this runs in doBackground.
                    // If it fails, the screen says so and closes.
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

        mDataBinding.ivPicFilterBack.setOnClickListener(this);
        mDataBinding.ivPicFilterConfirm.setOnClickListener(this);

        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPicFilterAdapter = new PicFilterAdapter();
        mDataBinding.rvFilter.setAdapter(mPicFilterAdapter);
        mPicFilterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getFilterData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the old highlight, sets the new one and redraws the whole list; tmpPos then
        // records the new choice for the next click.
        mPicFilterAdapter.getItem(tmpPos).setSelected(false);
        mPicFilterAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mPicFilterAdapter.notifyDataSetChanged();

        showDialog(getString(R.string.handling));

        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // A mutable ARGB_8888 copy is filtered, so currentBitmap stays untouched for the
                // next choice.
                Bitmap bitmap = Bitmap.createBitmap(currentBitmap.copy(Bitmap.Config.ARGB_8888, true));
                PhotoProcessing.filterPhoto(bitmap, position);
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    // The full-size filtered bitmap replaces the downscaled preview and becomes
                    // what confirm saves.
                    tmpBitmap = bitmap;
                    mDataBinding.imageViewTouch.setImageBitmap(tmpBitmap);
                }
            }
        });
    }
}
