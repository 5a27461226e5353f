// Stand-in for GameFeat's exit popup listener: told when the popup cannot be shown (no network).
package jp.basicinc.gamefeat.android.sdk.view.listener;

public interface ExitListener {
    void onFailed();
}
