/*
 * Base class for Robolectric screen tests that act like a user. Before each test it sets up the
 * application, initialises Utils, marks external storage mounted and grants the image and video
 * media permissions. Helpers open HomeActivity on a tab, tap views, take the next started intent
 * and build the activity it names, reach RecyclerView rows, read the latest toast and write small
 * PNG files into shared storage.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** What every screen test does the way a user would: start the app, tap, read the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public abstract class AppTest {
    protected Application app;

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // These permissions are granted for every test, so a test that checks refusal must deny
        // them again itself.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    /** The launcher, on the tab with this id. */
    protected HomeActivity home(int tabId) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The click switches tabs, and idle then lets the new page finish its posted work before
        // the test reads it.
        home.findViewById(tabId).performClick();
        idle();
        return home;
    }

    /** Taps the view and opens the activity it starts, which must be of the given class. */
    protected <T extends Activity> T tapOpen(Activity from, int viewId, Class<T> cls) {
        from.findViewById(viewId).performClick();
        return open(cls);
    }

    protected <T extends Activity> T open(Class<T> cls) {
        // Each call takes the next queued start off the shadow, so one tap must be matched by one
        // open or started. With none queued, intent is null and this throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    protected String started() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Lets background work finish and the main thread run what it posted (and lay out). */
    protected void idle() {
        // Five rounds, each a 30 ms real sleep for background threads and 100 ms of main-looper
        // time, so about 150 ms of wall time and 500 ms of looper time in all.
        for (int i = 0; i < 5; i++) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    protected View item(Activity activity, int listId, int position) {
        idle();
        RecyclerView list = activity.findViewById(listId);
        // Only laid-out rows have holders, so a position off screen gives null here and a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected void tapItem(Activity activity, int listId, int position) {
        item(activity, listId, position).performClick();
        idle();
    }

    protected int count(Activity activity, int listId) {
        // Counts adapter items, whether or not they are laid out.
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    protected String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** A folder of the phone's shared storage, e.g. Pictures. */
    protected static File storage(String type) {
        return new File(Environment.getExternalStorageDirectory(), type);
    }

    protected static File png(File dir, String name) throws IOException {
        // Existing folders are fine, and an existing file of that name is overwritten.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
