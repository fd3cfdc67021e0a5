package ads;

import android.app.Activity;

/**
 * Opens the promo link from the promo dialog's play button, as its image does.
 */
public class PlayButtonClickListener extends InterstitialImageClickListener {

    public PlayButtonClickListener(Activity activity) {
        super(activity);
    }
}
