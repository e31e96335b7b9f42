// Stand-in for the Firebase Realtime Database: a listener to a node's value.
package com.google.firebase.database;

public interface p {
    void a(a_2 snapshot);

    void a(b_2 error);
}
