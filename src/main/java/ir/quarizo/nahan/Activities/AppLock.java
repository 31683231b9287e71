/*
 * Builds the app-lock screen. It asks the package manager for every installed application and
 * skips this app's own package. Each remaining app becomes an item whose locked flag is read from
 * ALData, and the list goes to AppLockAdapter in a vertical RecyclerView.
 */
package ir.quarizo.nahan.Activities;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import ir.quarizo.nahan.Adapters.ALItem;
import ir.quarizo.nahan.Adapters.AppLockAdapter;
import ir.quarizo.nahan.R;
import ir.quarizo.nahan.Utils.ALData;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the installed apps, this one aside, each locked or not as the lock store says.
 */
public class AppLock extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        ALData db = new ALData(this);
        List<ALItem> items = new ArrayList<>();
        for (ApplicationInfo info : getPackageManager().getInstalledApplications(0)) {
            // Skipping its own package keeps this app off the list, so this screen never offers it
            // for locking.
            if (info.packageName.equals(getPackageName())) continue;
            ALItem item = new ALItem();
            item.setPackagename(info.packageName);
            // This runs one database query per app; an app counts as locked when a row with its
            // package name exists in the al table.
            item.setLocked(db.isInDB(info.packageName));
            items.add(item);
        }

        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new AppLockAdapter(items, this));
    }
}
