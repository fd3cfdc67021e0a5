/*
 * Wraps the shared writable database: open() fetches it, readHistory maps a cursor row to a
 * SearchVehicleHistory, and saveSearch moves a number to the top of the history, stores its
 * details reply, then closes the database.
 */
package app.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garraria.easytofind.Rtomodule.datamodels.SearchVehicleHistory;

import app.database.DbProvider;

/**
 * Reads and writes the vehicle search history through the shared DbProvider database.
 */
public class HistoryDbHelper {
    public Context context;
    public SQLiteDatabase database;

    public HistoryDbHelper(Context context) {
        this.context = context;
    }

    public void open() {
        database = DbProvider.getInstance(context).getWritableDatabase();
    }

    /**
     * The cursor must carry the _id, reg_no and name columns, else getColumnIndexOrThrow throws.
     */
    public SearchVehicleHistory readHistory(Cursor cursor) {
        return new SearchVehicleHistory(cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("reg_no")),
                cursor.getString(cursor.getColumnIndexOrThrow("name")));
    }

    /**
     * Puts the number on top of the history (next search_order, one row per number) and stores
     * the details reply for it.
     */
    public void saveSearch(String registrationNo, String name, String detailsJson) {
        // saveSearch closes the database at its end, so a later call reopens it here.
        if (database == null || !database.isOpen()) {
            open();
        }
        long order = 1;
        Cursor cursor = database.rawQuery("SELECT MAX(search_order) FROM SearchVehicleHistory", null);
        if (cursor.moveToFirst()) {
            // MAX on an empty table still yields one row holding NULL, which getLong reads as 0,
            // so the first search gets order 1. If the highest order is 5, the next is 6.
            order = cursor.getLong(0) + 1;
        }
        cursor.close();
        // Removing any earlier row for the number first keeps one history row per number.
        database.delete("SearchVehicleHistory", "reg_no=?", new String[]{registrationNo});
        ContentValues history = new ContentValues();
        history.put("search_order", order);
        history.put("reg_no", registrationNo);
        history.put("name", name);
        database.insert("SearchVehicleHistory", null, history);
        ContentValues details = new ContentValues();
        details.put("reg_no", registrationNo);
        details.put("response", detailsJson);
        database.insertWithOnConflict("VehicleDetailsHistory", null, details, SQLiteDatabase.CONFLICT_REPLACE);
        database.close();
    }
}
