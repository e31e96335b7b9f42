// Stand-in for Firebase Instance ID, a service behind Google's servers: a stored token.
package com.google.firebase.iid;

public final class Token {
    final String token;
    final long createdAt;

    Token(String token, long createdAt) {
        this.token = token;
        this.createdAt = createdAt;
    }

    /**
     * The token's text; null when there is no token.
     */
    public static String textOf(Token stored) {
        return stored == null ? null : stored.token;
    }
}
