/*
 * Builds a music photo album, a slideshow video made from the image paths in musicAlbumList, and
 * lets the user pick its background track, transition style and colour filter before saving it as
 * an MP4. A PhotoMoviePresenter does the rendering into the layout's GLTextureView and reports
 * photo loading back through the IPhotoMovieView callbacks. The static tmpMusicPos and
 * tmpTransitionPos choose the starting track and transition, with 100 treated as the first
 * transition. Each list click moves the selection flag in its adapter and pushes the new choice to
 * the presenter. The confirm button saves the video and copies it to the app's video folder.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.photomovie.PhotoMovieFactory;
import com.stark.photomovie.render.GLMovieRenderer;
import com.stark.photomovie.render.GLTextureView;
import com.stark.pmu.IPhotoMovieView;
import com.stark.pmu.PhotoMoviePresenter;
import com.stark.pmu.bean.FilterItem;
import com.stark.pmu.bean.FilterType;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumFilterAdapter;
import flc.ast.adapter.MusicAlbumMusicAdapter;
import flc.ast.adapter.TransitionAdapter;
import flc.ast.bean.MusicBean;
import flc.ast.bean.TransitionBean;
import flc.ast.databinding.ActivityMusicAlbumBinding;
import flc.ast.dialog.SuccessDialog;

import hcsp.ognc.hang.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Implements IPhotoMovieView so the presenter can get the texture view to draw on and can report
 * photo preparation progress and errors.
 */
public class MusicAlbumActivity extends BaseAc<ActivityMusicAlbumBinding> implements IPhotoMovieView {
    /**
     * Backing lists for the three option panels, created empty in initView and filled once in
     * initData.
     */
    private List<MusicBean> mMusicBeanList;
    private List<TransitionBean> mTransitionBeanList;
    private List<FilterItem> mFilterBeanList;
    private MusicAlbumMusicAdapter mMusicAdapter;
    private TransitionAdapter mTransitionAdapter;
    private AlbumFilterAdapter mAlbumFilterAdapter;
    /**
     * Owns playback, music, transition type, rendering and saving; created in initView only if
     * still null and cleared in onDestroy.
     */
    private PhotoMoviePresenter mMoviePresenter;
    /**
     * Index of the selected filter, starting at 0 by default because getFilterData marks no filter
     * as selected.
     */
    private int tmpFilterPos;

    /**
     * Fills the twelve built-in tracks, each holding a cover drawable, a label and a raw resource
     * id, then marks the current track and hands the list to the adapter.
     */
    private void getMusicData() {
        mMusicBeanList.add(new MusicBean(R.drawable.music_pic_1, "欢快弦乐", R.raw.music_1));
        mMusicBeanList.add(new MusicBean(R.drawable.music_pic_2, "轻松小调", R.raw.music_2));
        mMusicBeanList.add(new MusicBean(R.drawable.music_pic_3, "安静温柔", R.raw.music_3));
        mMusicBeanList.add(new MusicBean(R.drawable.music_pic_4, "活泼夏日", R.raw.music_4));
        mMusicBeanList.add(new MusicBean(R.drawable.music_pic_5, "动感节奏", R.raw.music_5));
        mMusicBeanList.add(new MusicBean(R.drawable.music_pic_6, "浪漫雨夜", R.raw.music_6));
        mMusicBeanList.add(new MusicBean(R.drawable.music_pic_7, "悠闲假期", R.raw.music_7));
        mMusicBeanList.add(new MusicBean(R.drawable.music_pic_8, "清晨之光", R.raw.music_8));
        mMusicBeanList.add(new MusicBean(R.drawable.music_pic_9, "趣味小调", R.raw.music_9));
        mMusicBeanList.add(new MusicBean(R.drawable.music_pic_10, "抒情浪漫", R.raw.music_10));
        mMusicBeanList.add(new MusicBean(R.drawable.music_pic_11, "舞动奇迹", R.raw.music_11));
        mMusicBeanList.add(new MusicBean(R.drawable.music_pic_12, "小清新", R.raw.music_12));

        // tmpMusicPos must lie in 0..11 here, or get throws IndexOutOfBoundsException.
        mMusicBeanList.get(tmpMusicPos).setSelected(true);
        mDataBinding.rvMusicAlbumMusic.scrollToPosition(tmpMusicPos);
        mMusicAdapter.setList(mMusicBeanList);
    }

