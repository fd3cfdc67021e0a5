/*
 * Shows a list of CarInfo entries in a RecyclerView, one car_item row per entry with its name and
 * image, and opens CcarDetailActivity when a row is tapped. onCreateViewHolder inflates the rows,
 * and onBindViewHolder fills each row from the list by position. Each holder's click handler then
 * passes that position on to the detail screen.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garraria.easytofind.CcarDetailActivity;
import com.garraria.easytofind.R;

import java.util.List;

import data.CarInfo;

public class CarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Held by reference, not copied. After changing the list, the owner must call a notify method
     * so that getItemCount and the shown rows stay in step.
     */
    public List<CarInfo> cars;

    public CarListAdapter(Context context, List<CarInfo> cars) {
        this.context = context;
        this.cars = cars;
    }

    /**
     * An inner class rather than a static one, so its click handler can use the adapter's context
     * to start the activity.
     */
    public class CarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public TextView nameView;

        public CarViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            nameView = (TextView) itemView.findViewById(R.id.name);
            // The whole row receives taps, not just the image or the name.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The adapter position goes out unchanged as the "pos" extra, so the detail screen
            // must read it the same way.
            int position = getAdapterPosition();
            Intent intent = new Intent(context, CcarDetailActivity.class);
            intent.putExtra("pos", position);
            context.startActivity(intent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.car_item, parent, false);
        return new CarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        CarViewHolder vh = (CarViewHolder) holder;
        // The position indexes straight into cars, so the row order is the list order.
        CarInfo car = cars.get(position);
        vh.nameView.setText(car.name);
        // imageResId is treated as a drawable resource id, not as a URL or a file path.
        vh.imageView.setImageResource(car.imageResId);
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

}
