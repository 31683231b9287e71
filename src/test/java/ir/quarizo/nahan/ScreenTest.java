/*
 * Shared helpers for Robolectric screen tests: they create empty files in the app's hidden
 * folders, run pending main-thread work, and act as a user with long presses and dialog
 * confirmations. Every gesture helper runs the main looper afterwards, so the caller sees the
 * screen after it has reacted.
 */
package ir.quarizo.nahan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

/** What the screens' tests share: the app, its hidden folders, and a user's taps. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected final Application app = RuntimeEnvironment.getApplication();

    protected File hidden(String folder, String... names) throws IOException {
        // The data directory's absolute path is the type argument, so the folder sits beneath the
        // external files dir, under a subfolder named by that path, then .HiddenFiles and the
        // folder.
        File dir = new File(app.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()), ".HiddenFiles/" + folder);
        // The result is ignored, so calling again with the same folder still works.
        dir.mkdirs();
        // createNewFile leaves an existing file alone, so every file created here is empty.
        for (String name : names) new File(dir, name).createNewFile();
        return dir;
    }

    protected static void settle() {
        // This moves the paused main looper's clock on by one second and runs what falls due,
        // including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected static View row(RecyclerView rv, int position) {
        settle();
        // If the row has not been laid out, this lookup gives null and the call fails.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The 100 ms beyond the long-press timeout lets the view's pending long-press check fire
        // before the release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        settle();
    }

    protected static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }
}
