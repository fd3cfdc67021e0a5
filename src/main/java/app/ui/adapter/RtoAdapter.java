package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garraria.easytofind.R;

import java.util.ArrayList;

import f7.RtoDetails;

/**
 * The Adapter that will be used by the RecyclerView to show all the RTO Offices & Info
 */
public class RtoAdapter extends RecyclerView.d_2 {

    /**
     * Not set by the constructor. It stays null until assigned, and RtoOfficeClickListener ignores
     * clicks until then.
     */
    public RtoOfficeRef officeRef; // the Activity holding this Adapter, used when an RTO office is clicked
    public Context context;
    public ArrayList<RtoDetails> items;

    /**
     * Requires an Activity but keeps it only as a Context.
     */
    public RtoAdapter(Activity context, ArrayList<RtoDetails> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The RTO Office view holder class.
     */
    public static class RtoViewHolder extends RecyclerView.z_2 {

        public TextView cityNameView;
        public TextView cityCodeView;

        public RtoViewHolder(View itemView) {
            super(itemView);
            cityNameView = (TextView) itemView.findViewById(R.id.tvNameOfCityState);
            cityCodeView = (TextView) itemView.findViewById(R.id.tvCityCode);
        }
    }

    @Override
    public RecyclerView.z_2 e(ViewGroup parent, int viewType) {
        // Inflates from the parent's context, while binding styles with the stored context.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.rtonamedisplay, parent, false);
        return new RtoViewHolder(view);
    }

    @Override
    public void d(final RecyclerView.z_2 holder, final int position) {
        RtoViewHolder vh = (RtoViewHolder) holder;

        TextView cityNameView = vh.cityNameView;
        TextView cityCodeView = vh.cityCodeView;

        final RtoDetails item = items.get(position);
        cityNameView.setText(items.get(position).cityName);

        // Case-sensitive, and a null type throws NullPointerException. "State" rows are styled as
        // centred headers on colorPrimary, and every other row as an office entry.
        if (item.type.equals("State")) {
            // If this is the item for a State
            cityNameView.setTextColor(d0.a_2.b(context, R.color.white));
            cityNameView.setText(item.stateName);
            cityNameView.setTextSize(18);
            cityNameView.setGravity(Gravity.CENTER);
            cityNameView.setBackgroundColor(d0.a_2.b(context, R.color.colorPrimary));
            cityCodeView.setBackgroundColor(d0.a_2.b(context, R.color.colorPrimary));
            cityCodeView.setTextColor(d0.a_2.b(context, R.color.white));
            cityCodeView.setText(item.code);
            cityCodeView.setTextSize(18);
            cityCodeView.setGravity(Gravity.CENTER);
            // The font must be present under assets at this path. It is loaded from assets again
            // on every bind.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/bookman_old_bold.otf");
            cityNameView.setTypeface(typeface);
            cityCodeView.setTypeface(typeface);
        } else { // If this in the item for an RTO office
            cityNameView.setTextColor(d0.a_2.b(context, R.color.white));
            cityNameView.setText(item.cityName);
            cityNameView.setTextSize(18);
            cityNameView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            cityNameView.setBackgroundColor(d0.a_2.b(context, R.color.transparent));
            cityCodeView.setTextColor(d0.a_2.b(context, R.color.white));
            cityCodeView.setBackgroundColor(d0.a_2.b(context, R.color.transparent));
            cityCodeView.setText(item.code);
            cityCodeView.setTextSize(18);
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/bookman_old_regular.otf");
            cityNameView.setTypeface(typeface);
            cityCodeView.setTypeface(typeface);
        }

        // Only the name view is clickable; taps on the code column do nothing. Each bind replaces
        // the previous listener with one for the current item.
        cityNameView.setOnClickListener(new RtoOfficeClickListener(this, item));
    }

    @Override
    public int a() {
        return items.size();
    }

    /**
     * Implemented by the Activity holding this Adapter.
     */
    public interface RtoOfficeRef { }


}
