/*
 * Holds one SQLiteOpenHelper per process for the vehicle_history.db file at schema version 1, and
 * creates its two tables on first open.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one SQLite database: the vehicle search history and the stored vehicle details replies.
 */
public class DbProvider extends SQLiteOpenHelper {
    private static DbProvider instance;

    private DbProvider(Context context) {
        super(context, "vehicle_history.db", null, 1);
    }

    public static synchronized DbProvider getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the shared helper from holding on to an activity.
            instance = new DbProvider(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE SearchVehicleHistory (_id INTEGER PRIMARY KEY AUTOINCREMENT, search_order INTEGER, reg_no TEXT, name TEXT)");
        // With reg_no as the primary key there is one stored reply per number; HistoryDbHelper
        // replaces it on conflict.
        db.execSQL("CREATE TABLE VehicleDetailsHistory (reg_no TEXT PRIMARY KEY, response TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
