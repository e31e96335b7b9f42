/*
 * Starts a local HTTP server whose request path picks the status, sends requests through
 * ApiClient, and waits on the main looper until its callback has stored the body or an error code.
 * Each test then checks the text handed to the callback, the error flag, and the thread the
 * callback ran on.
 */
package com.symelia.ptvsports.ptvlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.symelia.ptvsports.ptvlive.volley.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

/** ApiClient against a server on this machine, and each error code it can end in. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private HttpServer server;
    private String response;
    private boolean error;
    private Thread deliveredOn;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Path "/ok" answers 200 and any other path is read as the status, so "/500" answers
            // 500.
            int status = path.equals("/ok") ? 200 : Integer.parseInt(path.substring(1));
            // The body mixes CRLF and LF breaks; the expected "abc" shows the client drops both
            // kinds.
            byte[] body = "a\r\nb\nc".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private void request(String url) throws InterruptedException {
        new ApiClient(RuntimeEnvironment.getApplication(), (body, err) -> {
            response = body;
            error = err;
            deliveredOn = Thread.currentThread();
        }).request(url);
        // Waits for a non-null response, so the client must hand over text, even an error code, or
        // the wait fails after 30 seconds.
        MainLooper.runUntil(() -> response != null);
    }

    @Test
    public void bodyArrivesWithoutLineBreaks() throws Exception {
        request(url("/ok"));
        assertEquals("abc", response);
        assertEquals(false, error);
        assertSame(Looper.getMainLooper().getThread(), deliveredOn);
    }

    private void assertFails(String url, String code) throws InterruptedException {
        // Cleared so that a second call in the same test waits for its own reply rather than
        // returning at once on the previous one.
        response = null;
        request(url);
        assertEquals(code, response);
        assertTrue(error);
    }

    @Test
    public void httpErrorsGiveTheirCodes() throws Exception {
        assertFails(url("/500"), "SERVER_ERROR");
        assertFails(url("/401"), "AUTH_FAILURE_ERROR");
    }

    @Test
    public void nothingListeningGivesNoConnection() throws Exception {
        int port;
        // Takes a free port and closes it again, so the request finds nothing listening.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        assertFails("http://127.0.0.1:" + port + "/", "NO_CONNECTION_ERROR");
    }

    @Test
    public void silentServerTimesOut() throws Exception {
        // The socket stays open while the request runs, so the connection is made but nothing ever
        // answers.
        try (ServerSocket silent = new ServerSocket(0)) {
            assertFails("http://127.0.0.1:" + silent.getLocalPort() + "/", "TIME_OUT_ERROR");
        }
    }

    @Test
    public void emptyUrlEndsInAnErrorCode() throws Exception {
        request("");
        assertTrue(error);
    }
}
