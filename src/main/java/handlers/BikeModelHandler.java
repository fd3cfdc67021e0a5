/*
 * Acts as the network callback for a bike model request. onSuccess parses the raw reply with Gson,
 * writes each part straight into the activity's public views and adapters, and ends with
 * updateViewState; onError only forwards the message. Because it touches the activity's views
 * directly, it must run on the main thread, and the activity's views and adapters must already
 * exist.
 */
package handlers;

import android.view.View;
import android.widget.ImageView;

import com.garraria.easytofind.R;
import com.garraria.easytofind.Rtomodule.BikeModelDetailsActivity;
import com.garraria.easytofind.Rtomodule.datamodels.bikes.BikeModel;
import com.garraria.easytofind.Rtomodule.datamodels.bikes.BikeModelResponse;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;

import java.util.List;

import app.common.ApiClient;

/**
 * Fills BikeModelDetailsActivity from the bike_model reply: brand, price, badges, images, colours
 * and variants. A reply without status 200 or without data shows the no-result text.
 */
public class BikeModelHandler implements ApiClient.ResponseCallback {

    /**
     * Set once in the constructor. The handler keeps a strong reference to the screen for as long
     * as anything holds the handler.
     */
    public BikeModelDetailsActivity activity;

    public BikeModelHandler(BikeModelDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // The reply is turned back into text and parsed, so any object whose toString prints JSON
        // works as the response.
        BikeModelResponse modelResponse = new Gson().fromJson(response.toString(), BikeModelResponse.class);
        BikeModel details = modelResponse.getData();
        // A bad status and missing data are treated alike. updateViewState(true, false, "") marks
        // the request as answered but empty, unlike onError's (false, false, message).
        if (modelResponse.getStatusCode() != 200 || details == null) {
            activity.updateViewState(true, false, "");
            return;
        }
        activity.brandNameText.setText(details.getBrandName());
        // The ex-showroom price goes into the format_price string as it arrived, with no number
        // formatting.
        activity.priceText.setText(activity.getString(R.string.format_price, details.getExShowroomPrice()));
        // GONE rather than INVISIBLE, so a hidden badge takes no layout space.
        activity.bs6Text.setVisibility(details.isBS6Compliant() ? View.VISIBLE : View.GONE);
        activity.discontinuedText.setVisibility(details.isDiscontinued() ? View.VISIBLE : View.GONE);

        // Declared final because the anonymous listener below reads it later, whenever the
        // carousel asks for a page.
        final List<String> images = details.getImages();
        if (images != null) {
            activity.imagesCarousel.setImageListener(new CarouselView.ImageListener() {
                @Override
                public void setImageForPosition(int position, ImageView imageView) {
                    // The position comes from the carousel and runs from 0 to images.size() minus
                    // one, per the page count set below. A failing URL or a slow load shows the
                    // default bike drawable.
                    Picasso.with(activity).load(images.get(position))
                            .placeholder(R.drawable.ic_default_bike)
                            .error(R.drawable.ic_default_bike)
                            .into(imageView);
                }
            });
            // The page count is set only after the listener, so every page can already get its
            // image. With a null images list neither is set, and the carousel keeps its previous
            // state.
            activity.imagesCarousel.setPageCount(images.size());
        }

        // A null colour list and an empty one both hide the card.
        if (details.getColors() != null && !details.getColors().isEmpty()) {
            activity.colorAdapter.colors = details.getColors();
            activity.colorAdapter.notifyDataSetChanged();
            activity.colorsCard.setVisibility(View.VISIBLE);
        } else {
            activity.colorsCard.setVisibility(View.GONE);
        }

        // The activity opens variants from its own list, the adapter shows its list: both get the
        // same one.
        if (details.getVariants() != null && !details.getVariants().isEmpty()) {
            activity.variants = details.getVariants();
            activity.variantAdapter.variants = activity.variants;
            activity.variantAdapter.notifyDataSetChanged();
            activity.variantsCard.setVisibility(View.VISIBLE);
        } else {
            activity.variantsCard.setVisibility(View.GONE);
        }
        // Reached only after every view above is filled, so the screen switches to its data state
        // complete.
        activity.updateViewState(true, true, "");
    }

    @Override
    public void onError(String message) {
        // No views are touched on failure; the message goes unchanged to the activity for display.
        activity.updateViewState(false, false, message);
    }
}
