// Stand-in for Volley, which is not served here: a failed request, such as a missing or bad url.
package com.b.a;

public class u extends Exception {
    public u(String message) {
        super(message);
    }

    public u(Throwable cause) {
        super(cause);
    }
}
