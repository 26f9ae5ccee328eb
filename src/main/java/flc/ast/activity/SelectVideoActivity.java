/*
 * Lets the user pick one video from a grid filled in the background by MediaLoader, then routes
 * its path according to the static selectVideoType set by the caller. Types 1 to 8 write the path
 * into an editing screen's static field and start that screen. Types 9 to 11 instead return the
 * path to the caller in a RESULT_OK intent, and type 9 adds the chosen item's duration. Item
 * clicks keep one checked entity through tmpPos and record its path in selectPath, which confirm
 * requires before it does anything.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.utils.MediaLoader;

import flc.ast.BaseAc;
import flc.ast.adapter.SelectVideoAdapter;
import flc.ast.databinding.ActivitySelectVideoBinding;

import hcsp.ognc.hang.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

public class SelectVideoActivity extends BaseAc<ActivitySelectVideoBinding> {

    /**
     * Chosen by the caller before launch and read only when confirm is handled.
     */
    public static int selectVideoType;
    private SelectVideoAdapter mSelectVideoAdapter;
    /**
     * Index of the checked entity, used to uncheck it on the next click and to read the duration
     * for type 9; starts at 0.
     */
    private int tmpPos;
    /**
     * Null until the first item click; while it is empty, confirm shows a toast and the screen
     * stays open.
     */
    private String selectPath;

    @Override
    public int onCreate() {
        return R.layout.activity_select_video;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        tmpPos = 0;
        mDataBinding.ivSelectVideoBack.setOnClickListener(this);
        mDataBinding.ivSelectVideoConfirm.setOnClickListener(this);
        mDataBinding.rvSelectVideo.setLayoutManager(new GridLayoutManager(mContext, 3));
        mSelectVideoAdapter = new SelectVideoAdapter();
        mDataBinding.rvSelectVideo.setAdapter(mSelectVideoAdapter);
        mSelectVideoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Calls loadMedia with argument 2 on a background thread and replaces the grid's list with
        // the result in accept.
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                emitter.onNext(MediaLoader.loadMedia(mContext, 2));
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                mSelectVideoAdapter.setList(list);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back finishes with no result set; other views go to super.onClick, and confirm is acted
        // on in onClickCallback.
        if (v.getId() == R.id.ivSelectVideoBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSelectVideoConfirm) {
            if (TextUtils.isEmpty(selectPath)) {
                ToastUtils.showShort("请先选择一个视频");
                return;
            }
            switch (selectVideoType) {
                case 1:
                    VideoTextActivity.videoTextPath = selectPath;
                    startActivity(VideoTextActivity.class);
                    break;
                case 2:
                    VideoBgActivity.videoBgPath = selectPath;
                    startActivity(VideoBgActivity.class);
                    break;
                case 3:
                    VideoSplitActivity.videoSplitPath = selectPath;
                    startActivity(VideoSplitActivity.class);
                    break;
                case 4:
                    VideoSpeedActivity.videoSpeedPath = selectPath;
                    startActivity(VideoSpeedActivity.class);
                    break;
                case 5:
                    VideoStickerActivity.videoStickerPath = selectPath;
                    startActivity(VideoStickerActivity.class);
                    break;
                case 6:
                    VideoFilterActivity.videoFilterPath = selectPath;
                    startActivity(VideoFilterActivity.class);
                    break;
                case 7:
                    VideoFormatActivity.videoFormatPath = selectPath;
                    startActivity(VideoFormatActivity.class);
                    break;
                case 8:
                    VideoInvertedActivity.videoInvertedPath = selectPath;
                    startActivity(VideoInvertedActivity.class);
                    break;
                case 9:
                    // The duration is read from the entity at tmpPos, which is the one whose path
                    // is in selectPath because both are set on the same click.
                    Intent intent = new Intent();
                    intent.putExtra("selectTailorPath", selectPath);
                    intent.putExtra("selectTailorDuration", mSelectVideoAdapter.getItem(tmpPos).getDuration());
                    setResult(Activity.RESULT_OK, intent);
                    break;
                case 10:
                // Types 10 and 11 return the same result, which carries only the path under the
                // selectSplitPath key.
                case 11:
                    Intent intent1 = new Intent();
                    intent1.putExtra("selectSplitPath", selectPath);
                    setResult(Activity.RESULT_OK, intent1);
                    break;
            }
            // Runs for every type, including an unmatched one, so a type outside 1 to 11 just
            // closes the picker; for types 9 to 11, finishing is what hands the result set above
            // back to the caller.
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old choice is unchecked before the new one is checked, so clicking the current item
        // again leaves it checked; for example, clicks on 2 then 5 leave only 5 checked, with
        // tmpPos at 5.
        mSelectVideoAdapter.getItem(tmpPos).setChecked(false);
        mSelectVideoAdapter.getItem(position).setChecked(true);
        tmpPos = position;
        // A full refresh is used because the old and new checked entities may be anywhere in the
        // grid.
        mSelectVideoAdapter.notifyDataSetChanged();
        selectPath = mSelectVideoAdapter.getItem(position).getPath();
    }
}
