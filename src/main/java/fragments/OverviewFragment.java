package fragments;

import app.pages.PageFragment;

/**
 * The overview tab of a bike variant.
 */
public class OverviewFragment extends PageFragment {
}
