// Stand-in for the Google Mobile Ads SDK's ad request: holds the test device ids it was built
// with. Nothing is ever sent.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class e {
    public final List<String> testDevices;

    e(List<String> testDevices) {
        this.testDevices = Collections.unmodifiableList(new ArrayList<String>(testDevices));
    }
}
