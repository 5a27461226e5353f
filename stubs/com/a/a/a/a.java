// Stand-in for the obfuscated async HTTP client com.a.a.a.a (AsyncHttpClient): sends each request
// with HttpURLConnection on a background thread and posts the handler's callbacks (see f) to the
// main Looper. a(url, params, handler) POSTs the params form-encoded (UTF-8); a(int) sets the
// connect and read timeout in ms (default 10 s); a(Context, boolean) cancels the requests sent
// for that Context (requests sent by a(url, params, handler) carry none, as in the original).
// A cancelled request calls no more callbacks.
package com.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public class a {
    private static final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "async-http");
            t.setDaemon(true);
            return t;
        }
    });

    private final Map<Context, List<Request>> requests = new WeakHashMap<Context, List<Request>>();
    private volatile int timeout = 10 * 1000;

    public a() {
    }

    /** cancelRequests(context, mayInterruptIfRunning) */
    public void a(Context context, boolean mayInterruptIfRunning) {
        List<Request> list;
        synchronized (requests) {
            list = requests.remove(context);
        }
        if (list != null) {
            for (Request r : list) {
                r.cancel(mayInterruptIfRunning);
            }
        }
    }

    /** setTimeout in milliseconds */
    public void a(int timeout) {
        this.timeout = timeout;
    }

    /** post(url, params, handler) */
    public void a(String url, i params, f handler) {
        send(null, url, params, handler);
    }

    private void send(Context context, String url, i params, f handler) {
        Request r = new Request(url, params == null ? "" : params.encoded(), handler, timeout);
        synchronized (requests) {
            List<Request> list = requests.get(context);
            if (list == null) {
                list = new ArrayList<Request>();
                requests.put(context, list);
            }
            for (int n = list.size() - 1; n >= 0; n--) {
                if (list.get(n).future.isDone()) list.remove(n);
            }
            r.future = executor.submit(r);
            list.add(r);
        }
    }

    private static final class Request implements Runnable {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final String url;
        private final String body;
        private final f handler;
        private final int timeout;
        volatile Future<?> future;
        private volatile boolean cancelled;

        Request(String url, String body, f handler, int timeout) {
            this.url = url;
            this.body = body;
            this.handler = handler;
            this.timeout = timeout;
        }

        void cancel(boolean mayInterruptIfRunning) {
            cancelled = true;
            if (future != null) future.cancel(mayInterruptIfRunning);
        }

        @Override
        public void run() {
            post(new Runnable() { public void run() { handler.a(); } });
            HttpURLConnection conn = null;
            String content = null;
            Throwable error = null;
            try {
                byte[] data = body.getBytes("UTF-8");
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(timeout);
                conn.setReadTimeout(timeout);
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                conn.setFixedLengthStreamingMode(data.length);
                OutputStream out = conn.getOutputStream();
                try {
                    out.write(data);
                } finally {
                    out.close();
                }
                int status = conn.getResponseCode();
                InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
                content = in == null ? null : read(in);
                if (status < 200 || status >= 300) {
                    error = new IOException("HTTP " + status + " " + conn.getResponseMessage());
                }
            } catch (Throwable e) {
                error = e;
            } finally {
                if (conn != null) conn.disconnect();
            }
            final String c = content;
            final Throwable err = error;
            if (err == null) {
                post(new Runnable() { public void run() { handler.a(c); } });
            } else {
                post(new Runnable() { public void run() { handler.a(err, c); } });
            }
            post(new Runnable() { public void run() { handler.b(); } });
        }

        private void post(final Runnable callback) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) callback.run();
                }
            });
        }

        private static String read(InputStream in) throws IOException {
            try {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                int n;
                while ((n = in.read(b)) != -1) buf.write(b, 0, n);
                return new String(buf.toByteArray(), "UTF-8");
            } finally {
                in.close();
            }
        }
    }
}
