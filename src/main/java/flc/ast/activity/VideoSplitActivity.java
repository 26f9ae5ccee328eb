/*
 * Lets the user pick two videos, preview them one after the other in a single VideoView, swap
 * their order, and merge them into one saved .mp4. The first path lives in the static
 * videoSplitPath, which must be set before the screen opens, and the second lives in
 * selectSplitPath. Both are picked through SelectVideoActivity, which returns the chosen path in
 * its result. playType records which of the two is loaded, so the completion listener can
 * alternate between them. A Handler runnable refreshes the time label and seek bar once a second
 * while playback runs.
 */
package flc.ast.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.ve.EpEditorManager;
import com.stark.ve.core.IEditorListener;
import com.stark.ve.core.epeditor.EpVideoEditor;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoSplitBinding;
import flc.ast.dialog.SuccessDialog;

import hcsp.ognc.hang.R;

import java.util.ArrayList;

import stark.common.basic.utils.FileUtil;

public class VideoSplitActivity extends BaseAc<ActivityVideoSplitBinding> {

    /**
     * Static, so a caller sets it before starting this activity and the slot-one picker result
     * overwrites it.
     */
    public static String videoSplitPath;
    private Handler mHandler;
    /**
     * False while the first video is loaded and true while the second is loaded.
     */
    private boolean playType;
    /**
     * Stays empty until a second video is picked; the swap and merge actions are refused while it
     * is empty.
     */
    private String selectSplitPath;

