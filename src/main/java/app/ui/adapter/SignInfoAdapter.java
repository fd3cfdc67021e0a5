/*
 * Shows SignInfo entries as display-only rows of an image and a name, using the traicsignitem
 * layout that TrafficSignAdapter also inflates. onBindViewHolder takes the image resource id and
 * the name from the entry at that position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garraria.easytofind.R;

import java.util.List;

import model.SignInfo;

public class SignInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public Context context;
	/**
	 * Held by reference; the owner must notify the adapter after changing it so that getItemCount
	 * stays in step.
	 */
	public List<SignInfo> signInfos;
	
	public SignInfoAdapter(Context context, List<SignInfo> signInfos) {
		this.context = context;
		this.signInfos = signInfos;
	}
	
	public class SignInfoViewHolder extends RecyclerView.ViewHolder {
		public ImageView signImageIV;
		public TextView signNameTV;
		
		public SignInfoViewHolder(View itemView) {
			super(itemView);
			signImageIV = (ImageView) itemView.findViewById(R.id.signimg);
			signNameTV = (TextView) itemView.findViewById(R.id.signname);
		}

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.traicsignitem, parent, false);
		return new SignInfoViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		SignInfoViewHolder vh = (SignInfoViewHolder)holder;
		SignInfo signInfo = signInfos.get(position);
		// imageResId is treated as a drawable resource id, not as a URL or a file path.
		vh.signImageIV.setImageResource(signInfo.imageResId);
		vh.signNameTV.setText(signInfo.name);
	}

	@Override
	public int getItemCount() {
		return signInfos.size();
	}

}
