/*
 * Network callback for a bike variant request. Both paths set public state fields on the three tab
 * fragments and then call refreshPages, so the pager rebuilds the pages with those fields set. A
 * non-200 status is treated like missing data: each tab is marked answered with nothing to show,
 * not as an error.
 */
package handlers;

import com.garraria.easytofind.Rtomodule.BikeVariantDetailsActivity;
import com.garraria.easytofind.Rtomodule.datamodels.bikes.BikeVariantAttributes;
import com.garraria.easytofind.Rtomodule.datamodels.bikes.BikeVariantResponse;
import com.google.gson.Gson;

import java.util.List;

import app.common.ApiClient;
import app.pages.PageFragment;
import app.util.AppUtils;

/**
 * Hands the bike_variant reply to the three tabs of BikeVariantDetailsActivity, then has the pager
 * rebuild them.
 */
public class BikeVariantHandler implements ApiClient.ResponseCallback {

    public BikeVariantDetailsActivity activity;

    public BikeVariantHandler(BikeVariantDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        BikeVariantResponse variantResponse = new Gson().fromJson(response.toString(), BikeVariantResponse.class);
        // When the status is not 200, details is null and each showPage call below gets null, so
        // all three tabs count as answered but empty.
        BikeVariantResponse.Details details = variantResponse.getStatusCode() == 200 ? variantResponse.getData() : null;
        showPage(activity.overviewFragment, details != null ? details.getOverview() : null);
        showPage(activity.specificationFragment, details != null ? details.getSpecifications() : null);
        showPage(activity.featuresFragment, details != null ? details.getFeatures() : null);
        refreshPages();
    }

    @Override
    public void onError(String message) {
        // One request feeds all three tabs, so the same failure state and message go to each of
        // them.
        for (PageFragment page : new PageFragment[]{activity.overviewFragment, activity.specificationFragment, activity.featuresFragment}) {
            page.requestSuccess = false;
            page.dataAvailable = false;
            page.errorMessage = message;
        }
        refreshPages();
    }

    /**
     * The pages are rebuilt, and so are the tabs, which then need their style again.
     */
    private void refreshPages() {
        // getAdapter() must be non-null here, so the pager's adapter has to be set before any
        // reply arrives.
        activity.viewPager.getAdapter().notifyDataSetChanged();
        AppUtils.styleTabs(activity, activity.tabs);
    }

    private void showPage(PageFragment page, List<BikeVariantAttributes> attributes) {
        page.requestSuccess = true;
        // Null and empty lists both mean no data. For example, a reply with an empty overview and
        // filled features shows an empty overview tab but a filled features tab.
        page.dataAvailable = attributes != null && !attributes.isEmpty();
        page.attributes = attributes;
    }
}
