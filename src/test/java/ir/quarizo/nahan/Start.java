/*
 * Starts one activity outside the normal tests so its screen can be read: the activity is created
 * and brought up through setup(), its main-thread work is allowed to finish, and then the text of
 * every visible view is printed in tree order.
 */
package ir.quarizo.nahan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part: starts the screen named by -Dscreen (the launcher by default) as the phone
 * would and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        String screen = System.getProperty("screen", "MainActivity");
        // The property must be a plain class name inside the Activities package; an unknown name
        // fails with ClassNotFoundException.
        Class<Activity> name = (Class<Activity>) Class.forName("ir.quarizo.nahan.Activities." + screen);
        Activity activity = Robolectric.buildActivity(name).setup().get();
        // Twenty 50 ms real sleeps, each followed by an idle(), give background work about a
        // second to post its results, since idle() runs only tasks that are already due.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view's whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
