package flc.ast;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.AlbumMakeFragment;
import flc.ast.fragment.MineFragment;
import flc.ast.fragment.PictureEditFragment;
import flc.ast.fragment.VideoEditFragment;

import hcsp.ognc.hang.R;

import java.util.List;

/**
 * The launcher: a bottom tab bar over the four pages, in page order 1 to 4. All four fragments are
 * added at start (or taken back from the fragment manager when the screen is recreated) and a tab
 * only shows its own and hides the others.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    private final Fragment[] mFragments = {new VideoEditFragment(), new PictureEditFragment(),
            new AlbumMakeFragment(), new MineFragment()};
    private TextView[] mTabs;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mTabs = new TextView[]{mDataBinding.tvHomeVideo, mDataBinding.tvHomePicture,
                mDataBinding.tvHomeAlbum, mDataBinding.tvHomeMine};
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            mTabs[i].setOnClickListener(this);
            // A recreated screen (e.g. after a rotation) gets its four pages back from the manager.
            if (restored.size() == mFragments.length) {
                mFragments[i] = restored.get(i);
            } else {
                transaction.add(R.id.flHomeContent, mFragments[i]);
            }
        }
        transaction.commitNow();
        showTab(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == v) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            mTabs[i].setSelected(i == index);
            if (i == index) {
                transaction.show(mFragments[i]);
            } else {
                transaction.hide(mFragments[i]);
            }
        }
        transaction.commitNow();
    }
}
