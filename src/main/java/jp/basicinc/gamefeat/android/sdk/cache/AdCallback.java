package jp.basicinc.gamefeat.android.sdk.cache;

/**
 * What a request to the ad server reports once ReportCallback/RequestCallback have handled its
 * reply (onSuccess comes after the reply JSON is saved).
 */
interface AdCallback {
    void onStart();

    void onSuccess();

    void onRetry();

    void onError();
}
