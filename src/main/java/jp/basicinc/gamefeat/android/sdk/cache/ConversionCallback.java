/*
 * Handles the HTTP outcome of one conversion report for a single pid. On a response it deletes
 * that pid's entry from the conversion map stored under "cpi". On an error it stamps the entry's
 * cv_time with the current time, but only when the report was sent with cvTime 0. Start and retry
 * events are ignored.
 */
package jp.basicinc.gamefeat.android.sdk.cache;

import android.content.SharedPreferences;

import org.json.JSONObject;

class ConversionCallback implements HttpCallback {

    /**
     * The cv_time the stored entry held when the report was built; 0 means no failed send has
     * stamped it yet.
     */
    private final long cvTime;
    final GameFeatManager manager;

    private final String pid;

    ConversionCallback(GameFeatManager manager, String pid, long cvTime) {
        this.manager = manager;
        this.pid = pid;
        this.cvTime = cvTime;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResponse(String data) {
        try {
            JSONObject json = manager.loadConversions();
            if (json == null) {
                json = new JSONObject();
            }
            // Removing an absent pid changes nothing, so an empty or unreadable store is simply
            // written back as "{}".
            json.remove(this.pid);
            SharedPreferences.Editor editor = manager.getPrefs().edit();
            editor.putString("cpi", json.toString());
            editor.commit();
        } catch (Exception e) {
        }
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onError() {
        // 失敗したら、タイムスタンプのところをアップデートさせる
        try {
            JSONObject json = manager.loadConversions();
            if (json == null) {
                json = new JSONObject();
            }
            // Throws when the pid has no entry; the catch swallows it and the store stays
            // untouched.
            JSONObject adTime = json.getJSONObject(this.pid);
            // Only the first failure records a time, so later resends keep reporting that same
            // nonzero cv_time instead of a fresh one.
            if (this.cvTime == 0) {
                adTime.put("cv_time", System.currentTimeMillis());
                json.remove(this.pid);
                json.put(this.pid, adTime);
                SharedPreferences.Editor editor = manager.getPrefs().edit();
                editor.putString("cpi", json.toString());
                editor.commit();
            }
        } catch (Exception e) {
        }

    }
}
