// Stand-in for Volley, which is not served here: makes a request queue.
package com.b.a.a;

import android.content.Context;

import com.b.a.o;

public final class m {
    public static o a(Context context) {
        return new o();
    }
}
