// Stand-in for the Google Mobile Ads SDK's ad request builder: b(id) adds a test device,
// a() builds the request.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class f {
    private final List<String> testDevices = new ArrayList<String>();

    public f b(String testDeviceId) {
        testDevices.add(testDeviceId);
        return this;
    }

    public e a() {
        return new e(testDevices);
    }
}
