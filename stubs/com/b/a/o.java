// Stand-in for Volley, which is not served here: the request queue. Each request runs over
// HttpURLConnection on a worker thread; its outcome is delivered on the main thread.
package com.b.a;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;

public final class o {

    public n a(n request) {
        new Thread(() -> {
            Runnable delivery;
            try {
                Object response = perform(request);
                delivery = () -> request.deliverResponse(response);
            } catch (u error) {
                delivery = () -> request.deliverError(error);
            }
            new Handler(Looper.getMainLooper()).post(delivery);
        }).start();
        return request;
    }

    // A timed-out try is repeated as often as the retry policy allows.
    private static Object perform(n request) throws u {
        for (int attempt = 0; ; attempt++) {
            try {
                return performOnce(request);
            } catch (t timeout) {
                if (attempt >= request.j.retries) {
                    throw timeout;
                }
            }
        }
    }

    private static Object performOnce(n request) throws u {
        HttpURLConnection connection;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
        } catch (IOException | RuntimeException ex) {
            throw new u(ex);
        }
        connection.setConnectTimeout(request.j.timeoutMs);
        connection.setReadTimeout(request.j.timeoutMs);
        try {
            int status = connection.getResponseCode();
            if (status == HttpURLConnection.HTTP_UNAUTHORIZED || status == HttpURLConnection.HTTP_FORBIDDEN) {
                throw new a_2("HTTP " + status);
            }
            if (status < 200 || status > 299) {
                throw new s("HTTP " + status);
            }
            byte[] body;
            try (InputStream in = connection.getInputStream()) {
                body = in.readAllBytes();
            }
            return request.parseResponse(body, connection.getContentType());
        } catch (SocketTimeoutException ex) {
            throw new t(ex);
        } catch (ConnectException | UnknownHostException ex) {
            throw new l(ex);
        } catch (IOException ex) {
            throw new j(ex);
        } finally {
            connection.disconnect();
        }
    }
}
