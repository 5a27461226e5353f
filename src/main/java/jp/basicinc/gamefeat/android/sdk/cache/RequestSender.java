package jp.basicinc.gamefeat.android.sdk.cache;

/**
 * Hands one message on to its RequestTarget.
 */
class RequestSender {
    private final RequestTarget target;

    RequestSender(RequestTarget target) {
        this.target = target;
    }

    /**
     * The message goes to the target unchanged, on the caller's thread.
     */
    void send(String message) {
        target.onRequest(message);
    }
}
