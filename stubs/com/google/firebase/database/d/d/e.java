// Stand-in for the Firebase Realtime Database: an event, which a() fires, and the event types.
package com.google.firebase.database.d.d;

public interface e {
    void a();

    enum a_2 {
        CHILD_REMOVED, CHILD_ADDED, CHILD_MOVED, CHILD_CHANGED, VALUE
    }
}
