/*
 * Plays the video at the static videoStickerPath, shows a grid of built-in stickers, and lets the
 * user place a chosen sticker over the video in a sticker view. The sticker view is sized to match
 * the VideoView whenever its layout changes. onPrepared records the video's pixel size. On
 * confirm, StickerExport is started through RxUtil, and it reads this activity's package fields
 * (selectStickerIcon, videoWidth, videoHeight, item, rotateAngle) to write the sticker into a new
 * video file. Playback time is shown by a Handler runnable that repeats every second.
 */
package flc.ast.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.StickerItem;

import flc.ast.BaseAc;
import flc.ast.adapter.PicStickerAdapter;
import flc.ast.bean.StickerBean;
import flc.ast.databinding.ActivityVideoStickerBinding;

import hcsp.ognc.hang.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class VideoStickerActivity extends BaseAc<ActivityVideoStickerBinding> {

    /**
     * Static, so a caller sets it before starting this activity; StickerExport also reads it as
     * the export input.
     */
    public static String videoStickerPath;
    private Handler mHandler;
    private PicStickerAdapter mPicStickerAdapter;
    private List<StickerBean> mStickerBeanList;

    /**
     * Null until a sticker is tapped, and afterwards holds the drawable id of the sticker tapped
     * most recently. This is the image StickerExport writes out.
     */
    Integer selectStickerIcon;

    @Override
    public int onCreate() {
        return R.layout.activity_video_sticker;
    }

    @Override
    public void initData() {
        getStickerData();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mStickerBeanList = new ArrayList<>();
        mHandler = new Handler();

        mDataBinding.videoViewSticker.setVideoPath(videoStickerPath);
        // Seeking to 1 ms shows the first frame while the video is paused.
        mDataBinding.videoViewSticker.seekTo(1);
        mDataBinding.videoViewSticker.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Pixel size of the video, which StickerExport uses to map the sticker's on-screen
                // rectangle into video coordinates.
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
                mDataBinding.tvVideoStickerPosition.setText("00:00");
                mDataBinding.sbVideoSticker.setMax(mp.getDuration());
                mDataBinding.tvVideoStickerDuration.setText(TimeUtils.millis2String(mp.getDuration(), "mm:ss"));
            }
        });
        mDataBinding.videoViewSticker.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Keeps the sticker view exactly the size of the VideoView, so sticker rectangles
                // are measured in the same area the video fills.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mDataBinding.stickerView.getLayoutParams();
                layoutParams.width = right - left;
                layoutParams.height = bottom - top;
                mDataBinding.stickerView.setLayoutParams(layoutParams);
            }
        });
        mDataBinding.videoViewSticker.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //视频播放完成时触发
                mDataBinding.tvVideoStickerPosition.setText("00:00");
                mDataBinding.sbVideoSticker.setProgress(0);
                // Returns to the first frame and stops the timer rather than looping; the user
                // must press play again.
                mp.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivVideoStickerBack.setOnClickListener(this);
        mDataBinding.ivVideoStickerConfirm.setOnClickListener(this);
        mDataBinding.ivVideoStickerPlay.setOnClickListener(this);
        mDataBinding.sbVideoSticker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the drag ends, and the progress is in milliseconds because the
                // maximum was set to the duration.
                mDataBinding.videoViewSticker.seekTo(seekBar.getProgress());
            }
        });
        // Five columns, so the ten stickers loaded by getStickerData fill two rows.
        mDataBinding.rvVideoSticker.setLayoutManager(new GridLayoutManager(mContext, 5));
        mPicStickerAdapter = new PicStickerAdapter();
        mDataBinding.rvVideoSticker.setAdapter(mPicStickerAdapter);
        mPicStickerAdapter.setOnItemClickListener(this);
    }

    /**
     * Called from initData, it relies on initView having already created mStickerBeanList and the
     * adapter.
     */
    private void getStickerData() {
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

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Each tap adds another sticker bitmap to the sticker view and replaces selectStickerIcon
        // with the id just tapped.
        selectStickerIcon = mPicStickerAdapter.getItem(position).getStickerIcon();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), selectStickerIcon);
        mDataBinding.stickerView.addSticker(bitmap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivVideoStickerBack:
                finish();
                break;
            case R.id.ivVideoStickerPlay:
                if (mDataBinding.videoViewSticker.isPlaying()) {
                    mDataBinding.videoViewSticker.pause();
                    stopTime();
                } else {
                    mDataBinding.videoViewSticker.start();
                    startTime();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivVideoStickerConfirm) {
            // Guards against exporting before any sticker was tapped; null means none has been
            // chosen yet.
            if (selectStickerIcon == null || selectStickerIcon == 0) {
                ToastUtils.showShort("请先添加贴纸");
                return;
            }
            mDataBinding.videoViewSticker.pause();
            stopTime();
            showDialog("添加贴纸中" + 0 + "%");
            // The progress dialog shown just above is left open here; it is not dismissed in this
            // method.
            RxUtil.create(new StickerExport(this));
        }
    }

    /**
     * Reposts itself every 1000 ms until stopTime removes it, keeping the label and seek bar in
     * step with playback.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoStickerPosition.setText(TimeUtils.millis2String(mDataBinding.videoViewSticker.getCurrentPosition(), "mm:ss"));
            mDataBinding.sbVideoSticker.setProgress(mDataBinding.videoViewSticker.getCurrentPosition());
            mHandler.postDelayed(this, 1000);
        }
    };

    private void startTime() {
        mDataBinding.ivVideoStickerPlay.setImageResource(R.drawable.aazt);
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mDataBinding.ivVideoStickerPlay.setImageResource(R.drawable.aabofang);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.videoViewSticker.seekTo(1);
    }

    /**
     * Package-private so StickerExport can read and set them directly.
     */
    int videoWidth;
    int videoHeight;
    /**
     * Set by StickerExport from the chosen sticker item's angle, and then passed to the draw's
     * rotation.
     */
    float rotateAngle;
    StickerItem item;

    final String getDrawableUrl(Context context, @DrawableRes int resId) {
        // The cast requires resId to be a bitmap drawable; any other drawable type would throw a
        // ClassCastException here.
        BitmapDrawable drawable = (BitmapDrawable) context.getResources().getDrawable(resId);
        Bitmap bitmap = drawable.getBitmap();
        // The current time in milliseconds gives each written PNG its own name in the app's files
        // directory.
        String filePath = context.getFilesDir() + File.separator + System.currentTimeMillis() + ".png";
        OutputStream os;
        try {
            os = new FileOutputStream(filePath);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The path is returned even if writing failed, because the exception is only printed.
        return filePath;
    }
}
