/*
 * Lists a bike variant's specifications grouped by key. Each row shows a group's key and, beneath
 * it, one inflated name/value line for each attribute in that group. setAttributes replaces the
 * whole list by reference and redraws every row. onBindViewHolder rebuilds a row's child lines
 * from scratch on each bind.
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
import com.garraria.easytofind.Rtomodule.datamodels.bikes.BikeVariantAttribute;
import com.garraria.easytofind.Rtomodule.datamodels.bikes.BikeVariantAttributes;

import java.util.ArrayList;
import java.util.List;

public class BikeVariantAttributesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Holds the caller's list itself and must never be null, because getItemCount reads its size
     * without a check.
     */
    public List<BikeVariantAttributes> attributesList;

    /**
     * The current list is dropped in favour of the argument, and notifyDataSetChanged then rebinds
     * every row.
     */
    public void setAttributes(List<BikeVariantAttributes> variantAttributes) {
        if (this.attributesList == null) {
            this.attributesList = new ArrayList<>();
        }
        this.attributesList = variantAttributes;
        notifyDataSetChanged();
    }

    public BikeVariantAttributesAdapter(Context context) {
        this.context = context;
        this.attributesList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.attributesList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A non-null group with a null key gets type 2, and any other entry gets type 1. Both
        // types inflate the same layout and holder, so the number only keeps their recycled views
        // in separate pools.
        if (this.attributesList.get(position) != null && this.attributesList.get(position).getKey() == null) {
            return 2;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.row_bike_variant_attributes_item, parent, false);
            return new BikeVariantAttributesHolder(view);
        }
        View view = LayoutInflater.from(this.context).inflate(R.layout.row_bike_variant_attributes_item, parent, false);
        return new BikeVariantAttributesHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BikeVariantAttributesHolder) {
            BikeVariantAttributesHolder variantAttributesHolder = (BikeVariantAttributesHolder) holder;
            // getItems must return a non-null list, because the loop below iterates over it. Null
            // attributes inside that list are skipped.
            BikeVariantAttributes variantAttributes = this.attributesList.get(holder.getAdapterPosition());
            variantAttributesHolder.keyText.setText(variantAttributes.getKey());
            List<BikeVariantAttribute> attributes = variantAttributes.getItems();
            LinearLayout attributeListLayout = variantAttributesHolder.attributeListLayout;
            // A recycled holder still has the rows of the group it showed before.
            attributeListLayout.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(this.context);
            for (BikeVariantAttribute attribute : attributes) {
                if (attribute != null) {
                    // Inflated without a parent, so layout params are supplied when the row is
                    // added: full width, wrapped height.
                    LinearLayout attributeRow = (LinearLayout) inflater.inflate(R.layout.row_bike_variant_attribute_item, null, false);
                    TextView attrNameText = (TextView) attributeRow.findViewById(R.id.txvAttrName);
                    TextView attrValueText = (TextView) attributeRow.findViewById(R.id.txvAttrValue);
                    attrNameText.setText(attribute.getAttrName());
                    attrValueText.setText(attribute.getAttrValue());
                    // Each line is tagged with its attribute object, while the group row below is
                    // tagged with its position.
                    attributeRow.setTag(attribute);
                    attributeListLayout.addView(attributeRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
            variantAttributesHolder.itemView.setTag(holder.getAdapterPosition());
        }
    }

    public static class BikeVariantAttributesHolder extends RecyclerView.ViewHolder {
        public LinearLayout attributeListLayout;
        public TextView keyText;

        public BikeVariantAttributesHolder(View itemView) {
            super(itemView);
            this.keyText = (TextView) itemView.findViewById(R.id.txvKeyName);
            this.attributeListLayout = (LinearLayout) itemView.findViewById(R.id.layoutAttributeList);
        }
    }
}
