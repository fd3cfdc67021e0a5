package z4;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Stand-in for the Google Mobile Ads SDK's built ad request. */
public final class ot {

    public final Set<String> testDeviceIds;

    public ot(nt builder) {
        this.testDeviceIds = Collections.unmodifiableSet(new HashSet<>(builder.d));
    }
}
