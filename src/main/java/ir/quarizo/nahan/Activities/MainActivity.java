/*
 * Launcher menu: a ListView of the names in the screens string array, where tapping row i starts
 * the activity at SCREENS[i].
 */
package ir.quarizo.nahan.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import ir.quarizo.nahan.Activities.IllegalEntries.IllegalEntriesMain;
import ir.quarizo.nahan.R;

/**
 * The launcher: lists the app's screens and opens the one tapped.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The order must match R.array.screens entry by entry; if the array has more entries than
     * this, a tap past the end throws ArrayIndexOutOfBoundsException.
     */
    private static final Class<?>[] SCREENS = {AppLock.class, PrivateCalls.class, IllegalEntriesMain.class, HidePics.class, HideVids.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.screens)));
        // i is the tapped position; for example, 3 opens HidePics.
        list.setOnItemClickListener((parent, view, i, id) -> startActivity(new Intent(this, SCREENS[i])));
        setContentView(list);
    }
}
