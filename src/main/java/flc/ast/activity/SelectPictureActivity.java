/*
 * Lets the user pick media from a grid filled off the main thread, then passes the chosen path or
 * paths to an editing screen through that screen's public static fields and finishes. The caller
 * sets the static selectPictureType before starting it. Types 5 and 8 run a multi-select mode in
 * which each checked grid entity is mirrored by its path in a horizontal result strip, capped at
 * nine. Every other type keeps a single checked entity, tracked by tmpPos and selectPath. Confirm
 * checks the selection for the mode, writes the target screen's static field and starts that
 * screen.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.utils.MediaLoader;

import flc.ast.BaseAc;
import flc.ast.adapter.ResultPictureAdapter;
import flc.ast.adapter.SelectPictureAdapter;
import flc.ast.databinding.ActivitySelectPictureBinding;

import hcsp.ognc.hang.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class SelectPictureActivity extends BaseAc<ActivitySelectPictureBinding> {

    /**
     * Set by the caller before launch and read in initView, the confirm handler and item clicks;
     * it decides both the selection mode and which screen receives the result.
     */
    public static int selectPictureType;
    /**
     * This and the next field are only copied into MusicAlbumActivity's tmpMusicPos and
     * tmpTransitionPos when type 8 is confirmed.
     */
    public static int selectPictureMusicPos;
    public static int selectPictureTransitionPos;
    private SelectPictureAdapter mSelectPictureAdapter;
    private ResultPictureAdapter mResultPictureAdapter;

    /**
     * Index of the entity last checked in single mode, so the next click can uncheck it; starts at
     * 0.
     */
    private int tmpPos;
    /**
     * Path of the single-mode choice; it stays null until an item is clicked, and confirm rejects
     * it with a toast until then.
     */
    private String selectPath;

    @Override
    public int onCreate() {
        return R.layout.activity_select_picture;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        tmpPos = 0;
        // The result list starts empty each time the view is built, so no multi-selection carries
        // over from an earlier launch.
        List<String> resultPictureList = new ArrayList<>();
        // types 5 and 8 pick several pictures and show the result strip
        if (selectPictureType == 5 || selectPictureType == 8) {
            mDataBinding.llSelectPictureResult.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.llSelectPictureResult.setVisibility(View.GONE);
        }
        mDataBinding.ivSelectPictureBack.setOnClickListener(this);
        mDataBinding.ivSelectPictureConfirm.setOnClickListener(this);
        mDataBinding.rvSelectPictureShow.setLayoutManager(new GridLayoutManager(mContext, 3));
        mSelectPictureAdapter = new SelectPictureAdapter();
        mDataBinding.rvSelectPictureShow.setAdapter(mSelectPictureAdapter);
        mSelectPictureAdapter.setOnItemClickListener(this);
        mDataBinding.rvSelectPictureResult.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mResultPictureAdapter = new ResultPictureAdapter();
        mDataBinding.rvSelectPictureResult.setAdapter(mResultPictureAdapter);
        mResultPictureAdapter.setList(resultPictureList);
        mResultPictureAdapter.addChildClickViewIds(R.id.ivResultPictureClose);
        mResultPictureAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // Calls loadMedia with argument 1 on a background thread and replaces the grid's list with
        // the result in accept.
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                emitter.onNext(MediaLoader.loadMedia(mContext, 1));
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                mSelectPictureAdapter.setList(list);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back finishes without starting anything; every other view, including confirm, goes to
        // super.onClick, and the confirm action itself is handled in onClickCallback.
        if (v.getId() == R.id.ivSelectPictureBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSelectPictureConfirm) {
            if (selectPictureType == 5) {
                // Multi-select types need at least two pictures; with fewer, a toast is shown and
                // the screen stays open.
                if (mResultPictureAdapter.getData().size() < 2) {
                    ToastUtils.showShort("最少选择两张图片");
                    return;
                }
                // The result adapter's data list is assigned directly as the split screen's input.
                PicSplitActivity.picSplitList = mResultPictureAdapter.getData();
                startActivity(PicSplitActivity.class);
            } else if (selectPictureType == 8) {
                if (mResultPictureAdapter.getData().size() < 2) {
                    ToastUtils.showShort("最少选择两张图片");
                    return;
                }
                MusicAlbumActivity.musicAlbumList = mResultPictureAdapter.getData();
                // The music and transition positions the caller supplied are carried through
                // unchanged to the album screen.
                MusicAlbumActivity.tmpMusicPos = selectPictureMusicPos;
                MusicAlbumActivity.tmpTransitionPos = selectPictureTransitionPos;
                startActivity(MusicAlbumActivity.class);
            } else {
                if (TextUtils.isEmpty(selectPath)) {
                    ToastUtils.showShort("请先选择一张图片");
                    return;
                }
                // A type outside 1, 2, 3, 4, 6 and 7 matches no case, so nothing is started, but
                // the screen still finishes below.
                switch (selectPictureType) {
                    case 1:
                        PicFilterActivity.picFilterPath = selectPath;
                        startActivity(PicFilterActivity.class);
                        break;
                    case 2:
                        PicStickerActivity.picStickerPath = selectPath;
                        startActivity(PicStickerActivity.class);
                        break;
                    case 3:
                        PicTextActivity.picTextPath = selectPath;
                        startActivity(PicTextActivity.class);
                        break;
                    case 4:
                        PicPaintBrushActivity.picPaintBrushPath = selectPath;
                        startActivity(PicPaintBrushActivity.class);
                        break;
                    case 6:
                        PicNineGridActivity.picNineGridPath = selectPath;
                        startActivity(PicNineGridActivity.class);
                        break;
                    case 7:
                        PicTailorActivity.picTailorPath = selectPath;
                        startActivity(PicTailorActivity.class);
                        break;
                }
            }
            // Reached after every confirm that passes its check, closing this picker once the next
            // screen has been started.
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof SelectPictureAdapter) {
            SelectPictureAdapter selectPictureAdapter = (SelectPictureAdapter) adapter;
            // Multi mode toggles the item: a checked entity is unchecked and its path removed from
            // the strip, and an unchecked one is checked and its path appended.
            if (selectPictureType == 5 || selectPictureType == 8) {
                if (selectPictureAdapter.getItem(position).isChecked()) {
                    selectPictureAdapter.getItem(position).setChecked(false);
                    mResultPictureAdapter.remove(selectPictureAdapter.getItem(position).getPath());
                } else {
                    // A size above 8 means nine are already chosen, so a tenth is refused with a
                    // toast; at size 8 the add goes through and the strip reaches 9.
                    if (mResultPictureAdapter.getData().size() > 8) {
                        ToastUtils.showShort("最多选择9张图片");
                        return;
                    }
                    selectPictureAdapter.getItem(position).setChecked(true);
                    mResultPictureAdapter.addData(selectPictureAdapter.getItem(position).getPath());
                }
            } else {
                // Single mode unchecks the previous choice before checking the new one, so
                // clicking the current item again leaves it checked; the first click unchecks
                // position 0, the initial tmpPos.
                selectPictureAdapter.getItem(tmpPos).setChecked(false);
                selectPictureAdapter.getItem(position).setChecked(true);
                tmpPos = position;
                selectPath = selectPictureAdapter.getItem(position).getPath();
            }
            // The whole grid is refreshed because the previously checked entity may be anywhere in
            // it.
            selectPictureAdapter.notifyDataSetChanged();
        } else if (adapter instanceof ResultPictureAdapter) {
            ResultPictureAdapter resultPictureAdapter = (ResultPictureAdapter) adapter;
            if (view.getId() == R.id.ivResultPictureClose) {
                // Closing a strip thumbnail unchecks every grid entity whose path equals it,
                // keeping the grid in step with the strip.
                for (SelectMediaEntity selectMediaEntity : mSelectPictureAdapter.getData()) {
                    if (selectMediaEntity.getPath().equals(resultPictureAdapter.getItem(position))) {
                        selectMediaEntity.setChecked(false);
                    }
                }
                mSelectPictureAdapter.notifyDataSetChanged();
                // Removal comes after the loop because getItem(position) must still return the
                // path being closed.
                resultPictureAdapter.removeAt(position);
            }
        }
    }
}
