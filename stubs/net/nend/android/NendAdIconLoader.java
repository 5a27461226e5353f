// Stand-in for nend's icon ad loader net.nend.android.NendAdIconLoader: keeps the spot id, api key
// and the icon views added with addIconView; loadAd() loads them (marks each loaded) and pause()
// marks the loader paused and the icons not loaded. No ad is fetched.
package net.nend.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class NendAdIconLoader {
    private final int spotId;
    private final String apiKey;
    private final List<NendAdIconView> icons = new ArrayList<NendAdIconView>();
    private boolean loaded;
    private boolean paused;

    public NendAdIconLoader(Context context, int spotId, String apiKey) {
        this.spotId = spotId;
        this.apiKey = apiKey;
    }

    public void addIconView(NendAdIconView view) {
        if (view != null && !icons.contains(view)) icons.add(view);
    }

    public void loadAd() {
        loaded = true;
        paused = false;
        for (NendAdIconView v : icons) v.setLoaded(true);
    }

    public void pause() {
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
