/*
 * Picture-editing menu of seven buttons. Each button id maps to a type code from 1 to 7, and
 * jumpSelectPicture asks for a permission before opening SelectPictureActivity with that code
 * stored in its static selectPictureType. Only the type is written, so the static music and
 * transition positions keep any values set earlier by AlbumMakeFragment. The page has no data to
 * load, so initData is empty.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.activity.SelectPictureActivity;
import flc.ast.databinding.FragmentPictureEditBinding;

import hcsp.ognc.hang.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class PictureEditFragment extends BaseNoModelFragment<FragmentPictureEditBinding> {
    @Override
    public int onCreate() {
        return R.layout.fragment_picture_edit;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rootContainer);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.pictureEditFrame);
        mDataBinding.filterButton.setOnClickListener(this);
        mDataBinding.nineGridButton.setOnClickListener(this);
        mDataBinding.splitButton.setOnClickListener(this);
        mDataBinding.stickerButton.setOnClickListener(this);
        mDataBinding.paintBrushButton.setOnClickListener(this);
        mDataBinding.textButton.setOnClickListener(this);
        mDataBinding.tailorButton.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        // Each id maps to a fixed code: filter 1, sticker 2, text 3, paint brush 4, split 5,
        // nine-grid 6, tailor 7. An id that matches no case does nothing.
        switch (v.getId()) {
            case R.id.ivPictureEditFilter: {
                jumpSelectPicture(1);
            }
            break;
            case R.id.ivPictureEditSticker: {
                jumpSelectPicture(2);
            }
            break;
            case R.id.ivPictureEditText: {
                jumpSelectPicture(3);
            }
            break;
            case R.id.ivPictureEditPaintBrush: {
                jumpSelectPicture(4);
            }
            break;
            case R.id.ivPictureEditSplit: {
                jumpSelectPicture(5);
            }
            break;
            case R.id.ivPictureEditNineGrid: {
                jumpSelectPicture(6);
            }
            break;
            case R.id.ivPictureEditTailor: {
                jumpSelectPicture(7);
            }
            break;
        }
    }

    /**
     * The type is written only inside onGranted, just before startActivity, so a refused
     * permission leaves the static field and the screen unchanged.
     */
    private void jumpSelectPicture(int type) {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc("图片编辑功能，需获取手机相册中的图片进行编辑，需申请文件存储权限，是否申请权限？")
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        SelectPictureActivity.selectPictureType = type;
                        startActivity(SelectPictureActivity.class);
                    }
                })
                .request();
    }

    @Override
    public int getPageType() {
        return 2;
    }
}
