// Stand-in for the Google Mobile Ads SDK's ad request: holds the test device ids it was built
// with. Nothing is ever sent.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdRequest {
    public final List<String> testDevices;

    AdRequest(List<String> testDevices) {
        this.testDevices = Collections.unmodifiableList(new ArrayList<String>(testDevices));
    }

    // The request builder: addTestDevice(id) adds a test device, build() builds the request.
    public static class Builder {
        private final List<String> testDevices = new ArrayList<String>();

        public Builder addTestDevice(String testDeviceId) {
            testDevices.add(testDeviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevices);
        }
    }
}
