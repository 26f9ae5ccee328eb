/*
 * Camera screen built on a CameraView. The camera is tied to this screen's lifecycle only once
 * camera and audio permissions are granted. The shutter takes a preview snapshot, and the record
 * button either starts a snapshot recording into a new .mp4 under /work/video or stops the running
 * one. A finished photo or video is put in ShotResultActivity's static fields just before that
 * screen starts. The filter dialog reports its pick through selectFilter, which also remembers the
 * position for the dialog's next opening.
 */
package flc.ast.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.filter.Filter;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityShotBinding;
import flc.ast.dialog.ShotFilterDialog;

import hcsp.ognc.hang.R;

import java.io.File;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Camera screen. The preview is a GL surface so the filter chosen in ShotFilterDialog can be set on
 * it; photo and video are taken as snapshots of that preview, so they carry the filter. Either
 * result is handed to ShotResultActivity through its statics.
 */
public class ShotActivity extends BaseAc<ActivityShotBinding> implements ShotFilterDialog.FilterSelectListener {

    private int mFilterPos;//当前滤镜位置

    @Override
    public int onCreate() {
        return R.layout.activity_shot;
    }

    @Override
    public void initView() {
        // Back is handled directly in onClick; filter, shutter and record go to the base class and
        // are acted on in onClickCallback.
        mDataBinding.backButton.setOnClickListener(this);
        mDataBinding.filterButton.setOnClickListener(this);
        mDataBinding.shutterButton.setOnClickListener(this);
        mDataBinding.recordButton.setOnClickListener(this);
        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                // Converting the result to a bitmap is asynchronous, so ShotResultActivity is
                // started only from the callback, once the pixels exist.
                result.toBitmap(new BitmapCallback() {
                    @Override
                    public void onBitmapReady(Bitmap bitmap) {
                        ShotResultActivity.shotResultBitmap = bitmap;
                        // Clearing the path keeps a path left by an earlier recording from
                        // standing beside this photo.
                        ShotResultActivity.shotResultPath = null;
                        startActivity(ShotResultActivity.class);
                    }
                });
            }

            @Override
            public void onVideoRecordingStart() {
                // The record button's selected state follows the recording: it is set here and
                // cleared when the recording ends.
                mDataBinding.recordButton.setSelected(true);
            }

            @Override
            public void onVideoRecordingEnd() {
                mDataBinding.recordButton.setSelected(false);
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                // The file is the one passed to takeVideoSnapshot in onClickCallback.
                ShotResultActivity.shotResultPath = result.getFile().getPath();
                startActivity(ShotResultActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        // The camera opens with the screen's lifecycle once both permissions are granted.
        StkPermissionHelper.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .reqPermissionDesc("拍摄功能，需申请相机和录音权限，是否申请权限？")
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        mDataBinding.cameraView.setLifecycleOwner(ShotActivity.this);
                    }
                })
                .request();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivShotBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivShotFilter:
                ShotFilterDialog dialog = new ShotFilterDialog(mContext);
                dialog.setListener(this);
                dialog.show();
                // Passing mFilterPos lets the dialog open on the filter chosen last time; it is 0
                // until a filter is picked.
                dialog.setCurrentPos(mFilterPos);
                break;
            case R.id.ivShotShutter:
                mDataBinding.cameraView.takePictureSnapshot();
                break;
            case R.id.ivShotRecord://开始或停止录像
                // One button both starts and stops; stopping a running recording is what later
                // leads to onVideoTaken.
                if (mDataBinding.cameraView.isTakingVideo()) {
                    mDataBinding.cameraView.stopVideo();
                } else {
                    // The recording stays in the work folder: saving copies it to the phone.
                    mDataBinding.cameraView.takeVideoSnapshot(new File(FileUtil.generateFilePath("/work/video", ".mp4")));
                }
                break;
        }
    }

    @Override
    public void selectFilter(Filter filter, int pos) {
        mDataBinding.cameraView.setFilter(filter);
        mFilterPos = pos;
    }
}
