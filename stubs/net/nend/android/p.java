// Stand-in for nend's obfuscated icon ad loader net.nend.android.p (NendAdIconLoader): keeps the
// spot id, api key and the icon views added with a(view); a() loads them (marks each loaded) and
// c() pauses (marks the loader paused and the icons not loaded). No ad is fetched.
package net.nend.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class p {
    private final int spotId;
    private final String apiKey;
    private final List<NendAdIconView> icons = new ArrayList<NendAdIconView>();
    private boolean loaded;
    private boolean paused;

    public p(Context context, int spotId, String apiKey) {
        this.spotId = spotId;
        this.apiKey = apiKey;
    }

    /** addIconView */
    public void a(NendAdIconView view) {
        if (view != null && !icons.contains(view)) icons.add(view);
    }

    /** loadAd */
    public void a() {
        loaded = true;
        paused = false;
        for (NendAdIconView v : icons) v.setLoaded(true);
    }

    /** pause */
    public void c() {
        paused = true;
        for (NendAdIconView v : icons) v.setLoaded(false);
    }

    public List<NendAdIconView> getIconViews() {
        return icons;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isPaused() {
        return paused;
    }
}
