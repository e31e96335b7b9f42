// Stand-in for Firebase Instance ID, a service behind Google's servers: keeps this app's token
// locally, and makes a new one when asked.
package com.google.firebase.iid;

import java.util.UUID;

public final class FirebaseInstanceId {
    private static final long TOKEN_MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000;
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    private Token stored;

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /**
     * The stored token, or null.
     */
    public synchronized Token getStoredToken() {
        return stored;
    }

    /**
     * Whether the token needs refreshing: there is none, or it is older than a week.
     */
    public boolean needsRefresh(Token token) {
        return token == null || System.currentTimeMillis() - token.createdAt > TOKEN_MAX_AGE_MS;
    }

    /**
     * Makes a new token and stores it.
     */
    public synchronized String refreshToken() {
        stored = new Token(UUID.randomUUID().toString(), System.currentTimeMillis());
        return Token.textOf(stored);
    }
}
