/*
 * Shows the image file in seePhotoFile through Glide, with a back button that closes the activity;
 * the static file must be set before the activity starts because initView reads it once.
 */
package flc.ast.activity;

import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySeePhotoBinding;

import hcsp.ognc.hang.R;

import java.io.File;

public class SeePhotoActivity extends BaseAc<ActivitySeePhotoBinding> {

    public static File seePhotoFile;

    @Override
    public int onCreate() {
        return R.layout.activity_see_photo;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        Glide.with(mContext).load(seePhotoFile).into(mDataBinding.ivSeePhoto);
        mDataBinding.ivSeePhotoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }
}
