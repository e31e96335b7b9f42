/*
 * Fetches a URL as text with Volley and passes the outcome to a ResultCallback. When request is
 * given a null or empty URL, it falls back to a built-in hex ciphertext decrypted with
 * AesHexDecryptor. It then queues one request with a 15-second timeout and no retries. On success,
 * line breaks are stripped and the text goes out with err false; on failure, an error code string
 * goes out with err true.
 */
package com.symelia.ptvsports.ptvlive.volley;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.symelia.ptvsports.ptvlive.crypto.AesHexDecryptor;

/**
 * Client to extract common request functions
 */
public final class ApiClient {
    /* Response string */
    static String response;
    String tag = "ApiResponce";
    /**
     * Shared by both listeners; each listener sets it just before calling the callback, so the
     * flag passed always matches that outcome.
     */
    boolean hasError;
    /**
     * Created on the first request from the stored context and reused for later requests from the
     * same instance.
     */
    RequestQueue queue;
    private Context context;
    private ResultCallback callback = null;

    /**
     * The callback may be null; results are then still written to the static response field but
     * not delivered.
     */
    public ApiClient(Context context, ResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public final void request(String NEWS_API_URL_PARAM) {
        // Hex ciphertext for the default URL; it is decrypted only when no URL is passed.
        String encrypted = "9E3AB9A84F93AC44FC1C7050AD69E7FE1D006FF816D8FBBD5C9E11C27039D59D";
        if(NEWS_API_URL_PARAM == null || NEWS_API_URL_PARAM.isEmpty()){
            // Fall back to the built-in encrypted default URL
            try {
                // If decryption throws, the trace is printed and the parameter stays null or
                // empty, and it is handed to StringRequest unchanged.
                NEWS_API_URL_PARAM = AesHexDecryptor.decrypt(encrypted);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Create Volley connection and perform string request
        Request<String> jsObjRequest =
                new StringRequest(NEWS_API_URL_PARAM,
                        new Response.Listener<String>() {
                            @Override
                            public final void onResponse(String responseObject) {
                                // The response field is static, so it is shared across all
                                // ApiClient instances. Every \n and \r is removed, so "a\r\nb"
                                // arrives at the callback as "ab".
                                ApiClient.response = responseObject.replace("\n","");
                                ApiClient.response = ApiClient.response.replace("\r","");
                                ApiClient.response = ApiClient.response.replace("\r\n","");
                                ApiClient.this.hasError = false;
                                if (ApiClient.this.callback != null) {
                                    ApiClient.this.callback.onResult(ApiClient.response, hasError);
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public final void onErrorResponse(VolleyError error) {
                        ApiClient.this.hasError = true;
                        // The checks run in order and the first match wins. NoConnectionError is
                        // tested before NetworkError, which it extends in Volley, so it keeps its
                        // own code.
                        if (error instanceof TimeoutError) {
                            ApiClient.response = "TIME_OUT_ERROR";
                        } else if (error instanceof NoConnectionError) {
                            ApiClient.response = "NO_CONNECTION_ERROR";
                        } else if (error instanceof AuthFailureError) {
                            ApiClient.response = "AUTH_FAILURE_ERROR";
                        } else if (error instanceof ServerError) {
                            ApiClient.response = "SERVER_ERROR";
                        } else if (error instanceof NetworkError) {
                            ApiClient.response = "NETWORK_ERROR";
                        } else if (error instanceof ParseError) {
                            ApiClient.response = "PARSE_ERROR";
                        } else {
                            // Any other VolleyError ends up with this catch-all code.
                            ApiClient.response = "SOMETHING_WRONG";
                        }

                        if (ApiClient.this.callback != null) {
                            ApiClient.this.callback.onResult(response, hasError);
                        }
                    }
                });

        // This will set new timeout as 15 seconds
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        // Queue up to execute
        if (queue == null) {
            // Volley.newRequestQueue starts a new queue with its own worker threads, so building
            // it only once per instance avoids creating extra queues.
            queue = Volley.newRequestQueue(context);
        }
        queue.add(jsObjRequest);
    }
}
