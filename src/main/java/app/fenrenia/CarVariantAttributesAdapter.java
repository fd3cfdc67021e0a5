/*
 * Shows a car variant's specifications in groups. Each row holds a group key followed by one
 * name/value line per attribute, and those lines are rebuilt on every bind. The list starts empty
 * and is read straight from the public field, so callers replace or fill it themselves and must
 * notify the adapter after any change.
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
import com.garraria.easytofind.Rtomodule.datamodels.cars.CarVariantAttribute;
import com.garraria.easytofind.Rtomodule.datamodels.cars.CarVariantAttributes;

import java.util.ArrayList;
import java.util.List;

public class CarVariantAttributesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Because the list starts empty, getItemCount returns 0 until a caller supplies data.
     */
    public List<CarVariantAttributes> attributesList = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        // A null key yields type 2 and anything else yields type 1, but onCreateViewHolder ignores
        // the type and builds the same holder for both.
        if (this.attributesList.get(position) != null && this.attributesList.get(position).getKey() == null) {
            return 2;
        }
        return 1;
    }

    public CarVariantAttributesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.attributesList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type uses this one row layout.
        View view = LayoutInflater.from(this.context).inflate(R.layout.row_car_variant_attributes_item, parent, false);
        return new CarVariantAttributesHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CarVariantAttributesHolder) {
            CarVariantAttributesHolder variantAttributesHolder = (CarVariantAttributesHolder) holder;
            CarVariantAttributes variantAttributes = this.attributesList.get(holder.getAdapterPosition());
            variantAttributesHolder.keyText.setText(variantAttributes.getKey());
            // The group's item list must be non-null, and null entries within it are skipped
            // below.
            List<CarVariantAttribute> attributes = variantAttributes.getItems();
            LinearLayout attributeListLayout = variantAttributesHolder.attributeListLayout;
            // A recycled holder still has the rows of the group it showed before.
            attributeListLayout.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(this.context);
            for (CarVariantAttribute attribute : attributes) {
                if (attribute != null) {
                    // Inflated without a parent, so layout params are supplied when the row is
                    // added: full width, wrapped height.
                    LinearLayout attributeRow = (LinearLayout) inflater.inflate(R.layout.row_car_variant_attribute_item, null, false);
                    TextView attrNameText = (TextView) attributeRow.findViewById(R.id.txvAttrName);
                    TextView attrValueText = (TextView) attributeRow.findViewById(R.id.txvAttrValue);
                    attrNameText.setText(attribute.getAttrName());
                    attrValueText.setText(attribute.getAttrValue());
                    attributeRow.setTag(attribute);
                    attributeListLayout.addView(attributeRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
            // The group row is tagged with its adapter position, while each line inside it is
            // tagged with its attribute.
            variantAttributesHolder.itemView.setTag(holder.getAdapterPosition());
        }
    }

    public static class CarVariantAttributesHolder extends RecyclerView.ViewHolder {
        public LinearLayout attributeListLayout;
        public TextView keyText;

        public CarVariantAttributesHolder(View itemView) {
            super(itemView);
            this.keyText = (TextView) itemView.findViewById(R.id.txvKeyName);
            this.attributeListLayout = (LinearLayout) itemView.findViewById(R.id.layoutAttributeList);
        }
    }
}
