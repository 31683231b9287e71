/*
 * Robolectric test of the launcher. It clicks each list row in turn, checks that the started
 * intent names the expected screen, then builds that screen from the intent to make sure it
 * starts.
 */
package ir.quarizo.nahan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import ir.quarizo.nahan.Activities.AppLock;
import ir.quarizo.nahan.Activities.HidePics;
import ir.quarizo.nahan.Activities.HideVids;
import ir.quarizo.nahan.Activities.IllegalEntries.IllegalEntriesMain;
import ir.quarizo.nahan.Activities.MainActivity;
import ir.quarizo.nahan.Activities.PrivateCalls;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends ScreenTest {

    @Test
    public void eachEntryOpensItsScreen() {
        // This must be in the same order as MainActivity.SCREENS and the screens string array; any
        // mismatch fails here.
        Class<?>[] screens = {AppLock.class, PrivateCalls.class, IllegalEntriesMain.class, HidePics.class, HideVids.class};
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView list = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < screens.length; i++) {
            list.performItemClick(list.getChildAt(i), i, i);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // setup runs the screen through create, start and resume, so a crash in any of them
            // fails the test.
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup();
        }
    }
}
