// Stand-in for the Firebase Realtime Database: a listener's registration, which hands the
// snapshot of each fired event to the listener.
package com.google.firebase.database.core;

import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.view.DataEvent;

public final class EventRegistration {
    private final ValueEventListener listener;

    public EventRegistration(ValueEventListener listener) {
        this.listener = listener;
    }

    public void fireEvent(DataEvent event) {
        listener.onDataChange(event.snapshot);
    }
}
