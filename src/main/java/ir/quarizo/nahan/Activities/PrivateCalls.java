/*
 * Manages the list of private numbers stored in CData. The add button first makes sure both
 * call-log permissions are held, asking for them if not. It then builds a picker from the system
 * call log, one row per distinct number with its call count, and keeps that dialog in FLDialog.
 * The adapter, dialog and empty-state view are statics so code outside this activity can change
 * the list, and notifyItemAdded appends a picked number to it.
 */
package ir.quarizo.nahan.Activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import ir.quarizo.nahan.Adapters.CallLogsAdapter;
import ir.quarizo.nahan.Adapters.ContactItem;
import ir.quarizo.nahan.Adapters.ContactsAdapter;
import ir.quarizo.nahan.R;
import ir.quarizo.nahan.Utils.CData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lists the private numbers; its add button picks one more from the call log (FLDialog).
 */
public class PrivateCalls extends AppCompatActivity {
    public static ContactsAdapter adapter;
    /**
     * showCallLog sets this to each picker it shows.
     */
    public static AlertDialog FLDialog;
    private static View empty;
    /**
     * Both permissions are checked and requested together, and showCallLog runs only when every
     * one of them is granted.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        empty = findViewById(R.id.tvEmpty);

        adapter = new ContactsAdapter(new CData(this).getAllEntries(), this);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        setEmpty(adapter.ItemsList.isEmpty());

        View add = findViewById(R.id.btnAdd);
        add.setVisibility(View.VISIBLE);
        add.setOnClickListener(v -> {
            // With a permission missing, the picker is not shown now; it is shown from
            // onRequestPermissionsResult once the user grants them.
            if (granted()) showCallLog();
            else ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestCode and grantResults are ignored and the permissions are checked again, so a
        // denial or a partial grant leaves the picker closed.
        if (granted()) showCallLog();
    }

    private boolean granted() {
        for (String p : PERMISSIONS)
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) return false;
        return true;
    }

    /** Shows the call log, one item a number, named by the log's cached name and counting its calls. */
    private void showCallLog() {
        // LinkedHashMap keeps the numbers in the order they first appear in the cursor, newest
        // call first under the default sort order. It also merges repeat calls into one item.
        Map<String, ContactItem> byNumber = new LinkedHashMap<>();
        // A null projection asks for every column. If the cursor is null, the picker opens empty.
        Cursor c = getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
        if (c != null) {
            while (c.moveToNext()) {
                String number = c.getString(c.getColumnIndex(CallLog.Calls.NUMBER));
                ContactItem item = byNumber.get(number);
                if (item == null) {
                    String name = c.getString(c.getColumnIndex(CallLog.Calls.CACHED_NAME));
                    item = new ContactItem();
                    item.setNumber(number);
                    // The name comes from the first row seen for the number, and an empty or
                    // absent cached name falls back to the number itself. Example: rows 111
                    // (named), 222 (unnamed) and 111 give two items: 111 under its cached name
                    // with in = 2, and 222 named 222 with in = 1.
                    item.setName(name == null || name.isEmpty() ? number : name);
                    byNumber.put(number, item);
                }
                // in counts every log row for the number, whatever the call type.
                item.setIn(item.getIn() + 1);
            }
            c.close();
        }

        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new CallLogsAdapter(new ArrayList<>(byNumber.values()), this));
        FLDialog = new AlertDialog.Builder(this).setView(rv).show();
    }

    /**
     * This needs onCreate to have run first, since empty is set there.
     */
    public static void setEmpty(boolean isEmpty) {
        empty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Appends the item at the end of the adapter's list, notifies only that new position and hides
     * the empty message. It does not write to CData itself.
     */
    public static void notifyItemAdded(ContactItem item) {
        adapter.ItemsList.add(item);
        adapter.notifyItemInserted(adapter.ItemsList.size() - 1);
        setEmpty(false);
    }
}
