/*
 * Speed screen for one video. A VideoView plays videoSpeedPath, with a seek bar and mm:ss labels
 * refreshed every second, and a four-column grid offers 0.5x, 1x, 1.5x and 2x. Confirm pauses
 * playback and passes the path and the chosen factor to the shared EpVideoEditor's videoSpeed.
 * Progress fills the loading dialog, and a finished output is copied to a new .mp4 under /appVideo
 * before the success dialog opens. Closing the screen stops the timer and deletes the /work/video
 * folder.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.ve.EpEditorManager;
import com.stark.ve.core.IEpCallback;
import com.stark.ve.core.epeditor.EpVideoEditor;

import flc.ast.BaseAc;
import flc.ast.adapter.SpeedAdapter;
import flc.ast.bean.SpeedBean;
import flc.ast.databinding.ActivityVideoSpeedBinding;
import flc.ast.dialog.SuccessDialog;

import hcsp.ognc.hang.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileUtil;

/**
 * 视频变速
 */
public class VideoSpeedActivity extends BaseAc<ActivityVideoSpeedBinding> {

    /**
     * Set by the picker before this screen starts; played here and used as the input.
     */
    public static String videoSpeedPath;

    private Handler mHandler;

    private SpeedAdapter mSpeedAdapter;

    /**
     * Index of the chosen speed; 0 (the first entry) until another one is tapped.
     */
    private int tmpPos;

    /**
     * Copies the player position in milliseconds to the label and the seek bar, then reposts
     * itself after 1000 ms until stopTime removes it; 90500 ms reads 01:30.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoSpeedPosition.setText(TimeUtils.millis2String(mDataBinding.videoViewSpeed.getCurrentPosition(), "mm:ss"));
            mDataBinding.sbVideoSpeed.setProgress(mDataBinding.videoViewSpeed.getCurrentPosition());
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_speed;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mHandler = new Handler();
        mDataBinding.videoViewSpeed.setVideoPath(videoSpeedPath);
        mDataBinding.videoViewSpeed.seekTo(1);
        mDataBinding.videoViewSpeed.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mDataBinding.tvVideoSpeedPosition.setText("00:00");
                // The maximum is the duration in milliseconds, the same unit seekTo takes from the
                // bar.
                mDataBinding.sbVideoSpeed.setMax(mp.getDuration());
                mDataBinding.tvVideoSpeedDuration.setText(TimeUtils.millis2String(mp.getDuration(), "mm:ss"));
            }
        });
        mDataBinding.videoViewSpeed.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion rewinds and stops the timer, so the next play starts from the
                // beginning.
                mDataBinding.tvVideoSpeedPosition.setText("00:00");
                mDataBinding.sbVideoSpeed.setProgress(0);
                mp.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivVideoSpeedBack.setOnClickListener(this);
        mDataBinding.ivVideoSpeedConfirm.setOnClickListener(this);
        mDataBinding.ivVideoSpeedPlay.setOnClickListener(this);
        mDataBinding.sbVideoSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only once the drag ends.
                mDataBinding.videoViewSpeed.seekTo(seekBar.getProgress());
            }
        });
        // Four columns hold the four speeds in one row.
        mDataBinding.rvVideoSpeed.setLayoutManager(new GridLayoutManager(mContext, 4));
        mSpeedAdapter = new SpeedAdapter();
        mDataBinding.rvVideoSpeed.setAdapter(mSpeedAdapter);
        mSpeedAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        List<SpeedBean> list = new ArrayList<>();
        // List order fixes the index: tmpPos 0 is 0.5x, so confirming without a tap exports at
        // half speed.
        list.add(new SpeedBean("0.5x", 0.5f));
        list.add(new SpeedBean("1x", 1f));
        list.add(new SpeedBean("1.5x", 1.5f));
        list.add(new SpeedBean("2x", 2f));
        mSpeedAdapter.setList(list);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivVideoSpeedBack:
                finish();
                break;
            case R.id.ivVideoSpeedPlay:
                // Play and pause share one button, and the timer follows the player.
                if (mDataBinding.videoViewSpeed.isPlaying()) {
                    mDataBinding.videoViewSpeed.pause();
                    stopTime();
                } else {
                    mDataBinding.videoViewSpeed.start();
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
        if (v.getId() == R.id.ivVideoSpeedConfirm) {
            // Stopping playback and the timer first keeps the position display still during the
            // export.
            mDataBinding.videoViewSpeed.pause();
            stopTime();
            // The factor comes from the item at tmpPos, e.g. 2f after a tap on 2x.
            showDialog("视频变速0%");
            ((EpVideoEditor) EpEditorManager.editor).videoSpeed(videoSpeedPath, mSpeedAdapter.getItem(tmpPos).getSpeed(), new IEpCallback() {
                @Override
                public void onProgress(int progress) {
                    showDialog("视频变速" + progress + "%");
                }

                @Override
                public void onFailure(String errMsg) {
                    dismissDialog();
                    ToastUtils toastUtils = new ToastUtils();
                    toastUtils.setGravity(Gravity.CENTER, 0, 0);
                    toastUtils.show("视频变速失败，请换个视频尝试");
                }

                @Override
                public void onSuccess(String videoPath) {
                    // The output is copied under /appVideo. The dialog closes whether or not the
                    // copy worked, and save_failed replaces the success dialog when it fails.
                    boolean isCopied = FileUtils.copy(videoPath, FileUtil.generateFilePath("/appVideo", ".mp4"));
                    dismissDialog();
                    if (!isCopied) {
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
        mDataBinding.ivVideoSpeedPlay.setImageResource(R.drawable.aazt);
        // Posting runs the first update now; the runnable schedules the rest.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mDataBinding.ivVideoSpeedPlay.setImageResource(R.drawable.aabofang);
        // Removing the callbacks breaks the once-a-second chain.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the screen rewinds to the start.
        mDataBinding.videoViewSpeed.seekTo(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The /work/video folder is the name ShotActivity records under.
        stopTime();
        FileUtils.delete(PathUtils.getInternalAppFilesPath() + "/work/video");
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Deselects the previous item and selects the tapped one before a full redraw; with tmpPos
        // 1, a tap on item 3 moves the mark from 1x to 2x.
        mSpeedAdapter.getItem(tmpPos).setSelected(false);
        mSpeedAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mSpeedAdapter.notifyDataSetChanged();
    }
}
