// Stand-in for Volley, which is not served here: another HTTP error status.
package com.b.a;

public class s extends u {
    public s(String message) {
        super(message);
    }
}
