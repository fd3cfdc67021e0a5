/*
 * Lists states, with each row showing a state's name above a nested vertical list of its cities,
 * which FuelCityAdapter fills. Every row uses one view type and one layout, and a null state list
 * shows as an empty list.
 */
package app.fenrenia;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garraria.easytofind.R;
import com.garraria.easytofind.Rtomodule.datamodels.FuelStateCities;

import java.util.ArrayList;
import java.util.List;

public class FuelStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public List<FuelStateCities> states;
    public List<FuelStateCities> filteredStates;

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so binding never reads from it.
        if (states == null)
            return 0;

        return states.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StateViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_fuel_city_state_head_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StateViewHolder) {
            StateViewHolder stateViewHolder = (StateViewHolder) holder;
            // Reads by the holder's current adapter position.
            FuelStateCities fuelstate = states.get(holder.getAdapterPosition());
            stateViewHolder.titleView.setText(fuelstate.getName());
            // A state with no cities hides the nested list. Visibility is set in both branches
            // because holders are recycled between states.
            if (fuelstate.getCityList() != null && fuelstate.getCityList().size() > 0) {
                stateViewHolder.citiesList.setVisibility(View.VISIBLE);
                // A new city adapter is made on every bind, so a recycled row never keeps the
                // previous state's cities.
                stateViewHolder.citiesList.setAdapter(new FuelCityAdapter(activity, fuelstate.getCityList()));
            } else {
                stateViewHolder.citiesList.setVisibility(View.GONE);
            }
        }
    }

    public FuelStateAdapter(Activity activity, List<FuelStateCities> states) {
        this.activity = activity;
        this.states = states;
        this.filteredStates = new ArrayList<>();
        if (states != null)
            filteredStates.addAll(states);
    }

    public class StateViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public RecyclerView citiesList;

        public StateViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txvStateName);
            citiesList = itemView.findViewById(R.id.ll_items);
            // Each row's nested list gets its own LinearLayoutManager, since a layout manager can
            // belong to only one RecyclerView.
            citiesList.setLayoutManager(new LinearLayoutManager(activity));
        }
    }
}
