// Stand-in for the Firebase Realtime Database: a snapshot of one node's value.
package com.google.firebase.database;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class DataSnapshot {
    private static final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private final DatabaseReference ref;
    private final Object value;

    public DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public Object getValue() {
        return value;
    }

    /**
     * The value mapped onto the class by its getters and setters; null when there is no value.
     */
    public <T> T getValue(Class<T> type) {
        return value == null ? null : mapper.convertValue(value, type);
    }
}
