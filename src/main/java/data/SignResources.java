/*
 * Two parallel static arrays of ten resource ids each. A reorder of one array without the other
 * pairs icons with the wrong names.
 */
package data;

import com.garraria.easytofind.R;

/**
 * The traffic signs the signs screen shows: icons and names, paired by index.
 */
public class SignResources {

    /**
     * Adding a sign means appending to both arrays at the same index. Otherwise the lengths
     * differ, and reading by index past the shorter array throws.
     */
    public static int[] iconIds = {
            R.drawable.sign_stop,
            R.drawable.sign_give_way,
            R.drawable.sign_no_entry,
            R.drawable.sign_one_way,
            R.drawable.sign_no_parking,
            R.drawable.sign_speed_limit,
            R.drawable.sign_no_horn,
            R.drawable.sign_pedestrian_crossing,
            R.drawable.sign_school_ahead,
            R.drawable.sign_hospital
    };

    /**
     * These are string resource ids, not text, so they are resolved with getString when they are
     * shown.
     */
    public static int[] descriptionIds = {
            R.string.sign_stop,
            R.string.sign_give_way,
            R.string.sign_no_entry,
            R.string.sign_one_way,
            R.string.sign_no_parking,
            R.string.sign_speed_limit,
            R.string.sign_no_horn,
            R.string.sign_pedestrian_crossing,
            R.string.sign_school_ahead,
            R.string.sign_hospital
    };
}
