package l4;

/** Stand-in for the Google Mobile Ads NativeAd; c_2 is its OnNativeAdLoadedListener. */
public abstract class b_2 {

    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
