package com.symelia.ptvsports.ptvlive.volley;

import android.content.Context;

import com.b.a.a.l;
import com.b.a.e;
import com.b.a.j;
import com.b.a.m;
import com.b.a.n;
import com.b.a.o;
import com.b.a.p;
import com.b.a.s;
import com.b.a.t;
import com.b.a.u;
import com.symelia.ptvsports.ptvlive.crypto.AesHexDecryptor;

/**
 * Client to extract common request functions
 */
public final class ApiClient {
    /* Response string */
    static String response;
    String tag = "ApiResponce";
    /**
     * hasError and the static response are overwritten on each callback; response is shared by
     * every ApiClient instance.
     */
    boolean hasError;
    o queue;
    private Context context;
    private ResultCallback callback = null;

    public ApiClient(Context context, ResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Sends a string request asynchronously; the outcome reaches the callback, not the caller.
     */
    public final void request(String NEWS_API_URL_PARAM) {
        // Default endpoint, decrypted only when no URL is passed in.
        String encrypted = "9E3AB9A84F93AC44FC1C7050AD69E7FE1D006FF816D8FBBD5C9E11C27039D59D";
        // If decryption throws, the parameter stays null or empty and the request is still built
        // with it.
        if(NEWS_API_URL_PARAM == null || NEWS_API_URL_PARAM.isEmpty()){
            // Fall back to the built-in encrypted default URL
            try {
                NEWS_API_URL_PARAM = AesHexDecryptor.decrypt(encrypted);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Create Volley connection and perform string request
        n jsObjRequest =
                new l(NEWS_API_URL_PARAM,
                        new p.b_2() {
                            @Override
                            public final void a(Object responseObject) {
                                // Every CR and LF character is stripped, so a multi-line body
                                // arrives as one line.
                                ApiClient.response = ((String) responseObject).replace("\n","");
                                ApiClient.response = ApiClient.response.replace("\r","");
                                ApiClient.response = ApiClient.response.replace("\r\n","");
                                ApiClient.this.hasError = false;
                                if (ApiClient.this.callback != null) {
                                    ApiClient.this.callback.onResult(ApiClient.response, hasError);
                                }
                            }
                        }, new p.a_2() {
                    @Override
                    public final void a(u error) {
                        ApiClient.this.hasError = true;
                        // Checks run in order and the first matching type sets the code; anything
                        // unmatched becomes SOMETHING_WRONG.
                        if (error instanceof t) {
                            ApiClient.response = "TIME_OUT_ERROR";
                        } else if (error instanceof com.b.a.l) {
                            ApiClient.response = "NO_CONNECTION_ERROR";
                        } else if (error instanceof com.b.a.a_2) {
                            ApiClient.response = "AUTH_FAILURE_ERROR";
                        } else if (error instanceof s) {
                            ApiClient.response = "SERVER_ERROR";
                        } else if (error instanceof j) {
                            ApiClient.response = "NETWORK_ERROR";
                        } else if (error instanceof m) {
                            ApiClient.response = "PARSE_ERROR";
                        } else {
                            ApiClient.response = "SOMETHING_WRONG";
                        }

                        if (ApiClient.this.callback != null) {
                            ApiClient.this.callback.onResult(response, hasError);
                        }
                    }
                });

        // This will set new timeout as 15 seconds
        jsObjRequest.j = new e(15000, 0);


        // Queue up to execute
        if (queue == null) {
            // Created on the first request, then reused for later requests from this client.
            queue = com.b.a.a.m.a(context);
        }
        queue.a(jsObjRequest);
    }
}
