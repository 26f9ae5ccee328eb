/*
 * Tests the screen that lists pictures from the appPicture folder in the app's files directory,
 * reached from the home screen's mine tab. Each test seeds that folder with PNGs through mine,
 * opens the screen and then drives it by taps. The tests cover the empty state, opening one
 * picture full screen, select mode with select-all toggling, deleting the selected files, and
 * copying them to the public Pictures directory. Taps on plain views go through tap, which calls
 * idle before the assertions read the screen.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import flc.ast.activity.MyPictureActivity;
import flc.ast.activity.SeePhotoActivity;

import hcsp.ognc.hang.R;

import java.io.File;
import java.io.IOException;

import org.junit.Test;

public class MyPictureActivityTest extends AppTest {
    /**
     * Id of the recycler view that lists the pictures.
     */
    private static final int LIST = R.id.rvMyPicture;

    private File folder() {
        return new File(app.getFilesDir(), "appPicture");
    }

    private MyPictureActivity mine(int pictures) throws IOException {
        for (int i = 0; i < pictures; i++) {
            // With zero pictures nothing is written here, so the mkdirs below is what leaves an
            // existing but empty folder for the screen to read.
            png(folder(), "w" + i + ".png");
        }
        folder().mkdirs();
        // Opens the home screen on the mine tab, taps its picture entry and returns the activity
        // that starts.
        return tapOpen(home(R.id.tvHomeMine), R.id.tvMinePicture, MyPictureActivity.class);
    }

    private void tap(MyPictureActivity mine, int viewId) {
        mine.findViewById(viewId).performClick();
        idle();
    }

    private boolean selected(MyPictureActivity mine, int position) {
        // An item counts as selected when its selector image is in the selected state.
        return item(mine, LIST, position).findViewById(R.id.ivSelectPictureSelector).isSelected();
    }

    private String label(MyPictureActivity mine) {
        return ((TextView) mine.findViewById(R.id.tvMyPictureSelectAll)).getText().toString();
    }

    @Test
    public void anEmptyFolderShowsTheNoDataView() throws IOException {
        MyPictureActivity mine = mine(0);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.flNoData).getVisibility());
        assertEquals(View.GONE, mine.findViewById(LIST).getVisibility());
        // With nothing listed, select mode is refused with a toast and the bottom action bar stays
        // hidden.
        tap(mine, R.id.ivMyPictureSelect);
        assertEquals("暂无内容进行选择", toast());
        assertEquals(View.GONE, mine.findViewById(R.id.llMyPictureBottom).getVisibility());
    }

    @Test
    public void listsThePicturesAndATapShowsOneFullScreen() throws IOException {
        MyPictureActivity mine = mine(2);
        assertEquals(View.GONE, mine.findViewById(R.id.flNoData).getVisibility());
        assertEquals(2, count(mine, LIST));
        // The selector is hidden outside select mode.
        assertEquals(View.GONE, item(mine, LIST, 0).findViewById(R.id.ivSelectPictureSelector).getVisibility());
        tapItem(mine, LIST, 1);
        SeePhotoActivity see = open(SeePhotoActivity.class);
        // The viewer receives its file through the static seePhotoFile, so only the folder is
        // checked, not which of the two files was tapped.
        assertEquals(folder(), SeePhotoActivity.seePhotoFile.getParentFile());
        assertTrue(((ImageView) see.findViewById(R.id.ivSeePhoto)).getDrawable() != null);
        see.findViewById(R.id.ivSeePhotoBack).performClick();
        assertTrue(see.isFinishing());
    }

    @Test
    public void selectModeSelectsAllAndCancelsAll() throws IOException {
        MyPictureActivity mine = mine(3);
        tap(mine, R.id.ivMyPictureSelect);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.llMyPictureBottom).getVisibility());
        // In select mode the select icon is drawn from aaqx; leaving select mode switches it back
        // to aaxz, as checked at the end.
        assertEquals(R.drawable.aaqx, shadowOf(((ImageView) mine.findViewById(R.id.ivMyPictureSelect)).getDrawable()).getCreatedFromResId());
        tapItem(mine, LIST, 0);
        tapItem(mine, LIST, 1);
        // The label flips only when every item is selected: with two of three it still offers
        // select-all, and the third tap turns it into cancel-all.
        assertEquals("全选", label(mine));
        tapItem(mine, LIST, 2);
        assertEquals("取消全选", label(mine));
        // Tapping the label while all are selected clears every selection; tapping it again
        // selects all three.
        tap(mine, R.id.tvMyPictureSelectAll);
        assertEquals("全选", label(mine));
        assertFalse(selected(mine, 0) || selected(mine, 1) || selected(mine, 2));
        tap(mine, R.id.tvMyPictureSelectAll);
        assertEquals("取消全选", label(mine));
        assertTrue(selected(mine, 0) && selected(mine, 1) && selected(mine, 2));
        tap(mine, R.id.ivMyPictureSelect);
        assertEquals(View.GONE, mine.findViewById(R.id.llMyPictureBottom).getVisibility());
        assertEquals(R.drawable.aaxz, shadowOf(((ImageView) mine.findViewById(R.id.ivMyPictureSelect)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void deleteRemovesTheSelectedFilesFromDiskAndList() throws IOException {
        MyPictureActivity mine = mine(3);
        tap(mine, R.id.ivMyPictureSelect);
        // Deleting with nothing selected is refused with a toast, and all three files stay on
        // disk.
        tap(mine, R.id.tvMyPictureDelete);
        assertEquals("请先选择要删除的内容", toast());
        assertEquals(3, folder().list().length);
        tapItem(mine, LIST, 0);
        tapItem(mine, LIST, 1);
        tap(mine, R.id.tvMyPictureDelete);
        assertEquals("删除成功", toast());
        // Deleting two of the three leaves one entry, both in the list and in the folder.
        assertEquals(1, count(mine, LIST));
        assertEquals(1, folder().list().length);
        tapItem(mine, LIST, 0);
        tap(mine, R.id.tvMyPictureDelete);
        // Deleting the last file brings back the no-data view and hides the bottom bar.
        assertEquals(0, folder().list().length);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.flNoData).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.llMyPictureBottom).getVisibility());
    }

    @Test
    public void downloadCopiesTheSelectedToTheGallery() throws IOException {
        MyPictureActivity mine = mine(2);
        tap(mine, R.id.ivMyPictureSelect);
        tap(mine, R.id.tvMyPictureDownload);
        assertEquals("请先选择要下载的内容", toast());
        tapItem(mine, LIST, 1);
        File gallery = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Folders with the pictures' names, not empty, stand in the gallery: no copy can replace them.
        for (String name : folder().list()) {
            // mkdirs creates both the name folder and x inside it, so the name is taken by a
            // directory that is not empty.
            assertTrue(new File(gallery, name + "/x").mkdirs());
        }
        tap(mine, R.id.tvMyPictureDownload);
        // While the names are blocked, the copy fails and a failure toast is shown.
        assertEquals("保存失败", toast());
        for (String name : folder().list()) {
            // File.delete removes only empty directories, so the inner x goes first and then its
            // parent.
            assertTrue(new File(gallery, name + "/x").delete() && new File(gallery, name).delete());
        }
        tap(mine, R.id.tvMyPictureDownload);
        assertEquals("已保存到相册", toast());
        // Only item 1 was selected, so the gallery holds one file, and its name must match a file
        // in the app's folder.
        assertEquals(1, gallery.list().length);
        assertTrue(new File(folder(), gallery.list()[0]).exists());
    }
}
