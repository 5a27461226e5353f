package org.garvivo.yuika.android.pesojump;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Follows the screen going off and on. While the screen is off, a resume of the game (d()) only
 * sets resumed and leaves the music stopped; when the screen comes on again the music resumes if
 * the game was resumed meanwhile.
 */
class ScreenStateReceiver extends BroadcastReceiver {
    final MainActivity activity;

    ScreenStateReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            activity.autoResume = false;
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            activity.autoResume = true;
            // Only when resumed: a screen-on while the activity is paused must not start the
            // music; the resume that follows does it instead.
            if (activity.resumed) {
                activity.resumeMusic();
            }
        }
    }
}
