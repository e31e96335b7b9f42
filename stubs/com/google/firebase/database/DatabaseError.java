// Stand-in for the Firebase Realtime Database: an error handed to a listener.
package com.google.firebase.database;

/**
 * Empty here, while Firebase's DatabaseError carries a code, a message and details.
 */
public final class DatabaseError {
}
