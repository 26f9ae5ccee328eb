/*
 * Video-tools page: initView sets up a four-column grid with HomeAdapter and makes the fragment
 * both click and item-click listener, and initData fills the grid with eight tools. Tapping a tool
 * asks for media access and, only once it is granted, writes the tool's homeType into the static
 * SelectVideoActivity.selectVideoType before starting that activity. Tapping the camera icon
 * starts ShotActivity directly, without a permission request.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.SelectVideoActivity;
import flc.ast.activity.ShotActivity;
import flc.ast.adapter.HomeAdapter;
import flc.ast.bean.HomeBean;
import flc.ast.databinding.FragmentVideoEditBinding;

import hcsp.ognc.hang.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Video tools page. Each tool opens video selection with its homeType as
 * SelectVideoActivity.selectVideoType; the camera entry opens the shooting screen.
 */
public class VideoEditFragment extends BaseNoModelFragment<FragmentVideoEditBinding> {
    private HomeAdapter mHomeAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_video_edit;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.container);
        mDataBinding.ivVideoEditShot.setOnClickListener(this);
        // Four columns lay the eight tools out as two rows of four.
        mDataBinding.rvVideoEdit.setLayoutManager(new GridLayoutManager(mContext, 4));
        mHomeAdapter = new HomeAdapter();
        mDataBinding.rvVideoEdit.setAdapter(mHomeAdapter);
        // The adapter's taps arrive in onItemClickCallback, which relies on mHomeAdapter having
        // been created here.
        mHomeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Type numbers are those of SelectVideoActivity: text 1, background 2, merge 3, speed 4,
        // sticker 5, filter 6, format 7, reverse 8.
        List<HomeBean> list = new ArrayList<>();
        list.add(new HomeBean(R.drawable.video_edit_text, "视频加字", 1));
        list.add(new HomeBean(R.drawable.video_edit_bg, "背景颜色", 2));
        list.add(new HomeBean(R.drawable.video_edit_merge, "视频拼接", 3));
        list.add(new HomeBean(R.drawable.video_edit_speed, "视频变速", 4));
        list.add(new HomeBean(R.drawable.video_edit_sticker, "视频贴纸", 5));
        list.add(new HomeBean(R.drawable.video_edit_filter, "视频滤镜", 6));
        list.add(new HomeBean(R.drawable.video_edit_format, "格式转换", 7));
        list.add(new HomeBean(R.drawable.video_edit_reverse, "视频倒放", 8));
        // List order is the grid order, so position 0 carries type 1 and position 7 type 8.
        mHomeAdapter.setList(list);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivVideoEditShot) {
            startActivity(ShotActivity.class);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The type is read before the permission request so the callback uses the tapped item's
        // value.
        int type = mHomeAdapter.getItem(position).getHomeType();
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc("视频编辑功能，需获取手机相册中的视频进行编辑，需申请文件存储权限，是否申请权限？")
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // The static field must be set before startActivity so the picker sees
                        // this tool's type. If permission is refused, the field keeps its previous
                        // value and nothing starts.
                        SelectVideoActivity.selectVideoType = type;
                        startActivity(SelectVideoActivity.class);
                    }
                })
                .request();
    }

    @Override
    public int getPageType() {
        return 1;
    }
}
