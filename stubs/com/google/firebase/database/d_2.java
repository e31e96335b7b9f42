// Stand-in for the Firebase Realtime Database: a reference to one node of the in-memory database.
// Whoever plays the server puts its value in with setValue.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.d.d.DataEvent;
import com.google.firebase.database.d.d.e;
import com.google.firebase.database.d.i;
import com.google.firebase.database.d.l;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class d_2 {
    private final String key;
    private final l path;
    private final List<i> registrations = new CopyOnWriteArrayList<>();
    private volatile Object value;

    d_2(String key) {
        this.key = key;
        path = new l("/" + key);
    }

    public String a() {
        return key;
    }

    public l b() {
        return path;
    }

    /**
     * Adds a value listener: it gets the current value, and again each time the value changes.
     */
    public p a(p listener) {
        i registration = new i(listener);
        registrations.add(registration);
        fire(registration);
        return listener;
    }

    /**
     * Sets the node's value, as the server would; null removes the node.
     */
    public void setValue(Object newValue) {
        value = newValue;
        for (i registration : registrations) {
            fire(registration);
        }
    }

    // Events reach listeners on the main thread.
    private void fire(i registration) {
        DataEvent event = new DataEvent(e.a_2.VALUE, registration, new a_2(this, value));
        new Handler(Looper.getMainLooper()).post(event::a);
    }
}
