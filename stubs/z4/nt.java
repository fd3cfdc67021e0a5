package z4;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the Google Mobile Ads SDK's request builder: d is the set of test device ids. */
public final class nt {

    public final Set<String> d = new HashSet<>();
}
