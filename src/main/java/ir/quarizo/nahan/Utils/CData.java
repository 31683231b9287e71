/*
 * Private-number store over the c table, keyed by number, with each number's name and call count.
 * Each method opens the database and closes it through try-with-resources before returning.
 * getAllEntries copies every row into ContactItems, so the caller never holds an open cursor.
 */
package ir.quarizo.nahan.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import ir.quarizo.nahan.Adapters.ContactItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The store of private numbers, with each one's name and call count.
 */
public class CData extends DB {

    public CData(Context context) {
        super(context);
    }

    public boolean isInDB(String number) {
        try (SQLiteDatabase db = getReadableDatabase()) {
            return DatabaseUtils.queryNumEntries(db, "c", "number=?", new String[]{number}) > 0;
        }
    }

    public void addEntryToC(ContactItem item) {
        ContentValues values = new ContentValues();
        values.put("number", item.getNumber());
        values.put("name", item.getName());
        values.put("calls", item.getIn());
        try (SQLiteDatabase db = getWritableDatabase()) {
            // number is the primary key, so inserting a number already stored fails and insert
            // returns -1. The first row is kept, including its old name and count.
            db.insert("c", null, values);
        }
    }

    /**
     * Removes the one row with that number; a number that isn't stored removes nothing and does
     * not fail.
     */
    public void removeEntryFromC(String number) {
        try (SQLiteDatabase db = getWritableDatabase()) {
            db.delete("c", "number=?", new String[]{number});
        }
    }

    public List<ContactItem> getAllEntries() {
        List<ContactItem> items = new ArrayList<>();
        // There is no ORDER BY, so rows come in whatever order SQLite returns them. The column
        // indexes 0 to 2 follow the projection array, not the table's column order.
        try (SQLiteDatabase db = getReadableDatabase(); Cursor c = db.query("c", new String[]{"name", "number", "calls"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                ContactItem item = new ContactItem();
                item.setName(c.getString(0));
                item.setNumber(c.getString(1));
                item.setIn(c.getInt(2));
                items.add(item);
            }
        }
        return items;
    }
}
