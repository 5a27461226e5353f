/*
 * Runs one GET on a new daemon thread and posts every callback through a Handler on the main
 * looper, so the HttpCallback always runs on the main thread whichever thread calls send. The
 * order is fixed: onStart, then onRetry before the second and third try, then exactly one of
 * onResponse or onError. A non-2xx status is thrown as an IOException inside get, so it is retried
 * like a network error. The tries run back to back with no pause between them.
 */
package jp.basicinc.gamefeat.android.sdk.cache;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One asynchronous GET. It runs on its own thread, tries up to MAX_TRIES times and reports to its
 * HttpCallback on the main thread (the callbacks save preferences and build Handlers).
 */
class HttpRequest {
    private static final int MAX_TRIES = 3;
    /**
     * Used for both the connect and the read timeout, so one try waits up to 10 s to connect and
     * up to 10 s for each read.
     */
    private static final int TIMEOUT_MS = 10 * 1000;

    private final HttpCallback callback;
    /**
     * Bound to the main looper rather than the caller's, so send works from a thread that has no
     * looper.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    HttpRequest(HttpCallback callback) {
        this.callback = callback;
    }

    void send(String url) {
        // With a null agent, get sets no User-Agent header and the connection's default is sent.
        send(url, null);
    }

    void send(final String url, final String userAgent) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() { callback.onStart(); }
                });
                for (int tries = 1; tries <= MAX_TRIES; tries++) {
                    if (tries > 1) {
                        handler.post(new Runnable() {
                            public void run() { callback.onRetry(); }
                        });
                    }
                    try {
                        final String body = get(url, userAgent);
                        handler.post(new Runnable() {
                            public void run() { callback.onResponse(body); }
                        });
                        // Returning here is the only way to skip onError, so a success on try 2
                        // gives onStart, onRetry, onResponse.
                        return;
                    } catch (Exception e) {
                        // Any exception, including the status check below, only logs and moves on
                        // to the next try.
                        e.printStackTrace();
                    }
                }
                handler.post(new Runnable() {
                    public void run() { callback.onError(); }
                });
            }
        }, "gamefeat-http");
        // A daemon thread does not keep the process alive while a request is still waiting.
        thread.setDaemon(true);
        thread.start();
    }

    private static String get(String url, String userAgent) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            if (userAgent != null) {
                conn.setRequestProperty("User-Agent", userAgent);
            }
            int status = conn.getResponseCode();
            // Example: a 304 or a 404 throws here, before the body is read.
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            InputStream in = conn.getInputStream();
            try {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                int n;
                while ((n = in.read(b)) != -1) buf.write(b, 0, n);
                // Decoded as UTF-8 whatever charset the reply declares.
                return new String(buf.toByteArray(), "UTF-8");
            } finally {
                in.close();
            }
        } finally {
            // Runs even when the status check throws, so every failed try also releases its
            // connection.
            conn.disconnect();
        }
    }
}
