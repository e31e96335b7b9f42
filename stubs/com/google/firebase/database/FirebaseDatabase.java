// Stand-in for the Firebase Realtime Database, whose server can't be had here: an in-memory
// database in this process. The entry point: one instance, one reference per path.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();
    private final Map<String, DatabaseReference> references = new HashMap<>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public synchronized DatabaseReference getReference(String key) {
        // The whole string becomes the key, so "a/b" keeps key "a/b"; Firebase's gives "b".
        return references.computeIfAbsent(key, DatabaseReference::new);
    }
}
