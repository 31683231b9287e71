/*
 * Robolectric tests of the hidden-files grids. A long press enters selection mode, and taps then
 * toggle selection until nothing is selected, which ends the mode. Outside that mode, a tap asks
 * the system to view the file with an image or video type.
 */
package ir.quarizo.nahan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import ir.quarizo.nahan.Activities.HidePics;
import ir.quarizo.nahan.Activities.HideVids;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

public class HideTest extends ScreenTest {

    @Test
    public void picturesAreSelectedByLongPressAndTapsElseOpened() throws Exception {
        File dir = hidden("PICS", "1.jpg", "2.jpg");
        RecyclerView rv = Robolectric.setupActivity(HidePics.class).findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());

        // A long press selects row 0 and turns editing on. A tap on row 1 adds it to the
        // selection, and deselecting both turns editing off and empties selectedItems.
        longPress(row(rv, 0));
        assertTrue(HidePics.isEditing);
        assertEquals(1, HidePics.selectedItems.size());
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.loSelectedP).getVisibility());
        row(rv, 1).performClick();
        assertEquals(2, HidePics.selectedItems.size());
        row(rv, 0).performClick();
        // One item is still selected, so the mode stays on.
        assertTrue(HidePics.isEditing);
        row(rv, 1).performClick();
        assertFalse(HidePics.isEditing);
        assertEquals(0, HidePics.selectedItems.size());

        row(rv, 0).performClick();
        assertViewed(new File(dir, "1.jpg"), "image/*");
    }

    @Test
    public void videoTapOpensItAsVideo() throws Exception {
        File dir = hidden("VIDS", "1.mp4");
        RecyclerView rv = Robolectric.setupActivity(HideVids.class).findViewById(R.id.rv);
        row(rv, 0).performClick();
        assertViewed(new File(dir, "1.mp4"), "video/*");
    }

    /**
     * Reads the next activity Robolectric recorded as started and checks its action, Uri and MIME
     * type.
     */
    private void assertViewed(File file, String type) {
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(Uri.fromFile(file), viewer.getData());
        assertEquals(type, viewer.getType());
    }
}
