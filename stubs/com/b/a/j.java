// Stand-in for Volley, which is not served here: an I/O failure on the network.
package com.b.a;

public class j extends u {
    public j(Throwable cause) {
        super(cause);
    }
}
