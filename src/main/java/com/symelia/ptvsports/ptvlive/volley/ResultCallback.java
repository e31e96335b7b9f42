package com.symelia.ptvsports.ptvlive.volley;

/**
 * Gets the body with CR and LF removed and false, or an error code such as "TIME_OUT_ERROR" and
 * true.
 */
public interface ResultCallback {
    // Receives the response text, or an error code when err is true
    void onResult(String reponse, boolean err);
}
