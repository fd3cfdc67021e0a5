/*
 * Shows an array of strings as rows, highlights the last tapped row and opens
 * VehicalDetailsActivity for it. A tap stores the position in selectedPosition and rebinds every
 * row so that onBindViewHolder can recolour them. It then sends the row's string, together with
 * the engine, price and fuel values read at that position from VehicalAllActivity's static arrays.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garraria.easytofind.R;
import com.garraria.easytofind.VehicalAllActivity;
import com.garraria.easytofind.VehicalDetailsActivity;

public class NumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public Context context;
	public String[] numbers;
	/**
	 * -1 matches no position, so no row is highlighted until the first tap.
	 */
	public int selectedPosition = -1;
	
	public NumberAdapter(Context context, String [] numbers) {
		this.context = context;
		this.numbers = numbers;
	}
	
	public class NumberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		public TextView numberTV;
		public NumberViewHolder(View itemView) {
			super(itemView);
			numberTV = (TextView) itemView.findViewById(R.id.numtxt);
			itemView.setOnClickListener(this);
		}
		@Override
		public void onClick(View v) {
			int position = getAdapterPosition();
			selectedPosition = position;
			// refresh the rows so the selected one is highlighted
			NumberAdapter.this.notifyDataSetChanged();
			// The "pos" extra is the row position and "vname" is the tapped string; the remaining
			// extras come from the parallel static arrays.
			Intent intent = new Intent(context, VehicalDetailsActivity.class);
			intent.putExtra("pos", position);
			intent.putExtra("vname", numbers[position]);
			// selectedEngines, selectedPrices and selectedFuels in VehicalAllActivity are indexed
			// by the same position as numbers. Each must be at least as long, or this throws
			// ArrayIndexOutOfBoundsException.
			intent.putExtra("vengine",VehicalAllActivity.selectedEngines[position]);
			intent.putExtra("vprice",VehicalAllActivity.selectedPrices[position]);
			intent.putExtra("vfuel",VehicalAllActivity.selectedFuels[position]);
			context.startActivity(intent);
		}
		
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.numberitem, parent, false);
		return new NumberViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		NumberViewHolder vh = (NumberViewHolder)holder;
		vh.numberTV.setText(numbers[position]);
		// Both branches set the colour because holders are reused; without the else branch, a
		// recycled view that once showed the selected row would keep the highlight. For example,
		// after row 2 is tapped, row 2 binds with wewe, and the previously selected row goes back
		// to white on the rebind.
		if(selectedPosition == position) {
			vh.numberTV.setTextColor(context.getResources().getColor(R.color.wewe));
		}else {
			vh.numberTV.setTextColor(context.getResources().getColor(R.color.white));
		}
	}

	@Override
	public int getItemCount() {
		// The row count comes from numbers alone; the lengths of the static arrays in
		// VehicalAllActivity are not checked here.
		return numbers.length;
	}

}
