// Stand-in for Volley, which is not served here: the listeners of a request's outcome.
package com.b.a;

public final class p {
    public interface b_2 {
        void a(Object response);
    }

    public interface a_2 {
        void a(u error);
    }
}
