// Stand-in for the Firebase Realtime Database: a listener's registration, which hands the
// snapshot of each fired event to the listener.
package com.google.firebase.database.d;

import com.google.firebase.database.d.d.DataEvent;
import com.google.firebase.database.p;

public final class i {
    private final p listener;

    public i(p listener) {
        this.listener = listener;
    }

    public void a(DataEvent event) {
        listener.a(event.snapshot);
    }
}
