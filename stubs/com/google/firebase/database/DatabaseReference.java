// Stand-in for the Firebase Realtime Database: a reference to one node of the in-memory database.
// Whoever plays the server puts its value in with setValue.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.core.EventRegistration;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.view.DataEvent;
import com.google.firebase.database.core.view.Event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DatabaseReference {
    private final String key;
    private final Path path;
    private final List<EventRegistration> registrations = new CopyOnWriteArrayList<>();
    private volatile Object value;

    DatabaseReference(String key) {
        this.key = key;
        path = new Path("/" + key);
    }

    public String getKey() {
        return key;
    }

    public Path getPath() {
        return path;
    }

    /**
     * Adds a value listener: it gets the current value, and again each time the value changes.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        EventRegistration registration = new EventRegistration(listener);
        registrations.add(registration);
        fire(registration);
        return listener;
    }

    /**
     * Sets the node's value, as the server would; null removes the node.
     */
    public void setValue(Object newValue) {
        value = newValue;
        for (EventRegistration registration : registrations) {
            fire(registration);
        }
    }

    // Events reach listeners on the main thread.
    private void fire(EventRegistration registration) {
        DataEvent event = new DataEvent(Event.EventType.VALUE, registration, new DataSnapshot(this, value));
        new Handler(Looper.getMainLooper()).post(event::fire);
    }
}
