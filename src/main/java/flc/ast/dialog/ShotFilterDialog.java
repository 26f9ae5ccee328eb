/*
 * Bottom-anchored dialog that shows camera filters in a horizontal list and reports the one the
 * user taps. initView builds the list, the adapter and the close button, then fills twelve
 * entries. tmpPos holds the selected index and is shared by setCurrentPos and onItemClick. On each
 * click the old entry is unflagged, the new one flagged, the list redrawn, and the filter and its
 * index passed to the listener.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.Filters;

import flc.ast.adapter.ShotFilterAdapter;
import flc.ast.bean.ShotFilterBean;
import flc.ast.databinding.DialogShotFilterBinding;

import hcsp.ognc.hang.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

public class ShotFilterDialog extends BaseSmartDialog<DialogShotFilterBinding> implements OnItemClickListener {

    private FilterSelectListener listener;
    private ShotFilterAdapter mShotFilterAdapter;
    private List<ShotFilterBean> mShotFilterBeanList;
    private int tmpPos;

    public ShotFilterDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Takes the first twelve Filters constants in declaration order, so an entry's list index
     * equals its constant's ordinal, and that index is the pos given to the listener. Each
     * newInstance call builds its own filter object. This needs at least twelve constants; with
     * fewer, the array access throws.
     */
    private void getShotFilterData() {
        Filters[] cameraFilters = Filters.values();
        mShotFilterBeanList.add(new ShotFilterBean("原图", R.drawable.aayuantu, cameraFilters[0].newInstance()));
        mShotFilterBeanList.add(new ShotFilterBean("滤镜1", R.drawable.filter_2, cameraFilters[1].newInstance()));
        mShotFilterBeanList.add(new ShotFilterBean("滤镜2", R.drawable.filter_3, cameraFilters[2].newInstance()));
        mShotFilterBeanList.add(new ShotFilterBean("滤镜3", R.drawable.filter_4, cameraFilters[3].newInstance()));
        mShotFilterBeanList.add(new ShotFilterBean("滤镜4", R.drawable.filter_5, cameraFilters[4].newInstance()));
        mShotFilterBeanList.add(new ShotFilterBean("滤镜5", R.drawable.filter_6, cameraFilters[5].newInstance()));
        mShotFilterBeanList.add(new ShotFilterBean("滤镜6", R.drawable.filter_7, cameraFilters[6].newInstance()));
        mShotFilterBeanList.add(new ShotFilterBean("滤镜7", R.drawable.filter_8, cameraFilters[7].newInstance()));
        mShotFilterBeanList.add(new ShotFilterBean("滤镜8", R.drawable.filter_9, cameraFilters[8].newInstance()));
        mShotFilterBeanList.add(new ShotFilterBean("滤镜9", R.drawable.filter_10, cameraFilters[9].newInstance()));
        mShotFilterBeanList.add(new ShotFilterBean("滤镜10", R.drawable.filter_11, cameraFilters[10].newInstance()));
        mShotFilterBeanList.add(new ShotFilterBean("滤镜11", R.drawable.filter_12, cameraFilters[11].newInstance()));

        mShotFilterAdapter.setList(mShotFilterBeanList);
    }

    @Override
    public boolean canceledOnTouchOutside() {
        // Returning true lets a tap outside the dialog close it.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_shot_filter;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View view) {
        mShotFilterBeanList = new ArrayList<>();
        mDataBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDataBinding.filterList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mShotFilterAdapter = new ShotFilterAdapter();
        mDataBinding.filterList.setAdapter(mShotFilterAdapter);
        mShotFilterAdapter.setOnItemClickListener(this);
        getShotFilterData();
    }

    /**
     * Uses mShotFilterAdapter, which initView creates, so it only works after initView has run.
     * With pos 0 the position is only recorded and no entry is flagged. Any other pos must be a
     * valid index, from 1 to 11.
     */
    public void setCurrentPos(int pos) {
        tmpPos = pos;
        if (pos != 0) {
            mShotFilterAdapter.getItem(pos).setSelected(true);
            mShotFilterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // tmpPos starts at 0, so the first click unflags entry 0. Example: with tmpPos 3, a tap on
        // 5 unflags 3, flags 5 and stores 5. Tapping the selected entry unflags and reflags it, so
        // it stays selected and the listener is still called.
        mShotFilterAdapter.getItem(tmpPos).setSelected(false);
        mShotFilterAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mShotFilterAdapter.notifyDataSetChanged();
        // Without a listener, the selection still changes on screen but nothing is reported.
        if (listener != null) {
            Filter filter = mShotFilterAdapter.getItem(position).getFilter();
            listener.selectFilter(filter, position);
        }
    }

    public void setListener(FilterSelectListener listener) {
        this.listener = listener;
    }

    public interface FilterSelectListener {
        void selectFilter(Filter filter, int pos);
    }
}
