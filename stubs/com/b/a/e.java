// Stand-in for Volley, which is not served here: a request's retry policy.
package com.b.a;

public final class e {
    final int timeoutMs;
    final int retries;

    public e(int timeoutMs, int retries) {
        this.timeoutMs = timeoutMs;
        this.retries = retries;
    }
}
