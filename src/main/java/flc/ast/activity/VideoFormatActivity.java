/*
 * Lets the user preview a video, pick one of four target containers from a grid and convert the
 * video to it. The source path comes from the static videoFormatPath, which initView hands to the
 * VideoView, so it must be set before the screen starts. While playing, a Handler reposts a
 * runnable every second to mirror the playback position in a label and the seek bar; startTime and
 * stopTime start and stop that loop and swap the play button's image. Item clicks store the chosen
 * index in tmpPos, and confirm reads it twice: for the format type given to the editor and for the
 * extension of the copied output. Closing the screen stops the ticker and deletes the work/video
 * folder under internal app files.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.ve.EpEditorManager;
import com.stark.ve.core.IEpCallback;
import com.stark.ve.core.epeditor.EpVideoEditor;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoFormatAdapter;
import flc.ast.bean.VideoFormatBean;
import flc.ast.databinding.ActivityVideoFormatBinding;
import flc.ast.dialog.SuccessDialog;

import hcsp.ognc.hang.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileUtil;

/**
 * 格式转换
 */
public class VideoFormatActivity extends BaseAc<ActivityVideoFormatBinding> {

    /**
     * Static, so it is shared across instances; initView reads it once, and confirm passes the
     * same path to the converter.
     */
    public static String videoFormatPath;

    /**
     * Created with no looper argument in initView, so it binds to that thread's looper and the
     * ticker's view updates run there.
     */
    private Handler mHandler;

    private VideoFormatAdapter mVideoFormatAdapter;

    private List<VideoFormatBean> mVideoFormatBeanList;

    /**
     * Adapter index of the chosen format; it starts at 0, so confirming without a tap converts
     * with the first list item.
     */
    private int tmpPos;

    /**
     * Position and seek bar share units, since the bar's max is the duration in ms; at 75,000 ms
     * the label shows "01:15". The task reposts itself until stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoFormatPosition.setText(TimeUtils.millis2String(mDataBinding.videoViewFormat.getCurrentPosition(), "mm:ss"));
            mDataBinding.sbVideoFormat.setProgress(mDataBinding.videoViewFormat.getCurrentPosition());
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_format;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same 1 ms seek also follows setVideoPath and completion, keeping the view parked at
        // the start.
        mDataBinding.videoViewFormat.seekTo(1);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mHandler = new Handler();
        mVideoFormatBeanList = new ArrayList<>();
        tmpPos = 0;

        //mediaplayer
        mDataBinding.videoViewFormat.setVideoPath(videoFormatPath);
        mDataBinding.videoViewFormat.seekTo(1);
        mDataBinding.videoViewFormat.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mDataBinding.tvVideoFormatPosition.setText("00:00");
                // Using the duration in ms as max lets the ticker write the raw playback position
                // as progress.
                mDataBinding.sbVideoFormat.setMax(mp.getDuration());
                mDataBinding.tvVideoFormatDuration.setText(TimeUtils.millis2String(mp.getDuration(), "mm:ss"));
            }
        });
        //视频播放完成 更改播放暂停为播放状态
        mDataBinding.videoViewFormat.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //将播放时间设置为0，进度设为0
                mDataBinding.tvVideoFormatPosition.setText("00:00");
                mDataBinding.sbVideoFormat.setProgress(0);
                // Rewinds to 1 ms; stopTime then halts the ticker so it cannot overwrite the
                // zeroed label and bar.
                mp.seekTo(1);
                //未暂停视频播放完更换图标,改为播放状态
                stopTime();
            }
        });

        mDataBinding.ivVideoFormatBack.setOnClickListener(this);
        mDataBinding.ivVideoFormatConfirm.setOnClickListener(this);
        mDataBinding.ivVideoFormatPlay.setOnClickListener(this);
        mDataBinding.sbVideoFormat.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the drag ends, not at each progress step; progress is already in
                // ms.
                mDataBinding.videoViewFormat.seekTo(seekBar.getProgress());
            }
        });

        // Four columns hold all four formats in a single row.
        mDataBinding.rvVideoFormat.setLayoutManager(new GridLayoutManager(mContext, 4));
        mVideoFormatAdapter = new VideoFormatAdapter();
        mDataBinding.rvVideoFormat.setAdapter(mVideoFormatAdapter);
        mVideoFormatAdapter.setOnItemClickListener(this);

    }

    @Override
    public void initData() {
        // Must run after initView, because getVideoFormatBean fills mVideoFormatAdapter, which
        // initView creates.
        getVideoFormatBean();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivVideoFormatBack:
                finish();
                break;
            case R.id.ivVideoFormatPlay:
                if (mDataBinding.videoViewFormat.isPlaying()) {
                    mDataBinding.videoViewFormat.pause();
                    stopTime();
                } else {
                    mDataBinding.videoViewFormat.start();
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
        if (v.getId() == R.id.ivVideoFormatConfirm) {
            // Playback and the ticker stop before conversion so nothing runs behind the progress
            // dialog.
            mDataBinding.videoViewFormat.pause();
            stopTime();
            showDialog("格式转换0%");

            //一键视频格式转换
            ((EpVideoEditor) EpEditorManager.editor).videoConvertVideoFormat(videoFormatPath, mVideoFormatAdapter.getItem(tmpPos).getVideoFormatType(), new IEpCallback() {
                @Override
                public void onProgress(int progress) {
                    showDialog("格式转换" + progress + "%");
                }

                @Override
                public void onFailure(String errMsg) {
                    dismissDialog();
                    //居中显示提示
                    ToastUtils toastUtils = new ToastUtils();
                    toastUtils.setGravity(Gravity.CENTER, 0, 0);
                    toastUtils.show("格式转换失败，请换个视频尝试");
                }

                @Override
                public void onSuccess(String videoPath) {
                    //将生成的视频拷贝到指定目录中
                    boolean isCopied = FileUtils.copy(videoPath, FileUtil.generateFilePath("/appVideo", "." + mVideoFormatAdapter.getItem(tmpPos).getFormatName()));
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

    private void getVideoFormatBean() {
        // Insertion order fixes the grid positions 0 to 3 that tmpPos indexes.
        mVideoFormatBeanList.add(new VideoFormatBean("mp4", VideoFormat.MP4));
        mVideoFormatBeanList.add(new VideoFormatBean("avi", VideoFormat.AVI));
        mVideoFormatBeanList.add(new VideoFormatBean("mkv", VideoFormat.MKV));
        mVideoFormatBeanList.add(new VideoFormatBean("mov", VideoFormat.MOV));
        mVideoFormatAdapter.setList(mVideoFormatBeanList);
    }

    private void startTime() {
        // The button shows this image while playing and the ticker runs.
        mDataBinding.ivVideoFormatPlay.setImageResource(R.drawable.aazt);
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // Removing the callbacks stops the self-reposting ticker; it is harmless when none is
        // queued.
        mDataBinding.ivVideoFormatPlay.setImageResource(R.drawable.aabofang);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTime();
        // Removes the shared working folder under internal app files.
        FileUtils.delete(PathUtils.getInternalAppFilesPath() + "/work/video");
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old item is cleared before the new one is set, so tapping the current choice leaves
        // it selected; notifyDataSetChanged redraws every cell.
        mVideoFormatAdapter.getItem(tmpPos).setSelected(false);
        mVideoFormatAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mVideoFormatAdapter.notifyDataSetChanged();
    }
}
