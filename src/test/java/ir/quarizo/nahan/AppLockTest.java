/*
 * Robolectric test of the app-lock screen. It installs one extra package, checks that its label
 * shows, and checks that the lock button and row taps add to and remove from ALData. It then
 * checks that the state survives reopening the screen and that a row's tap acts on the item now in
 * that row.
 */
package ir.quarizo.nahan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import ir.quarizo.nahan.Activities.AppLock;
import ir.quarizo.nahan.Adapters.ALItem;
import ir.quarizo.nahan.Adapters.AppLockAdapter;
import ir.quarizo.nahan.Utils.ALData;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppLockTest extends ScreenTest {

    @Test
    public void lockToggleIsStoredShownOnReopeningAndKeptToItsApp() {
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        other.applicationInfo.nonLocalizedLabel = "Other";
        // The test relies on this package being listed at row 0, since AppLock skips the app's own
        // package.
        shadowOf(app.getPackageManager()).installPackage(other);
        ALData store = new ALData(app);

        RecyclerView rv = Robolectric.setupActivity(AppLock.class).findViewById(R.id.rv);
        assertEquals("Other", ((TextView) row(rv, 0).findViewById(R.id.tvNameAL)).getText().toString());
        // The lock button adds the package to the store. Taps on the row then toggle it off and on
        // again, leaving it locked.
        row(rv, 0).findViewById(R.id.btnLockAL).performClick();
        assertTrue(store.isInDB(other.packageName));
        row(rv, 0).performClick();
        assertFalse(store.isInDB(other.packageName));
        row(rv, 0).performClick();

        // A fresh activity reads ALData again, so the locked flag comes from the store, not from
        // the previous adapter.
        rv = Robolectric.setupActivity(AppLock.class).findViewById(R.id.rv);
        AppLockAdapter adapter = (AppLockAdapter) rv.getAdapter();
        assertTrue(adapter.ItemsList.get(0).isLocked());

        // An item for a package that isn't installed is swapped into row 0. The row shows the
        // package name as its label, and tapping it must leave the other package's stored lock in
        // place.
        ALItem gone = new ALItem();
        gone.setPackagename("com.example.gone");
        adapter.ItemsList.set(0, gone);
        adapter.notifyDataSetChanged();
        assertEquals(gone.getPackagename(), ((TextView) row(rv, 0).findViewById(R.id.tvNameAL)).getText().toString());
        row(rv, 0).performClick();
        assertTrue(store.isInDB(other.packageName));
    }
}
