// Stand-in for the Firebase Realtime Database, whose server can't be had here: an in-memory
// database in this process. The entry point: one instance, one reference per path.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public final class g_2 {
    private static final g_2 instance = new g_2();
    private final Map<String, d_2> references = new HashMap<>();

    public static g_2 a() {
        return instance;
    }

    public synchronized d_2 a(String key) {
        return references.computeIfAbsent(key, d_2::new);
    }
}
