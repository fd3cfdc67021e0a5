/*
 * Shows a flat list of RtoDetails in which entries of type "State" act as section headers and all
 * others as RTO office rows. onBindViewHolder picks the look by type: headers are centred on a
 * colorPrimary background in the bold font, and office rows are left-aligned on a transparent
 * background in the regular font. Each bind attaches a RtoOfficeClickListener for that item to the
 * name view. That listener reaches the hosting screen through officeListener.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garraria.easytofind.R;

import java.util.ArrayList;

import f7.RtoDetails;

/**
 * The Adapter that will be used by the RecyclerView to show all the RTO Offices & Info
 */
public class RtoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by RtoOfficeClickListener at click time; nothing in this class assigns it, so the owner
     * must set it before office rows react to taps.
     */
    public OfficeListener officeListener; // the Activity holding this Adapter, used when an RTO office is clicked
    public Context context;
    public ArrayList<RtoDetails> items;

    /**
     * The Activity is stored as a plain Context, which supplies the colours and the font assets
     * during binding.
     */
    public RtoAdapter(Activity context, ArrayList<RtoDetails> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The RTO Office view holder class.
     */
    public static class RtoViewHolder extends RecyclerView.ViewHolder {

        /**
         * The holder is static, so it keeps no reference to the adapter; clicks are wired in
         * onBindViewHolder instead.
         */
        public TextView cityNameView;
        public TextView cityCodeView;

        public RtoViewHolder(View itemView) {
            super(itemView);
            cityNameView = (TextView) itemView.findViewById(R.id.tvNameOfCityState);
            cityCodeView = (TextView) itemView.findViewById(R.id.tvCityCode);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one, so the row takes on the
        // RecyclerView's theme.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.rtonamedisplay, parent, false);
        return new RtoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        RtoViewHolder vh = (RtoViewHolder) holder;

        TextView cityNameView = vh.cityNameView;
        TextView cityCodeView = vh.cityCodeView;

        final RtoDetails item = items.get(position);
        cityNameView.setText(items.get(position).district);

        // type must be non-null. Only the exact string "State" selects the header styling; any
        // other value gives an office row.
        if (item.type.equals("State")) {
            // If this is the item for a State
            cityNameView.setTextColor(ContextCompat.getColor(context, R.color.white));
            cityNameView.setText(item.state);
            cityNameView.setTextSize(18);
            cityNameView.setGravity(Gravity.CENTER);
            cityNameView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            cityCodeView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            cityCodeView.setTextColor(ContextCompat.getColor(context, R.color.white));
            cityCodeView.setText(item.code);
            cityCodeView.setTextSize(18);
            cityCodeView.setGravity(Gravity.CENTER);
            // The font path must exist under assets, or createFromAsset throws.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/bookman_old_bold.otf");
            cityNameView.setTypeface(typeface);
            cityCodeView.setTypeface(typeface);
        } else { // If this in the item for an RTO office
            cityNameView.setTextColor(ContextCompat.getColor(context, R.color.white));
            cityNameView.setText(item.district);
            cityNameView.setTextSize(18);
            cityNameView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            cityNameView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            cityCodeView.setTextColor(ContextCompat.getColor(context, R.color.white));
            cityCodeView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            cityCodeView.setText(item.code);
            cityCodeView.setTextSize(18);
            cityCodeView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/bookman_old_regular.otf");
            cityNameView.setTypeface(typeface);
            cityCodeView.setTypeface(typeface);
        }

        // A new listener replaces the previous one on every bind, so a recycled name view always
        // acts on the item it now shows. Only the name view is clickable, not the code view.
        cityNameView.setOnClickListener(new RtoOfficeClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        // Headers and offices are counted alike, since both are entries in items.
        return items.size();
    }

    /**
     * Implemented by the Activity holding this Adapter.
     */
    public interface OfficeListener { }


}
