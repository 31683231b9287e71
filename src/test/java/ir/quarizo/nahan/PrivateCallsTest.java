/*
 * Robolectric tests of the private-numbers screen. The first removes stored numbers through a
 * confirmed tap and checks that the empty message appears only after the last one. The second
 * feeds a fake call-log provider and goes through the permission request. It then checks that
 * picking a number from the call-log dialog stores it, adds it to the list and clears it from the
 * log, and that picking an already stored number changes nothing.
 */
package ir.quarizo.nahan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import ir.quarizo.nahan.Activities.PrivateCalls;
import ir.quarizo.nahan.Adapters.CallLogsAdapter;
import ir.quarizo.nahan.Adapters.ContactItem;
import ir.quarizo.nahan.Utils.CData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PrivateCallsTest extends ScreenTest {
    /**
     * The store shares nahan.db with the activity, so rows added here are what the screen lists.
     */
    private final CData store = new CData(app);

    @Test
    public void cardIsRemovedAfterYesAndEmptyStateShowsAtZero() {
        for (String number : new String[]{"111", "222"}) {
            ContactItem item = new ContactItem();
            item.setName("Ali");
            item.setNumber(number);
            item.setIn(3);
            store.addEntryToC(item);
        }
        PrivateCalls screen = Robolectric.setupActivity(PrivateCalls.class);
        RecyclerView rv = screen.findViewById(R.id.rv);
        // Each stored row has in = 3, and that count is what the row shows as its calls.
        assertEquals("3 calls", ((TextView) row(rv, 0).findViewById(R.id.tvIncoming)).getText().toString());

        // The test always removes row 0, because after the first removal the second number moves
        // up. The empty message should be visible only once 222, the last number, is gone.
        for (String number : new String[]{"111", "222"}) {
            row(rv, 0).performClick();
            confirm();
            assertFalse(store.isInDB(number));
            assertEquals(number.equals("222"), screen.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        }
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void callLogNumberMovesIntoTheListOnce() {
        List<String> calls = new ArrayList<>(Arrays.asList("111", "222", "111"));
        // Fake call-log provider backed by calls. query returns a cursor with only the number and
        // cached-name columns, where 111 has a cached name and 222 has none.
        ShadowContentResolver.registerProviderInternal(CallLog.AUTHORITY, new ContentProvider() {
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor log = new MatrixCursor(new String[]{CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME});
                for (String number : calls) log.addRow(new Object[]{number, number.equals("111") ? "Ali" : null});
                return log;
            }

            public int delete(Uri uri, String selection, String[] args) {
                // delete drops every entry equal to the selection argument, so both 111 rows go at
                // once, as in a real delete by number.
                calls.removeAll(Arrays.asList(args));
                return 0;
            }

            public boolean onCreate() { return true; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        // 222 is stored up front, so the last step can check that picking it again neither adds it
        // twice nor deletes its log row.
        ContactItem stored = new ContactItem();
        stored.setNumber("222");
        store.addEntryToC(stored);

        PrivateCalls screen = Robolectric.setupActivity(PrivateCalls.class);
        // Without permissions, the button only asks for them, so no dialog exists yet. Granting
        // them and replaying the result opens the dialog.
        screen.findViewById(R.id.btnAdd).performClick();
        assertNull(PrivateCalls.FLDialog);
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        screen.onRequestPermissionsResult(1, asked, new int[]{0, 0});
        settle();

        View first = PrivateCalls.FLDialog.findViewById(R.id.loCLI);
        List<ContactItem> listed = ((CallLogsAdapter) ((RecyclerView) first.getParent()).getAdapter()).ItemsList;
        // Three log rows collapse into two items in first-seen order: 111 with two calls under its
        // cached name, then 222 with one call, named by its number.
        assertEquals(2, listed.size());
        assertEquals("Ali 2", listed.get(0).getName() + " " + listed.get(0).getIn());
        assertEquals("222 1", listed.get(1).getName() + " " + listed.get(1).getIn());

        // Picking 111 closes the dialog and stores the number. It also deletes both 111 log rows,
        // leaving the single 222 row, and appends 111 after the stored 222.
        first.performClick();
        assertNull(PrivateCalls.FLDialog);
        assertTrue(store.isInDB("111"));
        assertEquals(1, calls.size());
        assertEquals("111", PrivateCalls.adapter.ItemsList.get(1).getNumber());

        // Picking 222, which is already stored, changes nothing: the list keeps two items and the
        // 222 log row stays.
        screen.findViewById(R.id.btnAdd).performClick();
        settle();
        PrivateCalls.FLDialog.findViewById(R.id.loCLI).performClick();
        assertEquals(2, PrivateCalls.adapter.getItemCount());
        assertEquals(1, calls.size());
    }
}
