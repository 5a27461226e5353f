// Stand-in for the obfuscated response handler com.a.a.a.f of an async HTTP client
// (AsyncHttpResponseHandler). The client calls these on the main thread, in this order:
// a() when the request starts; then a(String body) for a 2xx reply, or a(Throwable error,
// String body) for a failure (body is null when nothing was read); then b() when it is finished.
// Subclasses override the ones they need; the defaults do nothing.
package com.a.a.a;

public class f {
    public f() {
    }

    /** onStart */
    public void a() {
    }

    /** onFinish */
    public void b() {
    }

    /** onSuccess with the response body */
    public void a(String content) {
    }

    /** onFailure with the error and the response body, if any */
    public void a(Throwable error, String content) {
    }
}
