/*
 * Robolectric test of the illegal-entries list. It seeds two rows straight into the ie table, with
 * matching picture files, then removes one by long press and the other through the details dialog
 * opened by a tap. After each removal it checks the store, the adapter, the file and the empty
 * message.
 */
package ir.quarizo.nahan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import ir.quarizo.nahan.Activities.IllegalEntries.IllegalEntriesMain;
import ir.quarizo.nahan.Utils.IEData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class IllegalEntriesTest extends ScreenTest {

    @Test
    public void longPressOrDetailsRemoveTheEntry() throws Exception {
        File dir = hidden("IE", "a.jpg", "b.jpg");
        IEData store = new IEData(app);
        // Rows are inserted with raw SQL because IEData has no add method; their ids come from the
        // autoincrement key.
        try (SQLiteDatabase db = store.getWritableDatabase()) {
            for (String pic : new String[]{"a.jpg", "b.jpg"})
                db.execSQL("INSERT INTO ie (date, app_name, pic_name) VALUES (?, ?, ?)", new Object[]{"2026-12-01", "Gallery", pic});
        }
        IllegalEntriesMain screen = Robolectric.setupActivity(IllegalEntriesMain.class);
        RecyclerView rv = screen.findViewById(R.id.rv);
        assertEquals("Someone tried to open Gallery without the password", ((TextView) row(rv, 0).findViewById(R.id.tvDescIE)).getText().toString());

        // A long press shows one dialog. Confirming it removes the first entry, its file and one
        // adapter row, while the empty message stays hidden because one entry is left.
        longPress(row(rv, 0));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        confirm();
        assertEquals("b.jpg", store.getAllEntries().get(0).getPic_name());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertFalse(new File(dir, "a.jpg").exists());
        assertEquals(View.GONE, screen.findViewById(R.id.tvEmpty).getVisibility());

        // A tap opens the details dialog. Confirming it removes the last entry, and the empty
        // message appears.
        row(rv, 0).performClick();
        confirm();
        assertEquals(0, store.getAllEntries().size());
        assertEquals(0, rv.getAdapter().getItemCount());
        assertFalse(new File(dir, "b.jpg").exists());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvEmpty).getVisibility());
    }
}
