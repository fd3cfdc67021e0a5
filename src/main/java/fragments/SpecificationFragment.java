package fragments;

import app.pages.PageFragment;

/**
 * The specification tab of a bike variant.
 */
public class SpecificationFragment extends PageFragment {
}
