/*
 * Lets the user preview a video, reverse it, play the reversed result and save a copy. The source
 * path comes from the static videoInvertedPath, which initView loads into the VideoView and the
 * reverse button later passes to EpEditor.reverse. The reverse button has two states, kept in
 * hasReverse: one starts a reversal, the other restores the original. A successful reversal leaves
 * its output in resultPath, which confirm copies to a new .mp4. A one-second Handler ticker
 * mirrors the playback position into a label and the seek bar while playing, and closing the
 * screen deletes the work/video folder.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.ve.EpEditorManager;
import com.stark.ve.core.IEpCallback;
import com.stark.ve.core.epeditor.EpEditorListener;
import com.stark.ve.core.epeditor.EpVideoEditor;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoInvertedBinding;
import flc.ast.dialog.SuccessDialog;

import hcsp.ognc.hang.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

/**
 * 视频倒放
 */
public class VideoInvertedActivity extends BaseAc<ActivityVideoInvertedBinding> {

    /**
     * Static and shared; it must be set before the screen starts, because initView and every
     * reversal read it.
     */
    public static String videoInvertedPath;

    /**
     * Bound in initView to that thread's looper; only mTaskUpdateTime is posted to it.
     */
    private Handler mHandler;

    /**
     * True once reversal has been requested. It toggles on every press of the reverse button, goes
     * back to false when a reversal fails, and confirm refuses to save while it is false.
     */
    private boolean hasReverse;

    /**
     * Set only by a successful reversal and read by confirm. Switching back to the original does
     * not clear it; the next successful reversal overwrites it.
     */
    private String resultPath;

