package app.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.garraria.easytofind.RTODetailActivity;
import com.garraria.easytofind.RtoOffice;

import f7.RtoDetails;

/**
 * Click handler for one RTO row. It acts only on office rows, and only when the adapter has an
 * owner set.
 */
public class RtoOfficeClickListener implements View.OnClickListener  {

    public final RtoAdapter adapter;
    public final RtoDetails item;

    public RtoOfficeClickListener(RtoAdapter adapter, RtoDetails item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Case-sensitive match on "State". A null type throws NullPointerException.
        if (!item.type.equals("State")) { // If user clicks on the RTO office
            RtoAdapter.OfficeListener officeListener = adapter.officeListener;
            // While officeListener is unset, office clicks do nothing.
            if (officeListener != null) {
                // officeListener must be a RtoOffice, or this cast throws ClassCastException.
                RtoOffice office = (RtoOffice) officeListener;
                // An empty officeList shows a toast instead of opening the detail screen.
                if (office.officeList.size() > 0) {
                    Intent intent = new Intent(office, RTODetailActivity.class);
                    intent.putExtra("RTO_DETAILS_OBJ", item);
                    office.startActivity(intent);
                } else {
                    Toast.makeText(office, "Sorry, Something Went Wrong: Please try again later", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
