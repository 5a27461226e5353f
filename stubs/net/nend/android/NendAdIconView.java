// Stand-in for nend's icon ad view net.nend.android.NendAdIconView: a plain View that the layout
// holds, keeping whether its loader loaded it. No ad is fetched or drawn.
package net.nend.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NendAdIconView extends View {
    private boolean loaded;

    public NendAdIconView(Context context) {
        super(context);
    }

    public NendAdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