    @Override
    public int onCreate() {
        return R.layout.activity_video_split;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mHandler = new Handler();
        playType = false;//标志=false播放的是第一个视频
        Glide.with(mContext).load(videoSplitPath).into(mDataBinding.ivVideoSplitOne);
        mDataBinding.videoViewSplit.setVideoPath(videoSplitPath);
        // Seeking to 1 ms makes the paused view show the first frame instead of a black surface.
        mDataBinding.videoViewSplit.seekTo(1);
        mDataBinding.videoViewSplit.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mDataBinding.tvVideoSplitPosition.setText("00:00");
                // The seek bar's range is the duration in milliseconds, so its progress can be
                // passed straight to seekTo.
                mDataBinding.sbVideoSplit.setMax(mp.getDuration());
                mDataBinding.tvVideoSplitDuration.setText(TimeUtils.millis2String(mp.getDuration(), "mm:ss"));
            }
        });
        mDataBinding.videoViewSplit.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //视频播放完成时触发
                if (!playType && !TextUtils.isEmpty(selectSplitPath)) {
                    mDataBinding.videoViewSplit.setVideoPath(selectSplitPath);
                    playType = true;
                } else {
                    mDataBinding.videoViewSplit.setVideoPath(videoSplitPath);
                    playType = false;
                }
                mDataBinding.videoViewSplit.start();
                startTime();
            }
        });

        mDataBinding.ivVideoSplitBack.setOnClickListener(this);
        mDataBinding.ivVideoSplitConfirm.setOnClickListener(this);
        mDataBinding.ivVideoSplitPlay.setOnClickListener(this);
        mDataBinding.ivVideoSplitOne.setOnClickListener(this);
        mDataBinding.ivVideoSplitChange.setOnClickListener(this);
        mDataBinding.ivVideoSplitTwo.setOnClickListener(this);
        mDataBinding.sbVideoSplit.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the drag ends; onProgressChanged is empty, so the video does not
                // move while the thumb is being dragged.
                mDataBinding.videoViewSplit.seekTo(seekBar.getProgress());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request code 100 fills slot two and 200 fills slot one. Either way the new video starts
        // playing at once, and playType is set to match the slot it came from.
        if (requestCode == 100) {
            selectSplitPath = data.getStringExtra("selectSplitPath");
            Glide.with(mContext).load(selectSplitPath).into(mDataBinding.ivVideoSplitTwo);
            mDataBinding.videoViewSplit.setVideoPath(selectSplitPath);
            mDataBinding.videoViewSplit.start();
            startTime();
            playType = true;
        } else if (requestCode == 200) {
            videoSplitPath = data.getStringExtra("selectSplitPath");
            Glide.with(mContext).load(videoSplitPath).into(mDataBinding.ivVideoSplitOne);
            mDataBinding.videoViewSplit.setVideoPath(videoSplitPath);
            mDataBinding.videoViewSplit.start();
            startTime();
            playType = false;
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivVideoSplitBack:
                finish();
                break;
            case R.id.ivVideoSplitPlay:
                if (mDataBinding.videoViewSplit.isPlaying()) {
                    mDataBinding.videoViewSplit.pause();
                    stopTime();
                } else {
                    mDataBinding.videoViewSplit.start();
                    startTime();
                }
                break;
            case R.id.ivVideoSplitOne:
                stopTime();
                // Tells the picker which slot it is choosing for (10 for the first, 11 for the
                // second) through a static field, which must be set before the activity is
                // started.
                SelectVideoActivity.selectVideoType = 10;
                startActivityForResult(new Intent(mContext, SelectVideoActivity.class), 200);
                break;
            case R.id.ivVideoSplitTwo:
                stopTime();
                SelectVideoActivity.selectVideoType = 11;
                startActivityForResult(new Intent(mContext, SelectVideoActivity.class), 100);
                break;
            case R.id.ivVideoSplitChange:
                // Swapping needs both slots filled.
                if (TextUtils.isEmpty(selectSplitPath)) {
                    ToastUtils.showShort("请先添加第二个视频");
                    return;
                }
                // Swaps only the two paths and their thumbnails. The VideoView keeps its current
                // video and playType is unchanged, so the new order takes effect at the next
                // completion switch or merge.
                String tempPath = videoSplitPath;
                videoSplitPath = selectSplitPath;
                selectSplitPath = tempPath;
                Glide.with(mContext).load(videoSplitPath).into(mDataBinding.ivVideoSplitOne);
                Glide.with(mContext).load(selectSplitPath).into(mDataBinding.ivVideoSplitTwo);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Only the confirm view is handled here; onClick sends it, like every id outside its
        // switch, on to super.onClick.
        if (v.getId() == R.id.ivVideoSplitConfirm) {
            if (TextUtils.isEmpty(selectSplitPath)) {
                ToastUtils.showShort("请先添加第二个视频");
                return;
            }
            mDataBinding.videoViewSplit.pause();
            stopTime();

            // The list order sets the merge order, so the first slot's video comes first in the
            // output.
            ArrayList<String> videoList = new ArrayList<>();
            videoList.add(videoSplitPath);
            videoList.add(selectSplitPath);

            // Shows the progress dialog at 0% before the editor reports progress, and each
            // onProgress call updates the same dialog text.
            showDialog("正在拼接视频" + 0 + "%");
            ((EpVideoEditor) EpEditorManager.editor).mergeVideos(videoList, new IEditorListener() {
                @Override
                public void onProgress(int progress) {
                    showDialog("正在拼接视频" + progress + "%");
                }

                @Override
                public void onFailed(String err) {
                    dismissDialog();
                    ToastUtils toastUtils = new ToastUtils();
                    toastUtils.setGravity(Gravity.CENTER, 0, 0);
                    toastUtils.show("视频拼接失败，请换个视频尝试");
                }

                @Override
                public void onSuccess(String outPath) {
                    // The editor's output path is copied to a new file under /appVideo, and
                    // success is reported only if that copy returns true.
                    String saveVideoPath = FileUtil.generateFilePath("/appVideo", ".mp4");
                    boolean isCopied = FileUtils.copy(outPath, saveVideoPath);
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

    /**
     * Reschedules itself every 1000 ms, so once posted it keeps updating until stopTime removes
     * it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoSplitPosition.setText(TimeUtils.millis2String(mDataBinding.videoViewSplit.getCurrentPosition(), "mm:ss"));
            mDataBinding.sbVideoSplit.setProgress(mDataBinding.videoViewSplit.getCurrentPosition());
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Also sets the play button to its playing image, so the icon follows the state of the timer.
     */
    private void startTime() {
        mDataBinding.ivVideoSplitPlay.setImageResource(R.drawable.aazt);
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mDataBinding.ivVideoSplitPlay.setImageResource(R.drawable.aabofang);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTime();
        // Removes the work/video folder under the app's internal files directory when the screen
        // closes.
        FileUtils.delete(PathUtils.getInternalAppFilesPath() + "/work/video");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Seeks to 1 ms on each resume so the view shows a frame again after returning from the
        // picker or the background.
        mDataBinding.videoViewSplit.seekTo(1);
    }
}
