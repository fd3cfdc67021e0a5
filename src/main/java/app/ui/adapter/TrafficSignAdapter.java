/*
 * Shows traffic signs from two parallel arrays, an image resource id and a name per index, and
 * opens VehicalAllActivity with the tapped index. Both arrays are read at the same position, so
 * entry i of signImages goes with entry i of signNames.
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

import com.garraria.easytofind.R;
import com.garraria.easytofind.VehicalAllActivity;

public class TrafficSignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public Context context;
	public int[] signImages;
	/**
	 * Must be at least as long as signImages, since the row count comes from signImages and each
	 * bind reads signNames at the same index.
	 */
	public String[] signNames;
	
	public TrafficSignAdapter(Context context, int[] signImages, String[] signNames) {
		this.context = context;
		this.signImages = signImages;
		this.signNames = signNames;
	}
	
	public class TrafficSignViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
		public ImageView signImageIV;
		public TextView signNameTV;
		
		public TrafficSignViewHolder(View itemView) {
			super(itemView);
			signImageIV = (ImageView) itemView.findViewById(R.id.signimg);
			signNameTV = (TextView) itemView.findViewById(R.id.signname);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// The position sent as "pos" equals the array index, because rows map one to one onto
			// array entries.
			int index = getAdapterPosition();
			Intent intent = new Intent(context, VehicalAllActivity.class);
			intent.putExtra("pos", index);
			context.startActivity(intent);
		}
		
	}

	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.traicsignitem, parent, false);
		return new TrafficSignViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		TrafficSignViewHolder vh = (TrafficSignViewHolder)holder;
		vh.signImageIV.setImageResource(signImages[position]);
		vh.signNameTV.setText(signNames[position]);
	}

	@Override
	public int getItemCount() {
		// Only signImages sets the count: with 5 images and 5 names there are 5 rows, at positions
		// 0 to 4.
		return signImages.length;
	}

}
