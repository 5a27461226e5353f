/*
 * Replaces activity.bgm with the given track. Depending on a() and k(), the old track gets h() and
 * then i() and is cleared. The new track gets e() only when musicEnabled is set.
 */
package org.garvivo.yuika.android.pesojump;

class PlayMusicRunnable implements Runnable {
    final BaseActivity activity;
    private final org.andengine.a.b.a_2 nextMusic;
    public PlayMusicRunnable(BaseActivity owner, org.andengine.a.b.a_2 music){
        activity = owner;
        this.nextMusic = music;
    }

    @Override
    public void run() {
        if(activity.bgm != null) {
            if (activity.bgm.a() == false) {
                if (activity.bgm.k()) {
                    activity.bgm.h();
                }
            }
            if (activity.bgm.a() == false) {
                activity.bgm.i();
                activity.bgm = null;
            }
        }
        activity.bgm = this.nextMusic;
        if(activity.musicEnabled) {
            activity.bgm.e();
        }
    }
}
