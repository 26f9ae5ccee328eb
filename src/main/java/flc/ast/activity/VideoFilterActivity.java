/*
 * Filter screen for one video. A VideoView plays the file in videoFilterPath, and a seek bar and
 * mm:ss labels follow it through a runnable that reposts itself every second. A horizontal list
 * offers twelve filters. Confirm pauses playback and hands the path and the chosen index to the
 * shared EpVideoEditor; its progress fills the loading dialog, and a finished output is copied to
 * a new .mp4 under /appVideo before the success dialog opens. The timer is stopped whenever
 * playback stops, and closing the screen deletes the /work/video folder.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.ve.EpEditorManager;
import com.stark.ve.core.IEpCallback;
import com.stark.ve.core.epeditor.EpVideoEditor;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoFilterAdapter;
import flc.ast.bean.VideoFilterBean;
import flc.ast.databinding.ActivityVideoFilterBinding;
import flc.ast.dialog.SuccessDialog;

import hcsp.ognc.hang.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileUtil;

/**
 * 视频滤镜
 */
public class VideoFilterActivity extends BaseAc<ActivityVideoFilterBinding> {

    /**
     * Set by the picker before this screen starts; played here and used as the input.
     */
    public static String videoFilterPath;

    /**
     * Created in initView, before startTime can post to it.
     */
    private Handler mHandler;

    private VideoFilterAdapter mVideoFilterAdapter;

    /**
     * Index of the chosen filter, also its index for the editor; 0 (原图) until another one is
     * tapped.
     */
    private int tmpPos;

    /**
     * Copies the player position in milliseconds to both the label and the seek bar, then reposts
     * itself a second later, so it keeps running until stopTime removes it; 65000 ms shows as
     * 01:05.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoFilterPosition.setText(TimeUtils.millis2String(mDataBinding.videoViewFilter.getCurrentPosition(), "mm:ss"));
            mDataBinding.sbVideoFilter.setProgress(mDataBinding.videoViewFilter.getCurrentPosition());
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_filter;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mHandler = new Handler();
        mDataBinding.videoViewFilter.setVideoPath(videoFilterPath);
        mDataBinding.videoViewFilter.seekTo(1);
        mDataBinding.videoViewFilter.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mDataBinding.tvVideoFilterPosition.setText("00:00");
                // The seek bar's range is the duration in milliseconds, so its progress can go
                // straight to seekTo.
                mDataBinding.sbVideoFilter.setMax(mp.getDuration());
                mDataBinding.tvVideoFilterDuration.setText(TimeUtils.millis2String(mp.getDuration(), "mm:ss"));
            }
        });
        mDataBinding.videoViewFilter.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the view rewinds to the start, and stopTime halts the updates and
                // resets the button image.
                mDataBinding.tvVideoFilterPosition.setText("00:00");
                mDataBinding.sbVideoFilter.setProgress(0);
                mp.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivVideoFilterBack.setOnClickListener(this);
        mDataBinding.ivVideoFilterConfirm.setOnClickListener(this);
        mDataBinding.ivVideoFilterPlay.setOnClickListener(this);
        mDataBinding.sbVideoFilter.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking waits until the finger lifts, so dragging does not seek at every step.
                mDataBinding.videoViewFilter.seekTo(seekBar.getProgress());
            }
        });
        mDataBinding.rvVideoFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mVideoFilterAdapter = new VideoFilterAdapter();
        mDataBinding.rvVideoFilter.setAdapter(mVideoFilterAdapter);
        // The activity is the item listener; its onItemClickCallback moves the selection and
        // tmpPos.
        mVideoFilterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The same names and icons as the picture filters, in the editor's filter order.
        String[] filterNames = getResources().getStringArray(R.array.filters);
        // Twelve icons set the list length, so R.array.filters needs at least twelve names or the
        // loop throws ArrayIndexOutOfBoundsException.
        int[] icons = {R.drawable.aayuantu, R.drawable.filter_2, R.drawable.filter_3, R.drawable.filter_4,
                R.drawable.filter_5, R.drawable.filter_6, R.drawable.filter_7, R.drawable.filter_8,
                R.drawable.filter_9, R.drawable.filter_10, R.drawable.filter_11, R.drawable.filter_12};
        List<VideoFilterBean> list = new ArrayList<>();
        for (int i = 0; i < icons.length; i++) {
            list.add(new VideoFilterBean(filterNames[i], icons[i]));
        }
        mVideoFilterAdapter.setList(list);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivVideoFilterBack:
                finish();
                break;
            case R.id.ivVideoFilterPlay:
                // One button toggles playback, and the timer starts or stops with it.
                if (mDataBinding.videoViewFilter.isPlaying()) {
                    mDataBinding.videoViewFilter.pause();
                    stopTime();
                } else {
                    mDataBinding.videoViewFilter.start();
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
        if (v.getId() == R.id.ivVideoFilterConfirm) {
            mDataBinding.videoViewFilter.pause();
            stopTime();
            // Playback and the timer stop before the export, so the label and seek bar hold still
            // while the dialog counts up from 0%.
            showDialog("添加滤镜0%");
            ((EpVideoEditor) EpEditorManager.editor).videoFilter(videoFilterPath, tmpPos, new IEpCallback() {
                @Override
                public void onProgress(int progress) {
                    showDialog("添加滤镜" + progress + "%");
                }

                @Override
                public void onFailure(String errMsg) {
                    dismissDialog();
                    ToastUtils toastUtils = new ToastUtils();
                    toastUtils.setGravity(Gravity.CENTER, 0, 0);
                    toastUtils.show("添加滤镜失败，请换个视频尝试");
                }

                @Override
                public void onSuccess(String videoPath) {
                    // The editor's output is copied to a new file under /appVideo. The dialog
                    // closes either way, and a failed copy shows save_failed instead of the
                    // success dialog.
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
        mDataBinding.ivVideoFilterPlay.setImageResource(R.drawable.aazt);
        // post runs the first update at once; the runnable then repeats every second.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mDataBinding.ivVideoFilterPlay.setImageResource(R.drawable.aabofang);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the screen rewinds the view to the start.
        mDataBinding.videoViewFilter.seekTo(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending update is removed before the /work/video folder, the name ShotActivity
        // records under, is deleted.
        stopTime();
        FileUtils.delete(PathUtils.getInternalAppFilesPath() + "/work/video");
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only two rows change. With tmpPos 0, a tap on row 3 clears row 0, sets row 3 and makes
        // tmpPos 3; tapping the current row clears it and sets it again.
        mVideoFilterAdapter.getItem(tmpPos).setSelected(false);
        mVideoFilterAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mVideoFilterAdapter.notifyDataSetChanged();
    }
}
