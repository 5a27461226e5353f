package jp.basicinc.gamefeat.android.sdk.cache;

/**
 * What an HttpRequest reports, on the main thread: onStart before the first try, onRetry before
 * each further try, then onResponse with the body of a 2xx reply or onError when every try failed.
 */
interface HttpCallback {
    void onStart();

    /**
     * data is the whole body decoded as UTF-8; an empty body gives an empty string.
     */
    void onResponse(String data);

    void onRetry();

    void onError();
}
