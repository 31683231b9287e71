/*
 * Shared SQLiteOpenHelper for ALData, CData and IEData. All three open the same nahan.db at
 * version 1, and onCreate makes all three tables the first time the file is created.
 */
package ir.quarizo.nahan.Utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database: one table for each store (ALData, CData, IEData).
 */
class DB extends SQLiteOpenHelper {

    DB(Context context) {
        // onCreate runs only when nahan.db does not exist yet, so table definitions changed there
        // are not applied to a file that already exists.
        super(context, "nahan.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE al (packagename TEXT PRIMARY KEY, last_entered TEXT)");
        db.execSQL("CREATE TABLE c (number TEXT PRIMARY KEY, name TEXT, calls INTEGER)");
        db.execSQL("CREATE TABLE ie (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, app_name TEXT, pic_name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
