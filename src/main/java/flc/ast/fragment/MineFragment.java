/*
 * Personal-center page that inflates fragment_mine and registers itself as click listener on the
 * picture and video entries. onClickCallback then starts MyPictureActivity or MyVideoActivity
 * according to the clicked view's id.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.activity.MyPictureActivity;
import flc.ast.activity.MyVideoActivity;
import flc.ast.databinding.FragmentMineBinding;

import hcsp.ognc.hang.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

/**
 * Personal center: the edited pictures and the edited videos.
 */
public class MineFragment extends BaseNoModelFragment<FragmentMineBinding> {
    @Override
    public int onCreate() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.container);
        mDataBinding.tvMinePicture.setOnClickListener(this);
        mDataBinding.tvMineVideo.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        // The switch has no default, so clicks on any other view with this listener are ignored.
        switch (v.getId()) {
            case R.id.tvMinePicture:
                startActivity(MyPictureActivity.class);
                break;
            case R.id.tvMineVideo:
                startActivity(MyVideoActivity.class);
                break;
        }
    }

    @Override
    public int getPageType() {
        return 4;
    }
}
