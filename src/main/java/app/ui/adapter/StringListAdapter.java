/*
 * Shows a list of strings as plain text rows. It reuses the numberitem layout and numtxt view of
 * NumberAdapter, but without its click handling or selection colouring.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garraria.easytofind.R;

import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public Context context;
	public List<String> items;

	public StringListAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
	}

	public class StringViewHolder extends RecyclerView.ViewHolder {

		public TextView textView;

		public StringViewHolder(View itemView) {
			super(itemView);
			textView = (TextView) itemView.findViewById(R.id.numtxt);
		}

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.numberitem, parent, false);
		return new StringViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		StringViewHolder vh = (StringViewHolder)holder;
		// Only the text is set here. Rows keep the text colour the layout defines, unlike
		// NumberAdapter, which recolours on each bind.
		vh.textView.setText(items.get(position));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

}
