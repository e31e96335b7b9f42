// Stand-in for Volley, which is not served here: no connection to the server.
package com.b.a;

public class l extends j {
    public l(Throwable cause) {
        super(cause);
    }
}
