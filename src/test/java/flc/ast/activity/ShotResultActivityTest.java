/*
 * Tests the shot result screen, which gets a photo bitmap or a video path through static fields
 * and saves it to phone storage. PhoneMediaStore is registered as the media store provider: each
 * inserted row becomes a file under external storage with a Robolectric output stream, and query
 * maps the row id back to that file's path. FullMediaStore refuses every insert, so a photo save
 * fails. The video save is made to fail instead by a non-empty folder that blocks the copy in
 * Movies. confirm and refused poll the main looper up to 100 times, 50 ms apart, for the success
 * dialog or the failure toast.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.blankj.utilcode.util.Utils;

import flc.ast.dialog.SuccessDialog;

import hcsp.ognc.hang.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stark.common.basic.utils.FileUtil;

@RunWith(RobolectricTestRunner.class)
public class ShotResultActivityTest {

    /** The phone's media store as far as saving a picture uses it: rows are files under external storage. */
    public static class PhoneMediaStore extends ContentProvider {
        /**
         * A file's index in this list is its row id; entries are only appended, so earlier ids
         * stay valid.
         */
        private final List<File> mFiles = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The path is the external storage root plus RELATIVE_PATH, a slash and DISPLAY_NAME;
            // for example DCIM/<package>/<name> puts the file in the folder the photo test lists.
            File file = new File(Environment.getExternalStorageDirectory(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)
                    + "/" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            file.getParentFile().mkdirs();
            mFiles.add(file);
            // The first insert gets id 0, the second id 1, matching their list indices.
            Uri row = ContentUris.withAppendedId(uri, mFiles.size() - 1);
            try {
                // Registering the stream means that opening an output stream on this row through
                // the shadow resolver writes straight into the file.
                shadowOf(getContext().getContentResolver()).registerOutputStream(row, new FileOutputStream(file));
            } catch (IOException e) {
                // FileOutputStream signals a path it cannot open with FileNotFoundException, an
                // IOException; that is rethrown unchecked because insert cannot throw checked
                // exceptions.
                throw new IllegalStateException(e);
            }
            return row;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            // Ignores projection, selection and order; it returns one row holding the file path in
            // the DATA column.
            cursor.addRow(new Object[]{mFiles.get((int) ContentUris.parseId(uri)).getPath()});
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one row changed without storing the values.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /** A media store that takes no new row, as when the phone's storage is full. */
    public static class FullMediaStore extends PhoneMediaStore {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // A null row is how insert reports that nothing was stored.
            return null;
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Storage is marked mounted so the external storage paths the tests use count as
        // available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Taps confirm and waits for the save, done off the main thread, to show its dialog. */
    private Dialog confirm(ShotResultActivity activity) throws InterruptedException {
        activity.findViewById(R.id.ivShotResultConfirm).performClick();
        // Up to 100 rounds of 50 ms, about five seconds; each round sleeps first so the background
        // save can finish, then idles the main looper to run its result.
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof SuccessDialog); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The success dialog must carry the saved-to-phone text, not the text shown for edited
        // pictures.
        assertEquals("已保存至手机", ((TextView) dialog.findViewById(R.id.tvSuccessContent)).getText().toString());
        return dialog;
    }

    @Test
    public void photoIsSavedIntoTheAppFolderOfDcim() throws Exception {
        Robolectric.setupContentProvider(PhoneMediaStore.class, MediaStore.AUTHORITY);
        Bitmap photo = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // A null path with a bitmap puts the screen in photo mode, so the play button stays
        // hidden.
        ShotResultActivity.shotResultPath = null;
        ShotResultActivity.shotResultBitmap = photo;
        ShotResultActivity activity = Robolectric.buildActivity(ShotResultActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.ivShotResultPlay).getVisibility());

        confirm(activity);
        // The save must produce exactly one file in DCIM/<package>, and its decoded width of 32
        // shows it is the photo.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/" + activity.getPackageName()).listFiles();
        assertEquals(1, saved.length);
        assertEquals(32, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
    }

    @Test
    public void aSaveThatFailsIsReportedForPhotoAndVideo() throws Exception {
        Robolectric.setupContentProvider(FullMediaStore.class, MediaStore.AUTHORITY);
        ShotResultActivity.shotResultPath = null;
        ShotResultActivity.shotResultBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        refused(Robolectric.buildActivity(ShotResultActivity.class).setup().get());
        // The path is made to exist below, so only the copy into Movies can fail.
        ShotResultActivity.shotResultPath = FileUtil.generateFilePath("/work/video", ".mp4");
        // An empty file is enough here, since the failure comes from the target folder, not the
        // video's content.
        assertTrue(new File(ShotResultActivity.shotResultPath).createNewFile());
        // A folder with the video's name, not empty, stands in Movies: the copy cannot replace it.
        String name = new File(ShotResultActivity.shotResultPath).getName();
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), name + "/x").mkdirs());
        refused(Robolectric.buildActivity(ShotResultActivity.class).setup().get());
    }

    /** Taps confirm and waits for the failure toast, with no success dialog and no dialog left showing. */
    private static void refused(ShotResultActivity activity) throws InterruptedException {
        ShadowToast.reset();
        activity.findViewById(R.id.ivShotResultConfirm).performClick();
        // Same polling as confirm, ending on the first toast.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("保存失败", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        // Passes only when the latest dialog is not a SuccessDialog and is not showing.
        assertFalse(ShadowDialog.getLatestDialog() instanceof SuccessDialog || ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void videoShowsMinutesAndSecondsAndIsCopiedToTheMoviesFolder() throws Exception {
        String video = FileUtil.generateFilePath("/work/video", ".mp4");
        // Needs ffmpeg on the PATH; it writes a one-second 64x48 test clip to the video path, and
        // exit code 0 is asserted below.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=size=64x48:rate=10:duration=1", "-pix_fmt", "yuv420p", video).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        ShotResultActivity.shotResultPath = video;
        ShotResultActivity activity = Robolectric.buildActivity(ShotResultActivity.class).setup().get();
        VideoView videoView = activity.findViewById(R.id.videoShotResult);
        assertEquals(View.VISIBLE, videoView.getVisibility());

        // The shadow player reports a duration of 65000 ms: 65 seconds is 1 minute 5 seconds, so
        // the label must read 01:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(65000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(video);
        player.prepare();
        // The video view does not prepare on its own here, so the screen's own prepared listener
        // is called with the prepared player.
        shadowOf(videoView).getOnPreparedListener().onPrepared(player);
        assertEquals("01:05", ((TextView) activity.findViewById(R.id.tvShotResultDuration)).getText().toString());

        confirm(activity);
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), new File(video).getName());
        assertTrue(copy.exists());
        // Equal length shows the copy in Movies is complete, not just created.
        assertEquals(new File(video).length(), copy.length());
    }
}
