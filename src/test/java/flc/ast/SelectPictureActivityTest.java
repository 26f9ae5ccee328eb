/*
 * Tests the picture picker opened from the home screen's picture and album tabs. picker seeds the
 * public Pictures directory with PNGs, taps a tool on the chosen tab and returns the picker that
 * starts. Single-pick tools must keep at most one item checked, refuse to confirm with none, and
 * pass the path to their editor through that editor's static field. The split tool's strip allows
 * two to nine pictures, and the album tool passes the list and default positions to
 * MusicAlbumActivity.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.MusicAlbumActivity;
import flc.ast.activity.PicFilterActivity;
import flc.ast.activity.PicNineGridActivity;
import flc.ast.activity.PicPaintBrushActivity;
import flc.ast.activity.PicSplitActivity;
import flc.ast.activity.PicStickerActivity;
import flc.ast.activity.PicTailorActivity;
import flc.ast.activity.PicTextActivity;
import flc.ast.activity.SelectPictureActivity;
import flc.ast.adapter.SelectPictureAdapter;

import hcsp.ognc.hang.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SelectPictureActivityTest extends AppTest {
    private static final int GRID = R.id.rvSelectPictureShow;
    private static final int STRIP = R.id.rvSelectPictureResult;

    private SelectPictureActivity picker(int tab, int toolId, int pictures) throws IOException {
        for (int i = 0; i < pictures; i++) {
            png(storage(Environment.DIRECTORY_PICTURES), "p" + i + ".png");
        }
        HomeActivity home = home(tab);
        home.findViewById(toolId).performClick();
        return open(SelectPictureActivity.class);
    }

    private String path(SelectPictureActivity picker, int position) {
        // Reads the path from the adapter's item, so expected paths follow the grid's own order
        // rather than the file names.
        return ((SelectPictureAdapter) ((RecyclerView) picker.findViewById(GRID)).getAdapter()).getItem(position).getPath();
    }

    private boolean checked(SelectPictureActivity picker, int position) {
        return item(picker, GRID, position).findViewById(R.id.ivSelectPictureSelector).isSelected();
    }

    /**
     * Confirm does not idle, so a toast or started activity is read straight after the click.
     */
    private void confirm(SelectPictureActivity picker) {
        picker.findViewById(R.id.ivSelectPictureConfirm).performClick();
    }

    @Test
    public void singlePickListsThePicturesAndOpensTheEditorWithThePath() throws IOException {
        SelectPictureActivity picker = picker(R.id.tvHomePicture, R.id.ivPictureEditFilter, 3);
        assertEquals(3, count(picker, GRID));
        assertEquals(View.GONE, picker.findViewById(R.id.llSelectPictureResult).getVisibility());
        confirm(picker);
        assertEquals("请先选择一张图片", toast());
        assertFalse(picker.isFinishing());
        // In single pick, tapping a second item moves the check: item 1 is cleared once item 2 is
        // tapped.
        tapItem(picker, GRID, 1);
        tapItem(picker, GRID, 2);
        assertFalse(checked(picker, 1));
        assertTrue(checked(picker, 2));
        confirm(picker);
        assertEquals(PicFilterActivity.class.getName(), started());
        assertEquals(path(picker, 2), PicFilterActivity.picFilterPath);
        // Once the editor is started, the picker finishes itself.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void eachSinglePickToolOpensItsEditor() throws IOException {
        int[] tools = {R.id.ivPictureEditSticker, R.id.ivPictureEditText, R.id.ivPictureEditPaintBrush,
                R.id.ivPictureEditNineGrid, R.id.ivPictureEditTailor};
        Class<?>[] editors = {PicStickerActivity.class, PicTextActivity.class, PicPaintBrushActivity.class,
                PicNineGridActivity.class, PicTailorActivity.class};
        // Each run writes p0.png again, so the folder keeps one picture and every editor's static
        // field must end with that same path.
        String path = null;
        for (int i = 0; i < tools.length; i++) {
            SelectPictureActivity picker = picker(R.id.tvHomePicture, tools[i], 1);
            tapItem(picker, GRID, 0);
            confirm(picker);
            assertEquals(editors[i].getName(), started());
            path = path(picker, 0);
        }
        // The fields are read after the loop, so each must still hold the value set during its own
        // run.
        String[] paths = {PicStickerActivity.picStickerPath, PicTextActivity.picTextPath,
                PicPaintBrushActivity.picPaintBrushPath, PicNineGridActivity.picNineGridPath, PicTailorActivity.picTailorPath};
        for (String set : paths) {
            assertEquals(path, set);
        }
    }

    @Test
    public void multiPickKeepsTwoToNinePicturesInTheStrip() throws IOException {
        // Ten pictures, one more than the strip can take.
        SelectPictureActivity picker = picker(R.id.tvHomePicture, R.id.ivPictureEditSplit, 10);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.llSelectPictureResult).getVisibility());
        tapItem(picker, GRID, 0);
        confirm(picker);
        // A single selection is refused because the minimum is two.
        assertEquals("最少选择两张图片", toast());
        // Items 0 to 8 fill the strip with nine; tapping item 9 as the tenth is refused with a
        // toast, the strip stays at nine and item 9 stays unchecked.
        for (int i = 1; i < 10; i++) {
            tapItem(picker, GRID, i);
        }
        assertEquals("最多选择9张图片", toast());
        assertEquals(9, count(picker, STRIP));
        assertFalse(checked(picker, 9));
        // Tapping the checked item 0 again unchecks it and drops it from the strip, leaving 8.
        tapItem(picker, GRID, 0);
        assertEquals(8, count(picker, STRIP));
        // The close button on the first strip entry, which is now item 1, removes it from the
        // strip and also unchecks it in the grid, leaving 7.
        item(picker, STRIP, 0).findViewById(R.id.ivResultPictureClose).performClick();
        idle();
        assertEquals(7, count(picker, STRIP));
        assertFalse(checked(picker, 1));
        confirm(picker);
        assertEquals(PicSplitActivity.class.getName(), started());
        List<String> expected = new ArrayList<>();
        for (int i = 2; i < 9; i++) {
            expected.add(path(picker, i));
        }
        // Items 2 to 8 remain, and they are passed in that order.
        assertEquals(expected, PicSplitActivity.picSplitList);
    }

    @Test
    public void albumPickOpensTheAlbumWithTheChosenMusic() throws IOException {
        SelectPictureActivity picker = picker(R.id.tvHomeAlbum, R.id.ivAlbumMakeTransition, 2);
        tapItem(picker, GRID, 0);
        tapItem(picker, GRID, 1);
        confirm(picker);
        assertEquals(MusicAlbumActivity.class.getName(), started());
        // The album gets both paths in tap order, music position 0, and transition position 100,
        // which opens its transition panel.
        assertEquals(List.of(path(picker, 0), path(picker, 1)), MusicAlbumActivity.musicAlbumList);
        assertEquals(0, MusicAlbumActivity.tmpMusicPos);
        assertEquals(100, MusicAlbumActivity.tmpTransitionPos);
    }
}
