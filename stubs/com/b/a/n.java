// Stand-in for Volley, which is not served here: a request.
package com.b.a;

public abstract class n {
    /**
     * The retry policy: timeout of each try, and how many times a timed-out try is repeated.
     */
    public e j;
    final String url;
    private final p.a_2 errorListener;

    protected n(String url, p.a_2 errorListener) {
        this.url = url;
        this.errorListener = errorListener;
    }

    /**
     * Reads the body; throws m when it can't be read as this request expects.
     */
    protected abstract Object parseResponse(byte[] body, String contentType) throws m;

    protected abstract void deliverResponse(Object response);

    void deliverError(u error) {
        errorListener.a(error);
    }
}
