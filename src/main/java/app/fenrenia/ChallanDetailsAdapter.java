/*
 * Renders a list of challans with one row per entry. Each row shows the number, status, amount and
 * challan date, plus a payment date when there is one. The constructor takes the list once and
 * holds it by reference, and nothing here replaces it.
 */
package app.fenrenia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garraria.easytofind.R;
import com.garraria.easytofind.Rtomodule.datamodels.ChallanDetails;

import java.util.List;

import app.util.AppUtils;

public class ChallanDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be non-null, because getItemCount reads its size without a check.
     */
    public List<ChallanDetails> challanDetails;
    public Context context;

    public ChallanDetailsAdapter(Context context, List<ChallanDetails> challanDetails) {
        this.context = context;
        this.challanDetails = challanDetails;
    }

    @Override
    public int getItemCount() {
        return this.challanDetails.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.row_challan_detail_item, parent, false);
        return new ChallanDetailsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChallanDetailsHolder) {
            ChallanDetailsHolder challanHolder = (ChallanDetailsHolder) holder;
            ChallanDetails challan = this.challanDetails.get(holder.getAdapterPosition());
            // The number and the amount both go through string resource formats. The amount is
            // converted with String.valueOf first, so format_price always receives text.
            challanHolder.challanNoText.setText(this.context.getString(R.string.format_challan_no, challan.getChallanNo()));
            challanHolder.statusText.setText(challan.getChallanStatus());
            challanHolder.amountText.setText(this.context.getString(R.string.format_price, String.valueOf(challan.getAmount())));
            challanHolder.challanDateText.setText(challan.getChallanDate());
            // The payment date row is GONE when the date is empty. Both branches set
            // visibility so a recycled row never keeps another challan's date.
            if (AppUtils.isEmpty(challan.getPaymentDate())) {
                challanHolder.paymentDateLayout.setVisibility(View.GONE);
            } else {
                challanHolder.paymentDateLayout.setVisibility(View.VISIBLE);
                challanHolder.paymentDateText.setText(challan.getPaymentDate());
            }
            // The row is tagged with the challan object itself rather than with its position.
            challanHolder.itemView.setTag(challan);
        }
    }

    public static class ChallanDetailsHolder extends RecyclerView.ViewHolder {
        public TextView amountText;
        public TextView challanDateText;
        public TextView challanNoText;
        public LinearLayout paymentDateLayout;
        public TextView paymentDateText;
        public TextView statusText;

        public ChallanDetailsHolder(View itemView) {
            super(itemView);
            this.challanNoText = (TextView) itemView.findViewById(R.id.txvChallanNoValue);
            this.challanDateText = (TextView) itemView.findViewById(R.id.txvChallanDate);
            this.amountText = (TextView) itemView.findViewById(R.id.txvChallanAmount);
            this.statusText = (TextView) itemView.findViewById(R.id.txvChallanStatus);
            this.paymentDateText = (TextView) itemView.findViewById(R.id.txvPaymentDate);
            this.paymentDateLayout = (LinearLayout) itemView.findViewById(R.id.layoutPaymentDate);
        }
    }
}
