/*
 * Confirms the deletion of one search history entry. When the dialog's button is pressed, it
 * removes the row with the entry's id from the SearchVehicleHistory table and the stored details
 * under the same registration number from VehicleDetailsHistory. It then drops the entry from the
 * adapter's list and refreshes the rows. The adapter and position are captured when the dialog is
 * built, so the position is checked against the list again at click time.
 */
package app.fenrenia;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garraria.easytofind.Rtomodule.datamodels.SearchVehicleHistory;

import app.database.DbProvider;
import app.history.HistoryDbHelper;

public class DeleteHistoryClickListener implements DialogInterface.OnClickListener {

    public final SearchHistoryAdapter owner;
    public final int position;

    public DeleteHistoryClickListener(SearchHistoryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The bounds and null checks stop a stale position from throwing, and an out-of-range or
        // null entry leaves both the database and the list untouched.
        if (owner.historyList != null && owner.historyList.size() > 0 && position < owner.historyList.size()) {

            SearchVehicleHistory history = owner.historyList.get(position);

            if (history != null) {

                try {
                    // Delete Vehicle Number
                    HistoryDbHelper dbHelper = new HistoryDbHelper(owner.activity);

                    // delete the record with the history id as condition.
                    String idToDelete = String.valueOf(history.getId());
                    SQLiteDatabase db = dbHelper.database;
                    // Opens the helper only when its database is absent or closed, then rereads
                    // the field because open() may have assigned a new one.
                    if (db == null || !db.isOpen()) {
                        dbHelper.open();
                    }
                    db = dbHelper.database;
                    if (db != null) {
                        db.delete("SearchVehicleHistory", "_id=?", new String[]{idToDelete});
                        dbHelper.database.close();
                    }

                    // Delete Data Response
                    SQLiteOpenHelper helper = DbProvider.getInstance(owner.activity);
                    String registrationNo = history.getRegistrationNo();
                    SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                    writableDatabase.execSQL("DELETE FROM VehicleDetailsHistory WHERE reg_no = ?", new Object[]{registrationNo});
                    writableDatabase.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The list removal and the refresh run even if a delete threw, because the catch
                // above only logs the exception.
                owner.historyList.remove(position);
                owner.notifyDataSetChanged();
            }
        }
    }
}
