package jp.basicinc.gamefeat.android.sdk.cache;

/**
 * Receives the messages GameFeatManager.dispatch hands on through a RequestSender.
 */
public interface RequestTarget {
    /**
     * Called on whatever thread calls RequestSender.send.
     */
    void onRequest(String message);
}
