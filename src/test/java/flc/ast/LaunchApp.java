/*
 * Starts the app's launcher activity under Robolectric and records what its screen shows. It finds
 * the activity by asking the package manager for a MAIN/LAUNCHER intent limited to the app's own
 * package, and builds it through its whole lifecycle. It then gives background work time to post
 * results before walking the decor view. dump writes one indented line for each visible view, with
 * its class, resource entry name and text. The test also tries to render the decor into a PNG, and
 * both outputs go under target/launch.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * The start: launches the activity the manifest names as launcher and writes what its screen shows
 * to target/launch/screen.txt (and screen.png where native graphics load).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // get(0) takes the first matching activity; if the manifest names no launcher activity the
        // list is empty and this throws IndexOutOfBoundsException.
        ActivityInfo info = app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo;
        // asSubclass fails at once with ClassCastException if the named class is not an Activity;
        // setup drives the activity through create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
        // a moment for the pictures to load
        for (int i = 0; i < 10; i++) {
            // Sleeping lets other threads finish, and idle then runs whatever they posted to the
            // main thread, so the ten rounds allow about 500 ms.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View decor = activity.getWindow().getDecorView();
        File dir = new File("target/launch");
        dir.mkdirs();
        StringBuilder screen = new StringBuilder("launcher: " + info.name + "\n");
        dump(decor, "", screen);
        // Any failure here, such as a zero-sized decor making createBitmap throw, goes into the
        // text instead of failing the test, so screen.txt is still written; catching Throwable
        // also covers errors from native graphics loading.
        try {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Throwable e) {
            screen.append("no screen.png: ").append(e).append('\n');
        }
        // writeString encodes as UTF-8, so non-ASCII view text survives.
        Files.writeString(new File(dir, "screen.txt").toPath(), screen);
        System.out.print(screen);
    }

    private static void dump(View view, String indent, StringBuilder out) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of nesting adds two spaces of indent.
                dump(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
