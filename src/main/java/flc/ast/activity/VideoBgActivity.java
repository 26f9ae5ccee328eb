/*
 * Plays the video at videoBgPath and lets the user pick one of eight background colours from a
 * four-column grid, previewing the colour behind the video. Selection state lives in hasSelector
 * and tmpPos, which onItemClickCallback updates and the confirm handler reads. Confirming pauses
 * playback, then EpEditor.insertBgColor writes a new .mp4 with the chosen colour, reporting
 * progress in the loading dialog and finishing with a success dialog or a failure toast. Playback
 * time and the seek bar are kept in step by a Handler Runnable, as in the shot result screen.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.BgAdapter;
import flc.ast.bean.BgBean;
import flc.ast.databinding.ActivityVideoBgBinding;
import flc.ast.dialog.SuccessDialog;

import hcsp.ognc.hang.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileUtil;

public class VideoBgActivity extends BaseAc<ActivityVideoBgBinding> {
    /**
     * Static input read in initView and again on confirm; it must be set before this activity
     * starts.
     */
    public static String videoBgPath;
    /**
     * Stays false until the first grid tap, so confirm can refuse to run while tmpPos still holds
     * its starting value of 0 without the user having chosen anything.
     */
    private boolean hasSelector;
    private List<BgBean> mBgBeanList;
    private BgAdapter mBgAdapter;
    /**
     * Index of the currently selected colour; it is used to clear the old selection on the next
     * tap and to read the colour on confirm.
     */
    private int tmpPos;
    private Handler mHandler;

    /**
     * Copies the current position in ms to the time text and seek bar, then reposts itself after
     * 1000 ms until stopTime removes it; at 61000 ms the text shows "01:01".
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        public void run() {
            mDataBinding.currentTimeText.setText(TimeUtils.millis2String(mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
            mDataBinding.progressSeekBar.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_bg;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.titleBar);
        mBgBeanList = new ArrayList<>();
        tmpPos = 0;
        mHandler = new Handler();
        hasSelector = false;

        mDataBinding.videoView.setVideoPath(videoBgPath);
        mDataBinding.videoView.seekTo(1);

        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(@NonNull MediaPlayer mp) {
                mDataBinding.currentTimeText.setText("00:00");
                mDataBinding.progressSeekBar.setMax(mp.getDuration());
                mDataBinding.durationText.setText(TimeUtils.millis2String(mp.getDuration(), "mm:ss"));
                // Unlike the shot result screen, the play button image is set here and in onClick
                // rather than inside startTime and stopTime.
                mDataBinding.playButton.setImageResource(R.drawable.aabofang);
            }
        });

        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(@NonNull MediaPlayer mp) {
                mDataBinding.currentTimeText.setText("00:00");
                mDataBinding.playButton.setImageResource(R.drawable.aabofang);
                mDataBinding.progressSeekBar.setProgress(0);
                // Rewinds to 1 ms and ends the timer so the display stays at "00:00" after the
                // video finishes.
                mp.seekTo(1);
                stopTime();
            }
        });

        mDataBinding.confirmButton.setOnClickListener(this);
        mDataBinding.backButton.setOnClickListener(this);
        mDataBinding.playButton.setOnClickListener(this);
        mDataBinding.progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(@NonNull SeekBar seekBar, int progress, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(@NonNull SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(@NonNull SeekBar seekBar) {
                mDataBinding.videoView.seekTo(seekBar.getProgress());
            }
        });
        // Four columns with the eight colours from getBgData gives two rows.
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mBgAdapter = new BgAdapter();
        mDataBinding.recyclerView.setAdapter(mBgAdapter);
        mBgAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getBgData();
    }

    /**
     * Each colour is a "#RRGGBB" string, the form Color.parseColor accepts when an item is tapped.
     */
    private void getBgData() {
        mBgBeanList.add(new BgBean("#000000"));
        mBgBeanList.add(new BgBean("#FFFFFF"));
        mBgBeanList.add(new BgBean("#FF0000"));
        mBgBeanList.add(new BgBean("#FFB400"));
        mBgBeanList.add(new BgBean("#FFFF00"));
        mBgBeanList.add(new BgBean("#00FF00"));
        mBgBeanList.add(new BgBean("#3B6AF7"));
        mBgBeanList.add(new BgBean("#C74AFF"));
        mBgAdapter.setList(mBgBeanList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivVideoBgBack:
                finish();
                break;
            case R.id.ivVideoBgPlay:
                // Swaps the button image, playback state and timer together, based on whether the
                // video is playing now.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.playButton.setImageResource(R.drawable.aabofang);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.playButton.setImageResource(R.drawable.aazt);
                    mDataBinding.videoView.start();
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
        int id = v.getId();
        if (id == R.id.ivVideoBgConfirm) {
            // Without this guard confirm would use item 0 even though the user never picked it.
            if (!hasSelector) {
                ToastUtils.showShort("请先选择一种背景");
                return;
            }
            mDataBinding.videoView.pause();
            stopTime();
            showDialog("");
            // A new output file under /appVideo with an .mp4 extension, so the source video is
            // left as it is.
            String fileBgPath = FileUtil.generateFilePath("/appVideo", ".mp4");
            // Passes the source path, the fixed values 360 and 360, the chosen colour string and
            // the output path; the result arrives through the listener below.
            EpEditor.insertBgColor(videoBgPath,360,360 ,mBgAdapter.getItem(tmpPos).getBgColor(), fileBgPath, new OnEditorListener() {
                @Override
                public void onFailure() {
                    // The editor's callbacks are switched to the UI thread with runOnUiThread
                    // before touching the toast and dialogs.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort("添加失败，请重新换一个视频");
                            dismissDialog();
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            SuccessDialog dialog = new SuccessDialog(mContext);
                            dialog.show();
                            dialog.setContent("已保存至个人中心-编辑的视频");
                        }
                    });
                }

                @Override
                public void onProgress(float progress) {
                    // The float is scaled by 100 and truncated, so 0.456 shows as "45%".
                    showDialog((int) (progress * 100) + "%");
                }
            });
        }
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any queued update so the Runnable stops once the activity is gone.
        stopTime();
    }

    /**
     * Clears the previous item, marks the tapped one and stores its index; tapping 2 and then 5
     * leaves only item 5 selected and tmpPos at 5. The first tap clears item 0, which is harmless
     * since it starts unselected.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        hasSelector = true;
        mBgAdapter.getItem(tmpPos).setSelected(false);
        mBgAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        // A full refresh redraws both the old and new selection states in one pass.
        mBgAdapter.notifyDataSetChanged();
        mDataBinding.previewBackground.setBackgroundColor(Color.parseColor(mBgAdapter.getItem(position).getBgColor()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume returns the video to 1 ms, the same point used after loading and completion.
        mDataBinding.videoView.seekTo(1);
    }
}
