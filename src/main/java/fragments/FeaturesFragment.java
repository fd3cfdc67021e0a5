package fragments;

import app.pages.PageFragment;

/**
 * The features tab of a bike variant.
 */
public class FeaturesFragment extends PageFragment {
}
