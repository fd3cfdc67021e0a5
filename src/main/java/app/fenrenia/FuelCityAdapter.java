/*
 * Lists fuel cities to pick from. A tap on a row's content area returns that city to the calling
 * activity as its result and closes the activity.
 */
package app.fenrenia;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garraria.easytofind.R;
import com.garraria.easytofind.Rtomodule.datamodels.FuelCity;

import java.util.List;

public class FuelCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public List<FuelCity> cities;

    public FuelCityAdapter(Activity activity, List<FuelCity> cities) {
        this.activity = activity;
        this.cities = cities;
    }

    @Override
    public int getItemCount() {
        List<FuelCity> list = this.cities;
        // A null list counts as empty, so the adapter can be created before any cities are
        // available.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.row_fuel_city_item, parent, false);
        return new FuelCityHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FuelCityHolder) {
            FuelCityHolder fuelCityHolder = (FuelCityHolder) holder;
            final FuelCity city = this.cities.get(holder.getAdapterPosition());
            fuelCityHolder.cityNameText.setText(city.getCityName());
            // A new listener is set on every bind and captures this bind's city, so a recycled row
            // reports the city it now shows.
            fuelCityHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    FuelCityAdapter.this.onCitySelected(city, view);
                }
            });
        }
    }

    // Hands the chosen city back to the calling activity and closes it
    void onCitySelected(FuelCity city, View view) {
        // The result carries the city under the "FUEL_CITY" extra with result code 100. For this
        // putExtra overload to accept it, FuelCity must be Parcelable or Serializable. After
        // finish, the result goes to the activity that started this one.
        Intent intent = new Intent();
        intent.putExtra("FUEL_CITY", city);
        this.activity.setResult(100, intent);
        this.activity.finish();
    }

    public static class FuelCityHolder extends RecyclerView.ViewHolder {
        public TextView cityNameText;
        public LinearLayout contentLayout;

        public FuelCityHolder(View itemView) {
            super(itemView);
            this.cityNameText = (TextView) itemView.findViewById(R.id.txvCityName);
            this.contentLayout = (LinearLayout) itemView.findViewById(R.id.ll_content);
        }
    }
}
