// Stand-in for the Firebase Realtime Database: an event, which fire() fires, and the event types.
package com.google.firebase.database.core.view;

public interface Event {
    void fire();

    enum EventType {
        CHILD_REMOVED, CHILD_ADDED, CHILD_MOVED, CHILD_CHANGED, VALUE
    }
}
