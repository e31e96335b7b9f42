// Stand-in for Volley, which is not served here: the server did not answer in time.
package com.b.a;

public class t extends u {
    public t(Throwable cause) {
        super(cause);
    }
}
