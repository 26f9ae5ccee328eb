/*
 * Shows the result of a capture, either a still image or a recorded video, and lets the user save
 * it to the device. initView picks the mode from the static shotResultPath: empty or null means
 * image mode using shotResultBitmap, otherwise the path is played in a VideoView. In video mode a
 * Handler-driven Runnable keeps the time text and seek bar in step with playback while it runs,
 * and stopTime cancels it. The confirm button asks for a permission and then saves the image or
 * copies the video, showing a loading dialog until a success dialog or failure toast.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityShotResultBinding;
import flc.ast.dialog.SuccessDialog;

import hcsp.ognc.hang.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class ShotResultActivity extends BaseAc<ActivityShotResultBinding> {

    /**
     * Static inputs read only in initView and the save callbacks, so they must be set before this
     * activity starts; shotResultPath also decides which of the two modes is used.
     */
    public static String shotResultPath;
    public static Bitmap shotResultBitmap;
    /**
     * Created in initView and shared by startTime, stopTime and the update Runnable, so it must
     * exist before either of those is called.
     */
    private Handler mHandler;

    /**
     * Each run copies the current position in milliseconds to the time text and the seek bar, then
     * reposts itself 1000 ms later, so it keeps ticking until stopTime removes it. For example, at
     * 45000 ms the text reads "00:45" and the bar, whose max is the duration in ms, sits at 45000.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        public void run() {
            mDataBinding.currentTimeText.setText(TimeUtils.millis2String(mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
            mDataBinding.progressSeekBar.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Sets the play button image and posts the first update right away rather than waiting a
     * second.
     */
    private void startTime() {
        mDataBinding.playButton.setImageResource(R.drawable.aazt);
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * Removing the callbacks also drops the already queued repost, which is what ends the
     * self-repeating update loop.
     */
    private void stopTime() {
        mDataBinding.playButton.setImageResource(R.drawable.aabofang);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_shot_result;
    }

    /**
     * Image mode hides the video controls and shows the bitmap; video mode loads the path and
     * wires preparation, completion and seek-bar listeners before the shared click listeners are
     * set.
     */
    @Override
    public void initView() {
        getStartEvent1(mDataBinding.titleBar);
        mHandler = new Handler();
        if (TextUtils.isEmpty(shotResultPath)) {
            mDataBinding.previewImage.setVisibility(View.VISIBLE);
            mDataBinding.videoView.setVisibility(View.GONE);
            mDataBinding.timeLayout.setVisibility(View.GONE);
            mDataBinding.playButton.setVisibility(View.GONE);
            mDataBinding.confirmButton.setImageResource(R.drawable.aabczp);
            mDataBinding.previewImage.setImageBitmap(shotResultBitmap);
        } else {
            mDataBinding.previewImage.setVisibility(View.GONE);
            mDataBinding.videoView.setVisibility(View.VISIBLE);
            mDataBinding.timeLayout.setVisibility(View.VISIBLE);
            mDataBinding.playButton.setVisibility(View.VISIBLE);
            mDataBinding.confirmButton.setImageResource(R.drawable.aabcsp);
            mDataBinding.videoView.setVideoPath(shotResultPath);
            // Positions playback at 1 ms, the same point that completion and onResume return to.
            mDataBinding.videoView.seekTo(1);

            mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(@NonNull MediaPlayer mp) {
                    mDataBinding.currentTimeText.setText("00:00");
                    // The seek bar's max is the duration in milliseconds, so its progress uses the
                    // same unit as getCurrentPosition and the update Runnable can write positions
                    // straight into it.
                    mDataBinding.progressSeekBar.setMax(mp.getDuration());
                    mDataBinding.durationText.setText(TimeUtils.millis2String(mp.getDuration(), "mm:ss"));
                }
            });

            mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(@NonNull MediaPlayer mp) {
                    mDataBinding.currentTimeText.setText("00:00");
                    mDataBinding.progressSeekBar.setProgress(0);
                    // On completion the display and bar are reset and playback is rewound, then
                    // stopTime restores the play button image and ends the timer so it does not
                    // keep running after the video has stopped.
                    mp.seekTo(1);
                    stopTime();
                }
            });
            mDataBinding.progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(@NonNull SeekBar seekBar, int progress, boolean b) {

                }

                @Override
                public void onStartTrackingTouch(@NonNull SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(@NonNull SeekBar seekBar) {
                    // Seeking happens only when the user lifts the finger, so dragging does not
                    // issue a seek for every intermediate progress value.
                    mDataBinding.videoView.seekTo(seekBar.getProgress());
                }
            });
        }
        mDataBinding.backButton.setOnClickListener(this);
        mDataBinding.playButton.setOnClickListener(this);
        mDataBinding.confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivShotResultBack:
                finish();
                break;
            case R.id.ivShotResultPlay://暂停播放视频
                // Toggles by the current playing state, keeping the timer in step: pausing stops
                // it and starting restarts it.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            // Other ids, including the confirm button, are passed to the base class.
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivShotResultConfirm) {
            // Saving runs only after the permission is granted; which branch runs is chosen by the
            // same empty-path test as initView.
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc("").callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    //保存本地
                    if (TextUtils.isEmpty(shotResultPath)) {
                        showDialog("");
                        RxUtil.create(new RxUtil.Callback<Boolean>() {
                            @Override
                            public void doBackground(ObservableEmitter<Boolean> emitter) {
                                // A non-null return from save2Album counts as saved; the bitmap is
                                // written as PNG.
                                emitter.onNext(ImageUtils.save2Album(shotResultBitmap, Bitmap.CompressFormat.PNG) != null);
                            }

                            @Override
                            public void accept(Boolean saved) {
                                dismissDialog();
                                if (!saved) {
                                    ToastUtils.showShort(R.string.save_failed);
                                    return;
                                }
                                SuccessDialog dialog = new SuccessDialog(mContext);
                                dialog.show();
                                dialog.setContent("已保存至手机");
                            }
                        });
                    } else {
                        //保存视频
                        mDataBinding.videoView.pause();
                        // Playback was paused just above; stopping the timer as well keeps the
                        // time text and bar still while the copy runs.
                        stopTime();
                        showDialog("");
                        RxUtil.create(new RxUtil.Callback<Boolean>() {
                            @Override
                            public void doBackground(ObservableEmitter<Boolean> emitter) {
                                // A non-null return from copyPrivateVideoToPublic is taken as
                                // success; null leads to the failure toast in accept.
                                emitter.onNext(FileP2pUtil.copyPrivateVideoToPublic(mContext, shotResultPath) != null);
                            }

                            @Override
                            public void accept(Boolean saved) {
                                dismissDialog();
                                if (!saved) {
                                    ToastUtils.showShort(R.string.save_failed);
                                    return;
                                }
                                SuccessDialog dialog = new SuccessDialog(mContext);
                                dialog.show();
                                dialog.setContent("已保存至手机");
                            }
                        });
                    }
                }
            }).request();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending update so the Runnable does not keep reposting and touching views
        // after the activity is destroyed.
        stopTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs in both modes; returning to 1 ms on every resume puts the video back at its
        // starting point.
        mDataBinding.videoView.seekTo(1);
    }

    @Override
    public void initData() {

    }
}