    private void getTransitionData() {
        mTransitionBeanList.add(new TransitionBean(R.drawable.index_zy, "左右", PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS));
        mTransitionBeanList.add(new TransitionBean(R.drawable.index_sx, "上下", PhotoMovieFactory.PhotoMovieType.VERTICAL_TRANS));
        mTransitionBeanList.add(new TransitionBean(R.drawable.index_dj, "叠加", PhotoMovieFactory.PhotoMovieType.GRADIENT));
        mTransitionBeanList.add(new TransitionBean(R.drawable.index_jb, "渐变", PhotoMovieFactory.PhotoMovieType.THAW));

        // A position of 100 falls back to the first transition
        if (tmpTransitionPos == 100) {
            mTransitionBeanList.get(0).setSelected(true);
        } else {
            // Any value other than 100 must lie in 0..3, the four transitions added above.
            mTransitionBeanList.get(tmpTransitionPos).setSelected(true);
        }

        mTransitionAdapter.setList(mTransitionBeanList);
    }

    /**
     * Adds the ten filters in display order; position 0 is FilterType.NONE, which matches the
     * default tmpFilterPos of 0.
     */
    private void getFilterData() {
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_default, "原图", FilterType.NONE));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_gray, "黑白", FilterType.GRAY));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_snow, "下雪", FilterType.SNOW));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_kuwahara, "水彩", FilterType.KUWAHARA));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_l1, "复古", FilterType.LUT1));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_l2, "油墨", FilterType.LUT2));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_cameo, "石雕", FilterType.CAMEO));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_l3, "浓烈", FilterType.LUT3));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_l5, "淡雅", FilterType.LUT5));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_l4, "减色", FilterType.LUT4));

        mAlbumFilterAdapter.setList(mFilterBeanList);
    }

    /**
     * Resets all three tab icons and hides all three lists, so a tab handler only has to turn on
     * its own pair.
     */
    private void initControl() {
        mDataBinding.ivMusicAlbumMusic.setSelected(false);
        mDataBinding.ivMusicAlbumTransition.setSelected(false);
        mDataBinding.ivMusicAlbumFilter.setSelected(false);

        mDataBinding.rvMusicAlbumMusic.setVisibility(View.GONE);
        mDataBinding.rvMusicAlbumTransition.setVisibility(View.GONE);
        mDataBinding.rvMusicAlbumFilter.setVisibility(View.GONE);
    }

    /**
     * Switches the preview's soundtrack behind a loading dialog and ignores a null Uri.
     */
    private void setMusic(Uri audioUri) {
        if (audioUri == null) return;

        showDialog(getString(R.string.loading));

        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // The presenter's music is set inside doBackground, and emitting true is what lets
                // accept run afterwards.
                mMoviePresenter.setMusic(audioUri);
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean success) {
                // After the track change, reapplies the presenter's current movie type and closes
                // the loading dialog.
                mMoviePresenter.setMovieType(mMoviePresenter.movieType);
                dismissDialog();
            }
        });
    }

    /**
     * Image paths for the album, read once in initData and passed to the presenter unchanged.
     */
    public static List<String> musicAlbumList;

    /**
     * Index into the twelve tracks; it is kept after a music click, so it lasts beyond this
     * screen.
     */
    public static int tmpMusicPos;

    /**
     * Index into the four transitions, or 100, which every reader treats as index 0.
     */
    public static int tmpTransitionPos;

    @NonNull
    @Override
    public GLTextureView getGLTextureView() {
        // The presenter draws the movie into this view from the layout.
        return mDataBinding.glTextureView;
    }

    @Override
    public void initView() {
        // The presenter is reused if it already exists, but attach runs on every call.
        getStartEvent1(mDataBinding.container);

        mMusicBeanList = new ArrayList<>();
        mTransitionBeanList = new ArrayList<>();
        mFilterBeanList = new ArrayList<>();

        if (mMoviePresenter == null) {
            mMoviePresenter = new PhotoMoviePresenter(mContext, this);
        }
        mMoviePresenter.attach(this);

        mDataBinding.ivMusicAlbumBack.setOnClickListener(this);
        mDataBinding.ivMusicAlbumConfirm.setOnClickListener(this);
        mDataBinding.ivMusicAlbumMusic.setOnClickListener(this);
        mDataBinding.ivMusicAlbumTransition.setOnClickListener(this);
        mDataBinding.ivMusicAlbumFilter.setOnClickListener(this);

        // Each list gets its own adapter, with item clicks sent to this activity; music and
        // filters scroll sideways and the four transitions sit in a single grid row.
        mDataBinding.rvMusicAlbumMusic.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mMusicAdapter = new MusicAlbumMusicAdapter();
        mDataBinding.rvMusicAlbumMusic.setAdapter(mMusicAdapter);
        mMusicAdapter.setOnItemClickListener(this);

        mDataBinding.rvMusicAlbumTransition.setLayoutManager(new GridLayoutManager(mContext, 4));
        mTransitionAdapter = new TransitionAdapter();
        mDataBinding.rvMusicAlbumTransition.setAdapter(mTransitionAdapter);
        mTransitionAdapter.setOnItemClickListener(this);

        mDataBinding.rvMusicAlbumFilter.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mAlbumFilterAdapter = new AlbumFilterAdapter();
        mDataBinding.rvMusicAlbumFilter.setAdapter(mAlbumFilterAdapter);
        mAlbumFilterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Depends on the adapters built in initView, and the lists must be filled before the
        // getItem calls below.
        getMusicData();
        getTransitionData();
        getFilterData();

        // Only a position of 0 opens the music panel; any other value, 100 included, opens the
        // transition panel.
        if (tmpTransitionPos == 0) {
            mDataBinding.ivMusicAlbumMusic.performClick();
        } else {
            mDataBinding.ivMusicAlbumTransition.performClick();
        }

        // For example, tmpTransitionPos 100 gives item 0's HORIZONTAL_TRANS, and 2 gives GRADIENT.
        if (tmpTransitionPos == 100) {
            mMoviePresenter.setMovieType(mTransitionAdapter.getItem(0).getType());
        } else {
            mMoviePresenter.setMovieType(mTransitionAdapter.getItem(tmpTransitionPos).getType());
        }

        mMoviePresenter.setMusic(Uri.parse(new StringBuilder("android.resource://").append(getPackageName()).append("/")
                .append(mMusicAdapter.getItem(tmpMusicPos).getMusicUrl()).toString()));

        // Images are handed over last, after the movie type and music are set.
        mMoviePresenter.setImages(musicAlbumList);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_music_album;
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // The confirm button reaches this handler through the default branch of onClick, which
            // passes the view to super.onClick.
            case R.id.ivMusicAlbumConfirm:
                mMoviePresenter.saveVideo(new PhotoMoviePresenter.SaveListener() {
                    @Override
                    public void onProgress(int progress) {
                        // The dialog text is rebuilt on each progress step, so progress 40 shows
                        // the label followed by 40%.
                        showDialog("音乐相册制作" + progress + "%");
                    }

                    @Override
                    public void onComplete(boolean success, String s) {
                        dismissDialog();
                        if (success) {
                            // The presenter's output file at s is copied to a new path under
                            // /appVideo with an .mp4 extension; if the copy fails the user sees a
                            // toast and no success dialog.
                            if (!FileUtils.copy(s, FileUtil.generateFilePath("/appVideo", ".mp4"))) {
                                ToastUtils.showShort(R.string.save_failed);
                                return;
                            }
                            SuccessDialog successDialog = new SuccessDialog(mContext);
                            successDialog.show();
                            successDialog.setContent("已保存至个人中心-编辑的视频");
                        } else {
                           // When saving fails, preview playback starts again instead of showing
                           // an error.
                           mMoviePresenter.restartPlay();
                        }
                    }

                    @Override
                    public void onStart() {
                        showDialog("音乐相册制作0%");
                    }
                });
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivMusicAlbumBack:
                finish();
                break;
            case R.id.ivMusicAlbumMusic:
                // Each tab clears the others first, so only one list is shown and only one icon is
                // selected at a time.
                initControl();
                mDataBinding.ivMusicAlbumMusic.setSelected(true);
                mDataBinding.rvMusicAlbumMusic.setVisibility(View.VISIBLE);
                break;
            case R.id.ivMusicAlbumTransition:
                initControl();
                mDataBinding.ivMusicAlbumTransition.setSelected(true);
                mDataBinding.rvMusicAlbumTransition.setVisibility(View.VISIBLE);
                break;
            case R.id.ivMusicAlbumFilter:
                initControl();
                mDataBinding.ivMusicAlbumFilter.setSelected(true);
                mDataBinding.rvMusicAlbumFilter.setVisibility(View.VISIBLE);
                break;
            default:
                // Views not handled here, the confirm button among them, go to the base class.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the presenter reference after the base teardown, then deletes the presenter's
        // working video folder under the app's internal files path.
        mMoviePresenter = null;
        FileUtils.delete(PathUtils.getInternalAppFilesPath() + "/work/video");
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
        // Each branch clears the old selection flag, sets the new one, saves the index and
        // refreshes the whole list before applying the choice.
        if (adapter instanceof MusicAlbumMusicAdapter) {
            MusicAlbumMusicAdapter musicAdapter = (MusicAlbumMusicAdapter) adapter;
            musicAdapter.getItem(tmpMusicPos).setSelected(false);
            musicAdapter.getItem(position).setSelected(true);
            tmpMusicPos = position;
            musicAdapter.notifyDataSetChanged();
            // The preview switches to the picked track through setMusic, which runs behind a
            // loading dialog.
            setMusic(Uri.parse("android.resource://" + getPackageName() + "/" + musicAdapter.getItem(tmpMusicPos).getMusicUrl()));
        } else if (adapter instanceof TransitionAdapter) {
            TransitionAdapter transitionAdapter = (TransitionAdapter) adapter;
            // 100 is turned into 0 first, because getItem(100) would be out of range and item 0 is
            // the one getTransitionData marked for 100.
            if (tmpTransitionPos == 100) {
                tmpTransitionPos = 0;
            }
            transitionAdapter.getItem(tmpTransitionPos).setSelected(false);
            transitionAdapter.getItem(position).setSelected(true);
            tmpTransitionPos = position;
            transitionAdapter.notifyDataSetChanged();
            // A transition change goes to the presenter directly, with no dialog or background
            // step.
            mMoviePresenter.setMovieType(transitionAdapter.getItem(position).getType());
        } else if (adapter instanceof AlbumFilterAdapter) {
            AlbumFilterAdapter filterAdapter = (AlbumFilterAdapter) adapter;
            // The first filter click clears item 0, which does no harm because no filter starts
            // out selected.
            filterAdapter.getItem(tmpFilterPos).setSelected(false);
            filterAdapter.getItem(position).setSelected(true);
            tmpFilterPos = position;
            filterAdapter.notifyDataSetChanged();
            FilterItem item = filterAdapter.getItem(position);
            if (item != null) {
                // The new filter is applied only when the presenter already has a renderer;
                // otherwise the click changes only the highlighted item.
                GLMovieRenderer movieRenderer = mMoviePresenter.movieRenderer;
                if (movieRenderer != null) {
                    movieRenderer.setMovieFilter(item.initFilter());
                }
            }
        }
    }

    @Override
    public void onPreparedError() {
        // A failed photo preparation only closes the loading dialog, with no message shown.
        dismissDialog();
    }

    @Override
    public void onPreparingPhoto(float progress) {
        // Called with progress while photos load; the progress value is ignored and the same
        // loading text is shown each time.
        showDialog("加载图片中...");
    }

    @Override
    public void onPreparedPhoto(int current, int total) {
        // Closes the loading dialog after each prepared photo; current and total are not used.
        dismissDialog();
    }
}
