// Stand-in for Volley, which is not served here: a body that can't be read as text.
package com.b.a;

public class m extends u {
    public m(Throwable cause) {
        super(cause);
    }
}
