// Stand-in for the Firebase Realtime Database: a snapshot of one node's value.
package com.google.firebase.database;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class a_2 {
    private static final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public final d_2 a;
    private final Object value;

    public a_2(d_2 reference, Object value) {
        a = reference;
        this.value = value;
    }

    public Object a() {
        return value;
    }

    /**
     * The value mapped onto the class by its getters and setters; null when there is no value.
     */
    public <T> T a(Class<T> type) {
        return value == null ? null : mapper.convertValue(value, type);
    }
}
