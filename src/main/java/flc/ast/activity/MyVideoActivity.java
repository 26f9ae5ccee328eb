/*
 * Lists the video files in the app's private "appVideo" folder as a three-column grid. A tap plays
 * a video, or, after switching into selection mode, marks it so the chosen files can be deleted or
 * copied to public storage. The int flag is mirrored into the adapter's selectMode and decides
 * what an item tap does. hasSelectAll and count follow the selection so the select-all label stays
 * in step. The back, select, select-all and delete views are handled in onClick, the download view
 * in onClickCallback, and item taps in onItemClickCallback.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.MyVideoAdapter;
import flc.ast.bean.MyEditBean;
import flc.ast.databinding.ActivityMyVideoBinding;

import hcsp.ognc.hang.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;

public class MyVideoActivity extends BaseAc<ActivityMyVideoBinding> {

    private MyVideoAdapter mMyVideoAdapter;

    /**
     * Built once in initData and handed to setList; later selection and delete logic reads items
     * back through the adapter's getData.
     */
    private List<MyEditBean> mMyEditBeanList;

    /**
     * Each change must be written to mMyVideoAdapter.selectMode and followed by
     * notifyDataSetChanged so the grid redraws in the new mode.
     */
    private int flag;//1为点击查看，2为选择

    private boolean hasSelectAll;//是否已经全选

    /**
     * Moved up or down by one per item tap and compared with the adapter's item count; set to 0 on
     * entering selection mode and after a delete.
     */
    private int count;//选中数量

    @Override
    public int onCreate() {
        return R.layout.activity_my_video;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mMyEditBeanList = new ArrayList<>();
        // Start in view mode with nothing selected.
        flag = 1;
        hasSelectAll = false;
        count = 0;
        mDataBinding.backButton.setOnClickListener(this);
        mDataBinding.selectButton.setOnClickListener(this);
        mDataBinding.selectAllText.setOnClickListener(this);
        mDataBinding.downloadText.setOnClickListener(this);
        mDataBinding.deleteText.setOnClickListener(this);

        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mMyVideoAdapter = new MyVideoAdapter();
        mDataBinding.recyclerView.setAdapter(mMyVideoAdapter);
        // The mode is set before any data arrives, so the first bind uses view mode.
        mMyVideoAdapter.selectMode = flag;
        mMyVideoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Only the folder's top level is listed because of the false argument; videos in
        // subfolders are not picked up.
        String path = PathUtils.getInternalAppFilesPath() + "/appVideo";
        List<File> fileList = FileUtils.listFilesInDir(path, false);
        // An empty result shows the no-data frame in place of the grid and leaves the adapter
        // empty, which the select branch checks before entering selection mode.
        if (fileList.size() == 0) {
            mDataBinding.noDataFrame.setVisibility(View.VISIBLE);
            mDataBinding.recyclerView.setVisibility(View.GONE);
        } else {
            mDataBinding.noDataFrame.setVisibility(View.GONE);
            mDataBinding.recyclerView.setVisibility(View.VISIBLE);
            for (File file : fileList) {
                mMyEditBeanList.add(new MyEditBean(file));
            }
            mMyVideoAdapter.setList(mMyEditBeanList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivMyVideoBack:
                finish();
                break;
            // Toggles selection mode, and shows a toast instead while the grid has no items.
            case R.id.ivMyVideoSelect:
                if (mMyVideoAdapter.getData().size() == 0) {
                    ToastUtils.showShort("暂无内容进行选择");
                    return;
                }
                // Entering selection mode clears every item's flag, the label and count, so
                // selection always starts from nothing.
                if (flag == 1) {
                    flag = 2;
                    mDataBinding.selectButton.setImageResource(R.drawable.aaqx);
                    mDataBinding.bottomBar.setVisibility(View.VISIBLE);
                    hasSelectAll = false;
                    for (MyEditBean myEditBean : mMyVideoAdapter.getValidData()) {
                        myEditBean.setSelected(hasSelectAll);
                    }
                    mDataBinding.selectAllText.setText("全选");
                    count = 0;
                } else {
                    // Leaving selection mode hides the bottom bar but keeps the item flags; the
                    // next entry clears them.
                    flag = 1;
                    mDataBinding.selectButton.setImageResource(R.drawable.aaxz);
                    mDataBinding.bottomBar.setVisibility(View.GONE);
                }
                mMyVideoAdapter.selectMode = flag;
                mMyVideoAdapter.notifyDataSetChanged();
                break;
            case R.id.tvMyVideoSelectAll:
                // With 4 items, one tap selects all four and sets count to 4; another tap clears
                // them and sets count to 0.
                hasSelectAll = !hasSelectAll;
                for (MyEditBean myEditBean : mMyVideoAdapter.getValidData()) {
                    myEditBean.setSelected(hasSelectAll);
                }
                mDataBinding.selectAllText.setText(hasSelectAll ? "取消全选" : "全选");
                count = hasSelectAll ? mMyVideoAdapter.getData().size() : 0;
                mMyVideoAdapter.notifyDataSetChanged();
                break;
            case R.id.tvMyVideoDelete:
                // The dialog is opened before the check, so both the early return and the normal
                // end dismiss it.
                showDialog("删除中...");
                boolean existSelect = false;
                for (MyEditBean myEditBean : mMyVideoAdapter.getData()) {
                    if (myEditBean.isSelected()) {
                        existSelect = true;
                        break;
                    }
                }
                if (!existSelect) {
                    ToastUtils.showShort("请先选择要删除的内容");
                    dismissDialog();
                    return;
                }
                // Removing by index while looping needs i-- because each removeAt(i) shifts the
                // next item into slot i; with 3 items where only the last two are selected, i=1
                // removes item 1, i=1 again removes the former item 2, and the loop ends with 1
                // item.
                for (int i = 0; i < mMyVideoAdapter.getData().size(); i++) {
                    if (mMyVideoAdapter.getData().get(i).isSelected()) {
                        // The video file is deleted from disk before its grid item is removed.
                        FileUtils.delete(mMyVideoAdapter.getData().get(i).getMyEditFile());
                        mMyVideoAdapter.removeAt(i);
                        i--;
                    }
                }
                // only selected items were removed, so none of the remaining ones is selected
                count = 0;
                // An emptied grid switches back to the no-data view and resets the mode, label,
                // flags and adapter as if selection mode had been left.
                if (mMyVideoAdapter.getData().size() == 0) {
                    mDataBinding.noDataFrame.setVisibility(View.VISIBLE);
                    mDataBinding.recyclerView.setVisibility(View.GONE);
                    mDataBinding.selectButton.setImageResource(R.drawable.aaxz);
                    flag = 1;
                    mDataBinding.bottomBar.setVisibility(View.GONE);
                    mDataBinding.selectAllText.setText("全选");
                    hasSelectAll = false;
                    mMyVideoAdapter.selectMode = flag;
                    mMyVideoAdapter.notifyDataSetChanged();
                }
                ToastUtils.showShort("删除成功");
                dismissDialog();
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // Copies each selected video from private storage to public storage through
            // FileP2pUtil.
            case R.id.tvMyVideoDownload:
                showDialog("下载中...");
                boolean existSelect = false;
                for (MyEditBean myEditBean : mMyVideoAdapter.getData()) {
                    if (myEditBean.isSelected()) {
                        existSelect = true;
                        break;
                    }
                }
                if (!existSelect) {
                    ToastUtils.showShort("请先选择要下载的内容");
                    dismissDialog();
                    return;
                }
                // Starts true and is ANDed for each selected file, so one null result from the
                // copy call shows the failure message for the whole batch.
                boolean saved = true;
                for (int i = 0; i < mMyVideoAdapter.getData().size(); i++) {
                    if (mMyVideoAdapter.getData().get(i).isSelected()) {
                        saved &= FileP2pUtil.copyPrivateVideoToPublic(mContext, mMyVideoAdapter.getData().get(i).getMyEditFile().getPath()) != null;
                    }
                }
                ToastUtils.showShort(saved ? "已保存到相册" : getString(R.string.save_failed));
                dismissDialog();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In view mode the tapped video's path is put in SeeVideoActivity's static field, which
        // must be set before that activity starts.
        if (flag == 1) {
            SeeVideoActivity.videoPreviewUrl = mMyVideoAdapter.getItem(position).getMyEditFile().getPath();
            startActivity(SeeVideoActivity.class);
        } else {
            // In selection mode a tap flips that item's flag and moves count by one to match.
            if (mMyVideoAdapter.getItem(position).isSelected()) {
                count--;
                mMyVideoAdapter.getItem(position).setSelected(false);
            } else {
                count++;
                mMyVideoAdapter.getItem(position).setSelected(true);
            }
            // Compares count with the item total instead of scanning the flags; with 2 items,
            // selecting both makes count 2 and switches the label to its cancel text.
            if (count == mMyVideoAdapter.getData().size()) {
                hasSelectAll = true;
                mDataBinding.selectAllText.setText("取消全选");
            } else {
                hasSelectAll = false;
                mDataBinding.selectAllText.setText("全选");
            }
            mMyVideoAdapter.notifyDataSetChanged();
        }
    }
}
