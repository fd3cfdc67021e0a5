/*
 * Lists past vehicle searches, with each row showing the registration number and, when present,
 * the entry's name. Tapping a row asks the host activity to search that registration again, so the
 * activity must be a SearchVehicleActivity. A long press asks for confirmation and hands the
 * removal to DeleteHistoryClickListener, which reads and edits historyList directly. The row's
 * position is written to the item view's tag at bind time, and both handlers read it back from
 * there.
 */
package app.fenrenia;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garraria.easytofind.R;
import com.garraria.easytofind.Rtomodule.SearchVehicleActivity;
import com.garraria.easytofind.Rtomodule.datamodels.SearchVehicleHistory;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

public class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list rather than null. The click handlers and DeleteHistoryClickListener
     * all index into it.
     */
    public List<SearchVehicleHistory> historyList = new ArrayList<>();
    public Activity activity;

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Entries with no registration number get type 2 and all others get type 1.
        // onCreateViewHolder ignores the type, so both use the same row layout.
        if (historyList.get(position) != null && historyList.get(position).getRegistrationNo() == null) {
            return 2;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_search_vehicle_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HistoryViewHolder) {
            HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
            SearchVehicleHistory history = this.historyList.get(holder.getAdapterPosition());

            viewHolder.regNoText.setText(history.getRegistrationNo());

            // Visibility is set in both branches because holders are recycled, and a reused row
            // would otherwise keep the previous entry's name.
            if (AppUtils.isEmpty(history.getName())) {
                viewHolder.nameText.setVisibility(View.GONE);
            } else {
                viewHolder.nameText.setText(history.getName());
                viewHolder.nameText.setVisibility(View.VISIBLE);
            }

            // The tag holds the position from the latest bind, which the handlers parse as an
            // integer. The size check in onClick covers a tag that now points past the end of the
            // list.
            viewHolder.itemView.setTag(holder.getAdapterPosition());
        }
    }

    public SearchHistoryAdapter(Activity activity) {
        this.activity = activity;
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public TextView regNoText;
        public TextView nameText;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            regNoText = itemView.findViewById(R.id.txvRegNo);
            nameText = itemView.findViewById(R.id.txvName);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Throws if the tag is missing or not a number, so binding must have run before any
            // tap.
            int position = Integer.parseInt(v.getTag().toString());
            if (historyList != null && historyList.size() > 0 && position < historyList.size()) {

                SearchVehicleHistory vehicle = historyList.get(position);

                if (vehicle != null) {
                    ((SearchVehicleActivity) activity).searchVehicle(vehicle.getRegistrationNo());
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {

            int position = Integer.parseInt(v.getTag().toString());

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setMessage(R.string.txt_confirm_delete_search_history);
            // The listener captures this position when the dialog opens. The positive button
            // deletes that entry, and the negative button, with no listener, only closes the
            // dialog.
            dialogBuilder.setPositiveButton(R.string.txt_yes, new DeleteHistoryClickListener(SearchHistoryAdapter.this, position));
            dialogBuilder.setNegativeButton(R.string.txt_no, null).show();
            return true;
        }
    }
}
