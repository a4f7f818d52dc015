// Stand-in for Google Analytics' event hit builder: a(category), b(action), c(label), then
// a() gives the hit as a map ("&t"="event", "&ec", "&ea", "&el").
package com.google.android.gms.a;

import java.util.HashMap;
import java.util.Map;

public class l {
    private final Map<String, String> fields = new HashMap<String, String>();

    public l() {
        fields.put("&t", "event");
    }

    public l a(String category) {
        fields.put("&ec", category);
        return this;
    }

    public l b(String action) {
        fields.put("&ea", action);
        return this;
    }

    public l c(String label) {
        fields.put("&el", label);
        return this;
    }

    public Map<String, String> a() {
        return new HashMap<String, String>(fields);
    }
}