    /**
     * Every 1000 ms it copies the position in ms to the label as mm:ss and to the seek bar, then
     * reposts itself until stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoInvertedPosition.setText(TimeUtils.millis2String(mDataBinding.videoViewInverted.getCurrentPosition(), "mm:ss"));
            mDataBinding.sbVideoInverted.setProgress(mDataBinding.videoViewInverted.getCurrentPosition());
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_inverted;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mHandler = new Handler();
        hasReverse = false;

        //mediaplayer
        mDataBinding.videoViewInverted.setVideoPath(videoInvertedPath);
        mDataBinding.videoViewInverted.seekTo(1);
        mDataBinding.videoViewInverted.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mDataBinding.tvVideoInvertedPosition.setText("00:00");
                // With max equal to the duration in ms, the ticker can write the raw position as
                // progress.
                mDataBinding.sbVideoInverted.setMax(mp.getDuration());
                mDataBinding.tvVideoInvertedDuration.setText(TimeUtils.millis2String(mp.getDuration(), "mm:ss"));
            }
        });
        //视频播放完成 更改播放暂停为播放状态
        mDataBinding.videoViewInverted.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //将播放时间设置为0，进度设为0
                mDataBinding.tvVideoInvertedPosition.setText("00:00");
                mDataBinding.sbVideoInverted.setProgress(0);
                // Rewinds to 1 ms and stops the ticker so the zeroed label and bar stay put.
                mp.seekTo(1);
                //未暂停视频播放完更换图标,改为播放状态
                stopTime();
            }
        });

        mDataBinding.ivVideoInvertedBack.setOnClickListener(this);
        mDataBinding.ivVideoInvertedConfirm.setOnClickListener(this);
        mDataBinding.ivVideoInvertedPlay.setOnClickListener(this);
        mDataBinding.ivVideoInvertedReverse.setOnClickListener(this);
        mDataBinding.sbVideoInverted.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks once, when the drag ends; progress is in ms.
                mDataBinding.videoViewInverted.seekTo(seekBar.getProgress());
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivVideoInvertedBack:
                finish();
                break;
            case R.id.ivVideoInvertedPlay:
                if (mDataBinding.videoViewInverted.isPlaying()) {
                    mDataBinding.videoViewInverted.pause();
                    stopTime();
                } else {
                    mDataBinding.videoViewInverted.start();
                    startTime();
                }
                break;
            case R.id.ivVideoInvertedReverse:
                // false starts a reversal of the source, true switches the player back to the
                // original file.
                if (!hasReverse) {
                    // The flag and icon change before the work starts, and only onFailure sets
                    // them back.
                    hasReverse = true;
                    mDataBinding.ivVideoInvertedReverse.setImageResource(R.drawable.aazcms);
                    // Playback and the ticker stop so the video is not playing under the progress
                    // dialog.
                    stopTime();
                    mDataBinding.videoViewInverted.pause();
                    showDialog("视频倒放中0%");

                    //视频倒放
                    IEpCallback callback = new IEpCallback() {
                        @Override
                        public void onProgress(int progress) {
                            showDialog("视频倒放" + progress + "%");
                        }

                        @Override
                        public void onFailure(String errMsg) {
                            // Restoring the flag and icon lets the user retry, and confirm keeps
                            // refusing to save until a reversal succeeds.
                            dismissDialog();
                            hasReverse = false;
                            mDataBinding.ivVideoInvertedReverse.setImageResource(R.drawable.aayjdf);
                            //居中显示提示
                            ToastUtils toastUtils = new ToastUtils();
                            toastUtils.setGravity(Gravity.CENTER, 0, 0);
                            toastUtils.show("视频倒放失败，请换个视频尝试");
                        }

                        @Override
                        public void onSuccess(String videoPath) {
                            dismissDialog();
                            // The reversed file starts playing at once, with the ticker running,
                            // and confirm will save this path.
                            resultPath = videoPath;
                            mDataBinding.videoViewInverted.setVideoPath(resultPath);
                            mDataBinding.videoViewInverted.start();
                            startTime();
                        }
                    };
                    // outPath is derived from the source path; the callback reaches reverse only
                    // inside the EpEditorListener, together with the editor and the same outPath.
                    EpVideoEditor videoEditor = (EpVideoEditor) EpEditorManager.editor;
                    String outPath = WorkPathUtil.generateVideoFilePath(videoInvertedPath);
                    EpEditor.reverse(videoInvertedPath, outPath, true, true,
                            new EpEditorListener(videoEditor, callback, outPath, null));
                } else {
                    // Playback returns to the original from the start, while resultPath keeps the
                    // last reversed file.
                    hasReverse = false;
                    mDataBinding.ivVideoInvertedReverse.setImageResource(R.drawable.aayjdf);
                    mDataBinding.videoViewInverted.setVideoPath(videoInvertedPath);
                    mDataBinding.videoViewInverted.start();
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
        if (v.getId() == R.id.ivVideoInvertedConfirm) {
            // A save is allowed only in the reversed state.
            if (!hasReverse) {
                ToastUtils.showShort("您没有选择将视频进行倒放");
                return;
            }
            stopTime();
            mDataBinding.videoViewInverted.pause();
            showDialog("视频保存中...");
            // doBackground emits the result of the copy, and accept receives that Boolean to close
            // the dialog and report.
            RxUtil.create(new RxUtil.Callback<Boolean>() {
                @Override
                public void doBackground(ObservableEmitter<Boolean> emitter) {
                    //将视频拷贝到指定目录
                    String targetPath = FileUtil.generateFilePath("/appVideo", ".mp4");
                    emitter.onNext(FileUtils.copy(resultPath, targetPath));
                }

                @Override
                public void accept(Boolean aBoolean) {
                    dismissDialog();
                    // A failed copy shows a toast and returns without the success dialog.
                    if (!aBoolean) {
                        ToastUtils.showShort(R.string.save_failed);
                        return;
                    }
                    SuccessDialog successDialog = new SuccessDialog(mContext);
                    successDialog.show();
                    successDialog.setContent("已保存至个人中心-编辑的视频");
                }
            });
        }
    }

    private void startTime() {
        mDataBinding.ivVideoInvertedPlay.setImageResource(R.drawable.aazt);
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mDataBinding.ivVideoInvertedPlay.setImageResource(R.drawable.aabofang);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTime();
        // Deletes the work/video folder under internal app files as the screen closes.
        FileUtils.delete(PathUtils.getInternalAppFilesPath() + "/work/video");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Parks the player at 1 ms after resuming, as initView and completion do.
        mDataBinding.videoViewInverted.seekTo(1);
    }
}
