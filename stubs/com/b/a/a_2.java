// Stand-in for Volley, which is not served here: HTTP 401 or 403.
package com.b.a;

public class a_2 extends u {
    public a_2(String message) {
        super(message);
    }
}
