/*
 * Locked-app store over the al table of DB, keyed by package name. It adds, removes and checks
 * rows, opening and closing the database inside each call.
 */
package ir.quarizo.nahan.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import ir.quarizo.nahan.Adapters.ALItem;

/**
 * The store of locked apps, by package name.
 */
public class ALData extends DB {

    public ALData(Context context) {
        super(context);
    }

    public void addEntryToAL(ALItem item) {
        ContentValues values = new ContentValues();
        values.put("packagename", item.getPackagename());
        values.put("last_entered", item.getLast_entered());
        try (SQLiteDatabase db = getWritableDatabase()) {
            // packagename is the primary key, so inserting one already present makes insert return
            // -1 instead of throwing, and the first row is kept.
            db.insert("al", null, values);
        }
    }

    public void removeEntryFromAL(String packagename) {
        try (SQLiteDatabase db = getWritableDatabase()) {
            db.delete("al", "packagename=?", new String[]{packagename});
        }
    }

    /**
     * True when at least one row has the package name.
     */
    public boolean isInDB(String packagename) {
        try (SQLiteDatabase db = getReadableDatabase()) {
            return DatabaseUtils.queryNumEntries(db, "al", "packagename=?", new String[]{packagename}) > 0;
        }
    }
}
