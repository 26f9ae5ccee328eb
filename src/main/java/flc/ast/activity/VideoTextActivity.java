/*
 * Plays the video at videoTextPath with a text overlay on top of it and hands that overlay off for
 * export. initView wires up the player, seek bar, buttons and color list, and initData fills in
 * the seven text colors. While the video plays, mTaskUpdateTime reposts itself on mHandler every
 * second to move the time label and the seek bar; startTime and stopTime start and end that loop
 * and swap the play icon. The confirm button pauses playback and runs an ExportCallback, which
 * reads the overlay view, videoWidth, videoHeight and videoTextPath from this activity.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.PicTextAdapter;
import flc.ast.bean.TextBean;
import flc.ast.databinding.ActivityVideoTextBinding;

import hcsp.ognc.hang.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class VideoTextActivity extends BaseAc<ActivityVideoTextBinding> {

    /**
     * Source video path, read in initView and by ExportCallback as the export input, so it has to
     * be set before this activity is created.
     */
    public static String videoTextPath;
    private List<TextBean> mTextBeanList;
    private Handler mHandler;
    private PicTextAdapter mPicTextAdapter;
    /**
     * Index of the selected color in the adapter. It starts at 0, the entry whose color initView
     * also gives the overlay.
     */
    private int tmpPos;
    /**
     * Set from the media player in onPrepared and stay 0 until then; ExportCallback uses them to
     * stretch the overlay image over the whole video frame.
     */
    int videoHeight;
    int videoWidth;

    @Override
    public int onCreate() {
        return R.layout.activity_video_text;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.eventContainer);
        mTextBeanList = new ArrayList<>();
        tmpPos = 0;
        mHandler = new Handler();
        mDataBinding.stickerTextView.setTextColor(Color.parseColor("#F1F1F1"));
        mDataBinding.videoView.setVideoPath(videoTextPath);
        // Moves to 1 ms so a frame shows before playback; onCompletion and onResume go back to the
        // same spot.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
                mDataBinding.tvVideoTextCurrentTime.setText("00:00");
                // The seek bar counts milliseconds, so its progress equals the playback position;
                // a 65000 ms video shows a total of 01:05.
                mDataBinding.sbVideoText.setMax(mp.getDuration());
                mDataBinding.tvVideoTextTotalTime.setText(TimeUtils.millis2String(mp.getDuration(), "mm:ss"));
            }
        });
        // Keep the text overlay the same size as the video view
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The cast requires the overlay's parent to be a FrameLayout.
                FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) mDataBinding.stickerTextView.getLayoutParams();
                // For example, a new frame of 0, 0, 1080, 608 gives an overlay of 1080x608.
                layoutParam.width = right - left;
                layoutParam.height = bottom - top;
                mDataBinding.stickerTextView.setLayoutParams(layoutParam);
            }
        });
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvVideoTextCurrentTime.setText("00:00");
                mDataBinding.sbVideoText.setProgress(0);
                mp.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivVideoTextBack.setOnClickListener(this);
        mDataBinding.ivVideoTextConfirm.setOnClickListener(this);
        mDataBinding.ivVideoTextPlay.setOnClickListener(this);
        mDataBinding.ivVideoTextRight.setOnClickListener(this);
        mDataBinding.sbVideoText.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The video seeks only when the user lets go of the thumb; onProgressChanged does
            // nothing, so the timer's own setProgress calls never cause a seek.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDataBinding.videoView.seekTo(seekBar.getProgress());
            }
        });
        mDataBinding.rvVideoTextColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPicTextAdapter = new PicTextAdapter();
        mDataBinding.rvVideoTextColor.setAdapter(mPicTextAdapter);
        mPicTextAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getTextData();
    }

    /**
     * Adds the seven color entries in this order; the first matches the overlay's starting color
     * and tmpPos 0.
     */
    private void getTextData() {
        mTextBeanList.add(new TextBean("#F1F1F1"));
        mTextBeanList.add(new TextBean("#4D4D4D"));
        mTextBeanList.add(new TextBean("#FF8585"));
        mTextBeanList.add(new TextBean("#FFDF61"));
        mTextBeanList.add(new TextBean("#6FDF6D"));
        mTextBeanList.add(new TextBean("#3B6AF7"));
        mTextBeanList.add(new TextBean("#C74AFF"));
        mDataBinding.stickerTextView.setTextColor(Color.parseColor("#F1F1F1"));
        mPicTextAdapter.setList(mTextBeanList);
    }

    /**
     * The confirm button has no case here and falls to super.onClick; the export starts from
     * onClickCallback.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivVideoTextBack:
                finish();
                break;
            case R.id.ivVideoTextPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.ivVideoTextRight:
                // If the text field is empty, a toast is shown and the overlay keeps its previous
                // text.
                if (TextUtils.isEmpty(mDataBinding.etVideoText.getText().toString())) {
                    ToastUtils.showShort("请先输入文本内容");
                    return;
                }
                mDataBinding.stickerTextView.setText(mDataBinding.etVideoText.getText().toString());
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * Posting at once updates the label right away, and the runnable then reposts itself every
     * 1000 ms.
     */
    private void startTime() {
        mDataBinding.ivVideoTextPlay.setImageResource(R.drawable.aazt);
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * Removing the queued runnable ends the loop; when nothing is queued this has no effect.
     */
    private void stopTime() {
        mDataBinding.ivVideoTextPlay.setImageResource(R.drawable.aabofang);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Reads the current position in ms for both the label and the bar; 65000 gives 01:05 and a
     * progress of 65000.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoTextCurrentTime.setText(TimeUtils.millis2String(mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
            mDataBinding.sbVideoText.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Playback and the timer stop first, and setShowHelpBox(false) is applied before
     * ExportCallback captures the overlay view as a bitmap.
     */
    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivVideoTextConfirm) {
            mDataBinding.videoView.pause();
            stopTime();
            showDialog("添加文字中0%");
            mDataBinding.stickerTextView.setShowHelpBox(false);
            // RxUtil.create runs doBackground to save the PNG, then accept with the save result.
            RxUtil.create(new ExportCallback(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the update loop so it doesn't keep posting once the activity is gone, then deletes
        // the image folder under the internal files path.
        stopTime();
        FileUtils.delete(PathUtils.getInternalAppFilesPath() + "/image");
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // tmpPos is the previous selection and position the clicked one. The old item is cleared
        // first, then the new one is set, then the index is stored. Clicking the current item
        // leaves it selected.
        mPicTextAdapter.getItem(tmpPos).setSelected(false);
        mPicTextAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mPicTextAdapter.notifyDataSetChanged();
        // The overlay takes the clicked item's color string, parsed by Color.parseColor.
        mDataBinding.stickerTextView.setTextColor(Color.parseColor(mPicTextAdapter.getItem(position).getTextColor()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen puts the video back at 1 ms; the time label and bar are not
        // reset here.
        mDataBinding.videoView.seekTo(1);
    }
}
