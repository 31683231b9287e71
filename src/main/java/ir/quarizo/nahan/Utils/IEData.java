/*
 * Reads and deletes rows of the ie table. getAllEntries copies every row into IEItems for the list
 * screen, and removeEntryFromIE deletes one row by its id when the user removes it.
 */
package ir.quarizo.nahan.Utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ir.quarizo.nahan.Adapters.IEItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The store of recorded illegal entries. The recorder that adds them is not part of this code.
 */
public class IEData extends DB {

    public IEData(Context context) {
        super(context);
    }

    public void removeEntryFromIE(int id) {
        try (SQLiteDatabase db = getWritableDatabase()) {
            // The int id becomes a string for the selection argument. It still matches the INTEGER
            // PRIMARY KEY because SQLite applies the column's integer affinity to the compared
            // value.
            db.delete("ie", "id=?", new String[]{String.valueOf(id)});
        }
    }

    public List<IEItem> getAllEntries() {
        List<IEItem> items = new ArrayList<>();
        // There is no ORDER BY, so the order is whatever SQLite returns; columns are read by their
        // position in the projection.
        try (SQLiteDatabase db = getReadableDatabase(); Cursor c = db.query("ie", new String[]{"id", "date", "app_name", "pic_name"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                IEItem item = new IEItem();
                item.setId(c.getInt(0));
                item.setDate(c.getString(1));
                item.setApp_name(c.getString(2));
                item.setPic_name(c.getString(3));
                items.add(item);
            }
        }
        return items;
    }
}
