/*
 * Shows one of four bike lists (brands, models, variants or colours) in a RecyclerView, and
 * listType picks which one at construction. The constructor allocates only the list for that mode.
 * getItemCount, getItemViewType and onBindViewHolder each branch again on the same listType
 * string, compared ignoring case. getItemViewType returns a number that onCreateViewHolder maps to
 * a layout and holder class. onBindViewHolder then fills the row from the matching list according
 * to the holder's class. Brand, model and variant rows report taps through the shared click
 * listener, which each holder casts to BikeModelDetailsActivity before calling openVariant with
 * the row's position.
 */
package app.fenrenia;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garraria.easytofind.R;
import com.garraria.easytofind.Rtomodule.BikeModelDetailsActivity;
import com.garraria.easytofind.Rtomodule.datamodels.bikes.BikeBrand;
import com.garraria.easytofind.Rtomodule.datamodels.bikes.BikeColor;
import com.garraria.easytofind.Rtomodule.datamodels.bikes.BikeModel;
import com.garraria.easytofind.Rtomodule.datamodels.bikes.BikeVariant;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

public class BikeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * The constructor allocates only the list that matches listType, and the other three stay null
     * unless a caller assigns them. There is no setter, so callers fill the allocated list through
     * these public fields.
     */
    public List<BikeBrand> brands;
    public List<BikeColor> colors;
    /**
     * Every clickable holder gets this listener. Their onClick handlers cast it to
     * BikeModelDetailsActivity, so any other implementation throws ClassCastException on the first
     * tap.
     */
    public BikeItemClickListener itemClickListener;
    /**
     * Count, view type and binding all read this value on every call, so changing it after
     * construction would point them at a list the constructor did not allocate.
     */
    public String listType;
    public List<BikeModel> models;
    public List<BikeVariant> variants;

    public BikeListAdapter(Activity activity, String listType, BikeItemClickListener clickListener) {
        this.activity = activity;
        this.listType = listType;
        this.itemClickListener = clickListener;
        // Case is ignored, so "bike_models" selects the models list just as "BIKE_MODELS" does. A
        // type that matches none of the four allocates no list.
        if (listType.equalsIgnoreCase("BIKE_BRANDS")) {
            this.brands = new ArrayList<>();
        } else if (this.listType.equalsIgnoreCase("BIKE_MODELS")) {
            this.models = new ArrayList<>();
        } else if (this.listType.equalsIgnoreCase("BIKE_VARIANTS")) {
            this.variants = new ArrayList<>();
        } else if (this.listType.equalsIgnoreCase("BIKE_COLORS")) {
            this.colors = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        // Counts whichever list listType selects. An unrecognised type falls back to brands, which
        // matches the type 1 that getItemViewType returns for it.
        List<?> list;
        if (this.listType.equalsIgnoreCase("BIKE_BRANDS")) {
            list = this.brands;
        } else if (this.listType.equalsIgnoreCase("BIKE_MODELS")) {
            list = this.models;
        } else if (this.listType.equalsIgnoreCase("BIKE_VARIANTS")) {
            list = this.variants;
        } else if (this.listType.equalsIgnoreCase("BIKE_COLORS")) {
            list = this.colors;
        } else {
            list = this.brands;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View types are 1 for a brand, 2 for a model, 3 for a variant, 4 for a colour and 5 for a
        // model entry that has no name.
        if (this.listType.equalsIgnoreCase("BIKE_BRANDS")) {
            return 1;
        }
        if (this.listType.equalsIgnoreCase("BIKE_MODELS")) {
            // A non-null model whose getBikeModelName() returns null gets type 5, and
            // onCreateViewHolder builds that as a colour row. A named model, or a null entry, gets
            // type 2.
            return this.models.get(position) != null && this.models.get(position).getBikeModelName() == null ? 5 : 2;
        } else if (this.listType.equalsIgnoreCase("BIKE_VARIANTS")) {
            return 3;
        } else {
            if (this.listType.equalsIgnoreCase("BIKE_COLORS")) {
                return 4;
            }
            // Unknown list types are treated as brands.
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot set to false leaves it to RecyclerView to add the row view
        // to the parent.
        if (viewType == 1) {
            View view = LayoutInflater.from(this.activity).inflate(R.layout.row_bike_brand_item, parent, false);
            return new BikeBrandHolder(view, this.itemClickListener);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(this.activity).inflate(R.layout.row_bike_model_item, parent, false);
            return new BikeModelHolder(view, this.itemClickListener);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(this.activity).inflate(R.layout.row_bike_variant_item, parent, false);
            return new BikeVariantHolder(view, this.itemClickListener);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(this.activity).inflate(R.layout.row_bike_color_item, parent, false);
            return new BikeColorHolder(view);
        } else {
            View view = LayoutInflater.from(this.activity).inflate(R.layout.row_bike_color_item, parent, false);
            return new BikeColorHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BikeBrandHolder) {
            BikeBrandHolder brandHolder = (BikeBrandHolder) holder;
            // The row is read by getAdapterPosition rather than the position argument, and the
            // same value becomes the item view's tag below.
            BikeBrand brand = this.brands.get(holder.getAdapterPosition());
            brandHolder.brandNameText.setText(brand.getBrandName());
            // Picasso shows ic_default_bike while the image loads and again if the load fails. If
            // building or starting the request throws, the catch loads that default drawable
            // directly instead.
            try {
                RequestCreator request = Picasso.with(this.activity).load(brand.getImageUrl());
                request.placeholder(R.drawable.ic_default_bike);
                request.error(R.drawable.ic_default_bike);
                request.into(brandHolder.brandImage, null);
            } catch (Exception e) {
                RequestCreator request = Picasso.with(this.activity).load(R.drawable.ic_default_bike);
                request.placeholder(R.drawable.ic_default_bike);
                request.error(R.drawable.ic_default_bike);
                request.into(brandHolder.brandImage, null);
            }
            // The row is tagged with its adapter position, as every bound row type is.
            brandHolder.itemView.setTag(holder.getAdapterPosition());
        } else if (holder instanceof BikeModelHolder) {
            BikeModelHolder modelHolder = (BikeModelHolder) holder;
            BikeModel model = this.models.get(holder.getAdapterPosition());
            // Both branches run on every bind so a recycled row never keeps the previous model's
            // badge.
            if (model.isBS6Compliant()) {
                modelHolder.bs6Text.setVisibility(View.VISIBLE);
            } else {
                modelHolder.bs6Text.setVisibility(View.GONE);
            }
            modelHolder.modelNameText.setText(model.getBikeModelName());
            // The price is formatted through the format_price string resource, with the
            // ex-showroom price as its argument.
            modelHolder.modelPriceText.setText(this.activity.getString(R.string.format_price, model.getExShowroomPrice()));
            try {
                RequestCreator request = Picasso.with(this.activity).load(model.getImageUrl());
                request.placeholder(R.drawable.ic_default_bike);
                request.error(R.drawable.ic_default_bike);
                // noFade shows model images at once, without Picasso's fade-in.
                request.noFade();
                request.into(modelHolder.modelImage, null);
            } catch (Exception e) {
                RequestCreator request = Picasso.with(this.activity).load(R.drawable.ic_default_bike);
                request.placeholder(R.drawable.ic_default_bike);
                request.error(R.drawable.ic_default_bike);
                request.noFade();
                request.into(modelHolder.modelImage, null);
            }
            modelHolder.itemView.setTag(holder.getAdapterPosition());
        } else if (holder instanceof BikeVariantHolder) {
            BikeVariantHolder variantHolder = (BikeVariantHolder) holder;
            BikeVariant variant = this.variants.get(holder.getAdapterPosition());
            variantHolder.variantNameText.setText(variant.getVariantName());
            variantHolder.variantPriceText.setText(this.activity.getString(R.string.format_price, variant.getVariantPrice()));
            // Each spec falls back to the txt_na string when AppUtils.isEmpty reports it empty.
            // Every bind therefore overwrites whatever text a recycled row showed before.
            if (AppUtils.isEmpty(variant.getMaxPower())) {
                variantHolder.maxPowerText.setText(this.activity.getString(R.string.txt_na));
            } else {
                variantHolder.maxPowerText.setText(variant.getMaxPower());
            }
            if (AppUtils.isEmpty(variant.getKerbWeight())) {
                variantHolder.kerbWeightText.setText(this.activity.getString(R.string.txt_na));
            } else {
                variantHolder.kerbWeightText.setText(variant.getKerbWeight());
            }
            if (AppUtils.isEmpty(variant.getEngineDisplacement())) {
                variantHolder.engineDisplacementText.setText(this.activity.getString(R.string.txt_na));
            } else {
                variantHolder.engineDisplacementText.setText(variant.getEngineDisplacement());
            }
            variantHolder.itemView.setTag(holder.getAdapterPosition());
        } else if (holder instanceof BikeColorHolder && this.colors != null) {
            // A model list's type 5 row also has this holder, but no colour list to read.
            BikeColorHolder colorHolder = (BikeColorHolder) holder;
            BikeColor color = this.colors.get(holder.getAdapterPosition());
            colorHolder.colorNameText.setText(color.getColorName());
            // Two-tone colours come as two hex values separated by "/"
            if (!color.getBackgroundName().contains("/")) {
                // For a single colour the small image is hidden and a value such as "FF0000" is
                // parsed as "#FF0000". Color.parseColor throws IllegalArgumentException for text
                // it cannot parse, and the cast requires the image's background to be a
                // GradientDrawable.
                colorHolder.colorImage.setVisibility(View.VISIBLE);
                colorHolder.colorSmallImage.setVisibility(View.GONE);
                ((GradientDrawable) colorHolder.colorImage.getBackground()).setColor(Color.parseColor("#" + color.getBackgroundName()));
            } else {
                colorHolder.colorImage.setVisibility(View.VISIBLE);
                colorHolder.colorSmallImage.setVisibility(View.VISIBLE);
                // For "FF0000 / 000000" the split yields "FF0000 " and " 000000". Trimming gives
                // "#FF0000" for the large image and "#000000" for the small one, and any part
                // after the second is ignored.
                String[] background = color.getBackgroundName().split("/");
                ((GradientDrawable) colorHolder.colorImage.getBackground()).setColor(Color.parseColor("#" + background[0].trim()));
                ((GradientDrawable) colorHolder.colorSmallImage.getBackground()).setColor(Color.parseColor("#" + background[1].trim()));
            }
            colorHolder.itemView.setTag(holder.getAdapterPosition());
        }
    }

    /**
     * Holder for colour rows and for type 5 model rows. It registers no click listener.
     */
    public static class BikeColorHolder extends RecyclerView.ViewHolder {
        public ImageView colorImage;
        public ImageView colorSmallImage;
        public TextView colorNameText;

        public BikeColorHolder(View itemView) {
            super(itemView);
            this.colorNameText = (TextView) itemView.findViewById(R.id.txvVariantColor);
            this.colorImage = (ImageView) itemView.findViewById(R.id.variantColorImage);
            this.colorSmallImage = (ImageView) itemView.findViewById(R.id.variantColorSmallImage);
        }
    }

    /**
     * Variant row holder that registers itself as the click handler for the whole row.
     */
    public static class BikeVariantHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public BikeItemClickListener itemClickListener;
        public TextView variantNameText;
        public TextView variantPriceText;
        public TextView maxPowerText;
        public TextView kerbWeightText;
        public TextView engineDisplacementText;

        public BikeVariantHolder(View itemView, BikeItemClickListener clickListener) {
            super(itemView);
            this.variantNameText = (TextView) itemView.findViewById(R.id.txvVariantName);
            this.variantPriceText = (TextView) itemView.findViewById(R.id.txvVariantPrice);
            this.maxPowerText = (TextView) itemView.findViewById(R.id.txvMaxPower);
            this.kerbWeightText = (TextView) itemView.findViewById(R.id.txvKerbWeight);
            this.engineDisplacementText = (TextView) itemView.findViewById(R.id.txvEngineDisplacement);
            this.itemClickListener = clickListener;
            itemView.setOnClickListener(this);
        }

        /**
         * Passes the row's current adapter position to openVariant. The listener must be a
         * BikeModelDetailsActivity or the cast throws.
         */
        @Override
        public void onClick(View view) {
            ((BikeModelDetailsActivity) this.itemClickListener).openVariant(getAdapterPosition());
        }
    }

    public static class BikeModelHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView bs6Text;
        public BikeItemClickListener itemClickListener;
        public TextView modelNameText;
        public TextView modelPriceText;
        public ImageView modelImage;

        public BikeModelHolder(View itemView, BikeItemClickListener clickListener) {
            super(itemView);
            this.bs6Text = (TextView) itemView.findViewById(R.id.txvBS6);
            this.modelNameText = (TextView) itemView.findViewById(R.id.txvModelName);
            this.modelPriceText = (TextView) itemView.findViewById(R.id.txvModelPrice);
            this.modelImage = (ImageView) itemView.findViewById(R.id.modelImage);
            this.itemClickListener = clickListener;
            itemView.setOnClickListener(this);
        }

        /**
         * Model taps also go to openVariant with the adapter position, the same call that variant
         * and brand rows make.
         */
        @Override
        public void onClick(View view) {
            ((BikeModelDetailsActivity) this.itemClickListener).openVariant(getAdapterPosition());
        }
    }

    public static class BikeBrandHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public BikeItemClickListener itemClickListener;
        public TextView brandNameText;
        public ImageView brandImage;

        public BikeBrandHolder(View itemView, BikeItemClickListener clickListener) {
            super(itemView);
            this.brandNameText = (TextView) itemView.findViewById(R.id.bikeBrandName);
            this.brandImage = (ImageView) itemView.findViewById(R.id.bikeBrandImg);
            this.itemClickListener = clickListener;
            itemView.setOnClickListener(this);
        }

        /**
         * Brand taps likewise call openVariant on the listener cast to BikeModelDetailsActivity.
         */
        @Override
        public void onClick(View view) {
            ((BikeModelDetailsActivity) this.itemClickListener).openVariant(getAdapterPosition());
        }
    }
}
