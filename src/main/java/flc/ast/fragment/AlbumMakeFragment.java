/*
 * Album-making page with two four-column grids, one of music tracks and one of transition types,
 * plus three buttons. initView creates the lists and adapters and initData fills them, so initView
 * must come first. Each button press or grid tap first asks for a permission, and only onGranted
 * is overridden, so nothing runs here if it is refused. On grant, the code sets three static
 * fields on SelectPictureActivity before startActivity: type 8, a music position and a transition
 * position. The item a user picks is carried only by its grid position.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.photomovie.PhotoMovieFactory;

import flc.ast.activity.SelectPictureActivity;
import flc.ast.adapter.MusicAdapter;
import flc.ast.adapter.TransitionAdapter;
import flc.ast.bean.MusicBean;
import flc.ast.bean.TransitionBean;
import flc.ast.databinding.FragmentAlbumMakeBinding;

import hcsp.ognc.hang.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class AlbumMakeFragment extends BaseNoModelFragment<FragmentAlbumMakeBinding> {
    private MusicAdapter mMusicAdapter;
    private TransitionAdapter mTransitionAdapter;
    private List<MusicBean> mMusicBeanList;
    private List<TransitionBean> mTransitionBeanList;

    /**
     * The list order sets the positions that onItemClickCallback passes on, from 0 for the first
     * track to 3 for the last.
     */
    private void getMusicData() {
        mMusicBeanList.add(new MusicBean(R.drawable.music_pic_1, "欢快弦乐", R.raw.music_1));
        mMusicBeanList.add(new MusicBean(R.drawable.music_pic_2, "轻松小调", R.raw.music_2));
        mMusicBeanList.add(new MusicBean(R.drawable.music_pic_3, "安静温柔", R.raw.music_3));
        mMusicBeanList.add(new MusicBean(R.drawable.music_pic_4, "活泼夏日", R.raw.music_4));

        mMusicAdapter.setList(mMusicBeanList);
    }

    /**
     * Positions 0 to 3 follow this order. A tap on the third entry passes position 2, which pairs
     * with GRADIENT.
     */
    private void getTransitionData() {
        mTransitionBeanList.add(new TransitionBean(R.drawable.index_zy, "左右", PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS));
        mTransitionBeanList.add(new TransitionBean(R.drawable.index_sx, "上下", PhotoMovieFactory.PhotoMovieType.VERTICAL_TRANS));
        mTransitionBeanList.add(new TransitionBean(R.drawable.index_dj, "叠加", PhotoMovieFactory.PhotoMovieType.GRADIENT));
        mTransitionBeanList.add(new TransitionBean(R.drawable.index_jb, "渐变", PhotoMovieFactory.PhotoMovieType.THAW));

        mTransitionAdapter.setList(mTransitionBeanList);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_album_make;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rootContainer);
        mMusicBeanList = new ArrayList<>();
        mTransitionBeanList = new ArrayList<>();
        mDataBinding.musicButton.setOnClickListener(this);
        mDataBinding.transitionButton.setOnClickListener(this);
        mDataBinding.albumMakeFrame.setOnClickListener(this);
        // The grid has four columns and the four entries, so each list fills exactly one row.
        mDataBinding.musicList.setLayoutManager(new GridLayoutManager(mContext, 4));
        mMusicAdapter = new MusicAdapter();
        mDataBinding.musicList.setAdapter(mMusicAdapter);
        // Both adapters report taps to this fragment. onItemClickCallback tells them apart by
        // adapter type, not by view id.
        mMusicAdapter.setOnItemClickListener(this);
        mDataBinding.transitionList.setLayoutManager(new GridLayoutManager(mContext, 4));
        mTransitionAdapter = new TransitionAdapter();
        mDataBinding.transitionList.setAdapter(mTransitionAdapter);
        mTransitionAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getMusicData();
        getTransitionData();
    }

    @Override
    public void onClickCallback(View v) {
        // v is read later inside onGranted, so the view that was pressed decides the branch once
        // permission is given.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc("影集制作功能，需获取手机相册中的照片进行合成视频，需申请文件存储权限，是否申请权限？")
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // All three branches set type 8. They differ only in the two positions:
                        // the frame sets music 5, the music button sets 0 and 0, and the
                        // transition button sets transition 100. An id that matches no case starts
                        // nothing.
                        switch (v.getId()) {
                            case R.id.flAlbumMakeLmyy: {
                                SelectPictureActivity.selectPictureType = 8;
                                SelectPictureActivity.selectPictureMusicPos = 5;
                                SelectPictureActivity.selectPictureTransitionPos = 0;
                                startActivity(SelectPictureActivity.class);
                            }
                            break;
                            case R.id.ivAlbumMakeMusic: {
                                SelectPictureActivity.selectPictureType = 8;
                                SelectPictureActivity.selectPictureMusicPos = 0;
                                SelectPictureActivity.selectPictureTransitionPos = 0;
                                startActivity(SelectPictureActivity.class);
                            }
                            break;
                            case R.id.ivAlbumMakeTransition: {
                                SelectPictureActivity.selectPictureType = 8;
                                SelectPictureActivity.selectPictureMusicPos = 0;
                                SelectPictureActivity.selectPictureTransitionPos = 100;
                                startActivity(SelectPictureActivity.class);
                            }
                            break;
                        }
                    }
                })
                .request();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc("影集制作功能，需获取手机相册中的照片进行合成视频，需申请文件存储权限，是否申请权限？")
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // The tapped grid gets the position and the other field is reset to 0.
                        // Example: a tap on the second transition sets transitionPos 1 and
                        // musicPos 0. A tap on the fourth music track sets musicPos 3 and
                        // transitionPos 0.
                        if (adapter instanceof MusicAdapter) {
                            SelectPictureActivity.selectPictureType = 8;
                            SelectPictureActivity.selectPictureMusicPos = position;
                            SelectPictureActivity.selectPictureTransitionPos = 0;
                            startActivity(SelectPictureActivity.class);
                        } else if (adapter instanceof TransitionAdapter) {
                            SelectPictureActivity.selectPictureType = 8;
                            SelectPictureActivity.selectPictureMusicPos = 0;
                            SelectPictureActivity.selectPictureTransitionPos = position;
                            startActivity(SelectPictureActivity.class);
                        }
                    }
                })
                .request();
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
