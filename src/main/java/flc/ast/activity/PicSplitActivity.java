/*
 * Builds a picture from the paths in picSplitList in one of two modes and saves the result as a
 * PNG. In template mode, a puzzle view is filled with copies of the pictures scaled to fit half
 * the screen. In long-figure mode, the pictures are rotated upright and stitched into one strip,
 * either side by side or top to bottom. initView starts both background loads, and initData fills
 * the two direction options and clicks the style button so template mode shows first. currentType,
 * which the mode buttons set, decides what confirm saves: a snapshot of the puzzle view or
 * mLongFigureBitmap.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.stark.jigsaw.puzzle.PuzzleUtils;
import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import flc.ast.BaseAc;
import flc.ast.adapter.LongFigureAdapter;
import flc.ast.adapter.StyleAdapter;
import flc.ast.bean.LongFigureBean;
import flc.ast.databinding.ActivityPicSplitBinding;
import flc.ast.dialog.SuccessDialog;

import hcsp.ognc.hang.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class PicSplitActivity extends BaseAc<ActivityPicSplitBinding> {

    /**
     * Set by the caller before the screen opens; its size picks which templates are offered, and
     * the long figure reads get(0), so it needs at least one path.
     */
    public static List<String> picSplitList;
    /**
     * Index of the selected long-figure option; it starts at 0 to match the option that
     * getLongFigureData marks selected.
     */
    private int tmpLongPos;
    private int tmpStylePos;
    private List<LongFigureBean> mLongFigureBeanList;
    private LongFigureAdapter mLongFigureAdapter;
    /**
     * Last stitched strip; accept replaces it only with a non-null result, so a failed rebuild
     * keeps the previous strip for saving.
     */
    private Bitmap mLongFigureBitmap;
    /**
     * Filled on the background thread and handed to the puzzle view again each time a template is
     * chosen.
     */
    List<Bitmap> mBmpList;
    /**
     * Written in doBackground when decoding or stitching runs out of memory, and read in accept to
     * show a warning.
     */
    private boolean isPicTooLarge;
    /**
     * Set only by the two mode buttons; onClickCallback reads it to choose which picture to save.
     */
    private int currentType;//1拼图模板预览 2长图预览

    @Override
    public int onCreate() {
        return R.layout.activity_pic_split;
    }

    @Override
    public void initView() {
        // Binds the view and click listeners before initData runs, and starts the template load
        // and a horizontal stitch (false matches option 0) straight away.
        getStartEvent1(mDataBinding.container);
        mLongFigureBeanList = new ArrayList<>();
        mBmpList = new ArrayList<>();
        tmpLongPos = 0;
        tmpStylePos = 0;
        isPicTooLarge = false;
        currentType = 1;
        getPuzzleViewStyleImage();
        getLongFigureImage(false);
        mDataBinding.ivPicSplitBack.setOnClickListener(this);
        mDataBinding.ivPicSplitConfirm.setOnClickListener(this);
        mDataBinding.ivPicSplitStyle.setOnClickListener(this);
        mDataBinding.ivPicSplitLongFigure.setOnClickListener(this);
        mDataBinding.rvPicSplitStyle.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        StyleAdapter styleAdapter = new StyleAdapter();
        mDataBinding.rvPicSplitStyle.setAdapter(styleAdapter);
        // Highlights the first template, matching the layout getPuzzleViewStyleImage installs with
        // theme 0.
        styleAdapter.selectedPosition = tmpStylePos;
        // Offers only templates that have one cell per path, so the count of cells equals
        // picSplitList.size().
        styleAdapter.setList(PuzzleUtils.getPuzzleLayouts(picSplitList.size()));
        styleAdapter.setOnItemClickListener(this);
        mDataBinding.rvPicSplitLongFigure.setLayoutManager(new GridLayoutManager(mContext, 2));
        mLongFigureAdapter = new LongFigureAdapter();
        mDataBinding.rvPicSplitLongFigure.setAdapter(mLongFigureAdapter);
        mLongFigureAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getLongFigureData();
        // Goes through onClick, so initControl hides both modes before template mode is shown.
        mDataBinding.ivPicSplitStyle.performClick();
    }

    @Override
    public void onClick(View v) {
        // Both mode branches first call initControl to hide everything, then show only their own
        // button state, list and preview; the confirm button falls through to super.onClick.
        switch (v.getId()) {
            case R.id.ivPicSplitBack:
                finish();
                break;
            case R.id.ivPicSplitStyle:
                currentType = 1;
                initControl();
                mDataBinding.ivPicSplitStyle.setSelected(true);
                mDataBinding.rvPicSplitStyle.setVisibility(View.VISIBLE);
                mDataBinding.puzzleView.setVisibility(View.VISIBLE);
                break;
            case R.id.ivPicSplitLongFigure:
                currentType = 2;
                initControl();
                mDataBinding.ivPicSplitLongFigure.setSelected(true);
                mDataBinding.rvPicSplitLongFigure.setVisibility(View.VISIBLE);
                mDataBinding.longFigureView.setVisibility(View.VISIBLE);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivPicSplitConfirm) {
            showDialog("图片保存中...");
            if (currentType == 1) {
                // Run on the main thread before the background task, so the view is in its cleared
                // state when view2Bitmap draws it.
                mDataBinding.puzzleView.clearHandling();
                mDataBinding.puzzleView.invalidate();
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        // The snapshot is the size of the view on screen, not the size of the
                        // source pictures.
                        Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.puzzleView);
                        emitter.onNext(ImageUtils.save(bitmap, FileUtil.generateFilePath("/appPicture", ".png"), Bitmap.CompressFormat.PNG));
                    }

                    @Override
                    public void accept(Boolean aBoolean) {
                        dismissDialog();
                        if (!aBoolean) {
                            ToastUtils.showShort(R.string.save_failed);
                            return;
                        }
                        SuccessDialog dialog = new SuccessDialog(mContext);
                        dialog.show();
                        dialog.setContent("已保存至个人中心-编辑的图片");
                    }
                });
            } else {
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        // Saves the strip as it stands, not the scaled preview; a new file path is
                        // generated for each save.
                        String filename = FileUtil.generateFilePath("/appPicture", ".png");
                        emitter.onNext(ImageUtils.save(mLongFigureBitmap, filename, Bitmap.CompressFormat.PNG));
                    }

                    @Override
                    public void accept(Boolean aBoolean) {
                        dismissDialog();
                        if (!aBoolean) {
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
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof StyleAdapter) {
            StyleAdapter styleAdapter = (StyleAdapter) adapter;
            // style 0 asks for slant layouts and 1 for straight ones, and theme picks one variant.
            // For example, with 4 pictures a straight item with theme 2 gives getPuzzleLayout(1,
            // 4, 2).
            int style = 0, theme = 0;
            if (styleAdapter.getItem(position) instanceof NumberSlantLayout) {
                theme = ((NumberSlantLayout) styleAdapter.getItem(position)).getTheme();
            } else if (styleAdapter.getItem(position) instanceof NumberStraightLayout) {
                theme = ((NumberStraightLayout) styleAdapter.getItem(position)).getTheme();
                style = 1;
            }
            mDataBinding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(style, picSplitList.size(), theme));
            // The same bitmaps are added again after each layout change, in the order of mBmpList.
            mDataBinding.puzzleView.addPieces(mBmpList);
            tmpStylePos = position;
            styleAdapter.selectedPosition = position;
            styleAdapter.notifyDataSetChanged();
        } else if (adapter instanceof LongFigureAdapter) {
            LongFigureAdapter longFigureAdapter = (LongFigureAdapter) adapter;
            // With the two options at indexes 0 and 1, the old choice is cleared before the new
            // one is set, so exactly one stays selected.
            longFigureAdapter.getItem(tmpLongPos).setSelected(false);
            longFigureAdapter.getItem(position).setSelected(true);
            tmpLongPos = position;
            longFigureAdapter.notifyDataSetChanged();
            // Rebuilds the whole strip from every path in the chosen direction, on a background
            // thread.
            getLongFigureImage(longFigureAdapter.getItem(position).isVertical());
        }
    }

    private void getPuzzleViewStyleImage() {
        //图片多于3张时使用直线布局，否则使用斜线布局
        int style = picSplitList.size() > 3 ? 1 : 0;
        // Installs a layout at once, before any bitmap is loaded, so the view has cells ready when
        // addPieces arrives.
        mDataBinding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(style, picSplitList.size(), 0));
        showDialog("图片处理中...");
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Each piece is bounded by half the screen width and height. For example, a
                // 1080x2340 screen gives 540x1170.
                int w = DensityUtil.getWith(mContext) / 2;
                int h = DensityUtil.getHeight(mContext) / 2;
                for (String picPath : picSplitList) {
                    Bitmap bitmap = getScaleBitmap(picPath, w, h);
                    // mBmpList keeps the order of picSplitList, so piece i is the i-th readable
                    // picture; one that cannot be read is left out.
                    if (bitmap != null) {
                        mBmpList.add(bitmap);
                    }
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {
                dismissDialog();
                // Queues addPieces on the view's message queue instead of calling it inside the
                // callback.
                mDataBinding.puzzleView.post(() -> mDataBinding.puzzleView.addPieces(mBmpList));
            }
        });
    }

    /**
     * Blocks until Glide delivers a bitmap fitted within width by height, so it must run off the
     * main thread, as doBackground does. If Glide fails, the file is decoded in full and stretched
     * to exactly width by height, which ignores its aspect ratio; null if it cannot be decoded.
     */
    private Bitmap getScaleBitmap(String imgPath, int width, int height) {
        try {
            // get() waits for Glide to finish; an ExecutionException or InterruptedException drops
            // through to the plain decode below.
            return Glide.with(this).asBitmap().load(imgPath).submit(width, height).get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        // For example, a 4000x3000 file with a 540x1170 bound becomes exactly 540x1170.
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    private void getLongFigureData() {
        // Index 0 is horizontal and index 1 is vertical, which is how onItemClickCallback maps a
        // position to isVertical.
        mLongFigureBeanList.add(new LongFigureBean(R.drawable.horizontal_selector, false));
        mLongFigureBeanList.add(new LongFigureBean(R.drawable.vertical_selector, true));
        mLongFigureBeanList.get(0).setSelected(true);
        mLongFigureAdapter.setList(mLongFigureBeanList);
    }

    /**
     * Resets both modes to hidden and unselected, so each branch of onClick has to show only its
     * own views.
     */
    private void initControl() {
        mDataBinding.ivPicSplitStyle.setSelected(false);
        mDataBinding.ivPicSplitLongFigure.setSelected(false);
        mDataBinding.puzzleView.setVisibility(View.GONE);
        mDataBinding.longFigureView.setVisibility(View.GONE);
        mDataBinding.rvPicSplitStyle.setVisibility(View.GONE);
        mDataBinding.rvPicSplitLongFigure.setVisibility(View.GONE);
    }

    private void getLongFigureImage(boolean isVertical) {
        showDialog("图片处理中...");
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Cleared on every run so a warning from an earlier stitch does not repeat.
                isPicTooLarge = false;
                Bitmap bitmap = null;
                try {
                    // The first path seeds the strip; if it cannot be decoded, the first later
                    // picture that decodes takes its place.
                    bitmap = BitmapFactory.decodeFile(picSplitList.get(0));
                    if (bitmap != null) {
                        // Turns the picture by its stored rotation degree around its centre; the
                        // true flag lets the unrotated bitmap be recycled.
                        bitmap = ImageUtils.rotate(bitmap, ImageUtils.getRotateDegree(picSplitList.get(0)), bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                    }
                    for (int i = 1; i < picSplitList.size(); i++) {
                        Bitmap decodedBitmap = BitmapFactory.decodeFile(picSplitList.get(i));
                        // A picture that cannot be read is left out, as in the template.
                        if (decodedBitmap == null) {
                            continue;
                        }
                        //根据图片角度校正
                        Bitmap newBitmap = ImageUtils.rotate(
                                decodedBitmap, ImageUtils.getRotateDegree(picSplitList.get(i)), decodedBitmap.getWidth() / 2, decodedBitmap.getHeight() / 2, true);
                        if (bitmap == null) {
                            bitmap = newBitmap;
                        } else if (isVertical) {
                            bitmap = pintu(bitmap, newBitmap);
                        } else {
                            bitmap = horizontalPintu(bitmap, newBitmap);
                        }
                    }
                } catch (OutOfMemoryError e) {
                    isPicTooLarge = true;
                }
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (isPicTooLarge) {
                    ToastUtils.showShort(R.string.pic_is_too_large);
                }
                // On a null result the preview and mLongFigureBitmap keep their previous picture.
                if (bitmap != null) {
                    mDataBinding.longFigureView.setImage(ImageSource.bitmap(bitmap));
                    mLongFigureBitmap = bitmap;
                }
            }
        });
    }

    /**
     * Joins two pictures side by side at one height, capped at 1024. For example, with a 2048x1536
     * first picture, w = 2048*1024/1536 = 1365 and h = 1024. A 800x600 second picture is then
     * scaled to 800*1024/600 = 1365 wide, giving a 2730x1024 result. Once the strip is 1024 high
     * or less, later calls keep its height and scale each new picture to it; the divisions round
     * down.
     */
    private Bitmap horizontalPintu(Bitmap firstBitmap, Bitmap secondBitmap) {
        //新拼接图的宽像素及高像素
        int w, h = firstBitmap.getHeight();
        //如果高像素超出上限，根据比例得到宽像素
        if (h > 1024) {
            w = firstBitmap.getWidth() * 1024 / firstBitmap.getHeight();
            h = 1024;
            //按比例缩放得到新首图
            firstBitmap = ImageUtils.scale(firstBitmap, w, h, true);
        }
        //得到原首图基础上可以新画面的Bitmap
        Bitmap returnBitmap;
        //修改高像素为首图的
        if (secondBitmap.getHeight() != h) {
            //按比例设置新尾图宽像素
            w = secondBitmap.getWidth() * h / secondBitmap.getHeight();
            //设置新Bitmap宽高
            returnBitmap = Bitmap.createBitmap(firstBitmap.getWidth() + w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnBitmap);
            //按比例缩放得到新尾图
            Bitmap secondBitmap2 = ImageUtils.scale(secondBitmap, w, h, true);
            //画新Bitmap
            canvas.drawBitmap(firstBitmap, 0f, 0f, null);
            canvas.drawBitmap(secondBitmap2, firstBitmap.getWidth(), 0f, null);
        } else {
            w = firstBitmap.getWidth();
            //设置新Bitmap宽高
            returnBitmap = Bitmap.createBitmap(w + secondBitmap.getWidth(), h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnBitmap);
            //画新Bitmap
            canvas.drawBitmap(firstBitmap, 0f, 0f, null);
            canvas.drawBitmap(secondBitmap, w, 0f, null);
        }
        return returnBitmap;
    }

    /**
     * Stacks two pictures top to bottom at one width, capped at 1024. For example, a 3000x2000
     * first picture gets h = 2000*1024/3000 = 682 and is scaled to 1024x682. A second picture
     * already 1024 wide takes the else branch, giving 1024x(682 + its height). Any other second
     * picture is scaled to width w with height kept in proportion; the divisions round down.
     */
    private Bitmap pintu(Bitmap firstBitmap, Bitmap secondBitmap) {
        //新拼接图的宽像素及高像素
        int w = firstBitmap.getWidth(), h;
        //如果宽像素超出上限，根据比例得到高像素
        if (w > 1024) {
            w = 1024;
            h = firstBitmap.getHeight() * 1024 / firstBitmap.getWidth();
            //按比例缩放得到新首图
            firstBitmap = ImageUtils.scale(firstBitmap, w, h, true);
        }
        //得到原首图基础上可以新画面的Bitmap
        Bitmap returnBitmap;
        //修改宽像素为首图的
        if (secondBitmap.getWidth() != w) {
            //按比例设置新尾图高像素
            h = secondBitmap.getHeight() * w / secondBitmap.getWidth();
            //设置新Bitmap宽高
            returnBitmap = Bitmap.createBitmap(w, firstBitmap.getHeight() + h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnBitmap);
            //按比例缩放得到新尾图
            Bitmap secondBitmap2 = ImageUtils.scale(secondBitmap, w, h, true);
            //画新Bitmap
            canvas.drawBitmap(firstBitmap, 0f, 0f, null);
            canvas.drawBitmap(secondBitmap2, 0f, firstBitmap.getHeight(), null);
        } else {
            h = firstBitmap.getHeight();
            //设置新Bitmap宽高
            returnBitmap = Bitmap.createBitmap(w, h + secondBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnBitmap);
            //画新Bitmap
            canvas.drawBitmap(firstBitmap, 0f, 0f, null);
            canvas.drawBitmap(secondBitmap, 0f, firstBitmap.getHeight(), null);
        }
        return returnBitmap;
    }
}
