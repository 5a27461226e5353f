package org.garvivo.yuika.android.pesojump;

/**
 * Unlike PlayMusicRunnable, this only calls f() on the old sound and keeps it alive instead of
 * disposing it.
 */
class SwitchMusicRunnable implements Runnable {
    final BaseActivity activity;
    private final org.andengine.a.b.a_2 nextMusic;
    public SwitchMusicRunnable(BaseActivity owner, org.andengine.a.b.a_2 music){
        activity = owner;
        this.nextMusic = music;
    }

    @Override
    public void run() {
        // A null bgm skips straight to storing the new sound. The old sound gets f() only when it
        // is not a() and k() reports it playing.
        if(activity.bgm != null) {
            if (activity.bgm.a() == false){
                if (activity.bgm.k()) {
                    activity.bgm.f();
                }
            }
        }
        activity.bgm = this.nextMusic;
        // The new sound is stored even when music is off, so it can be started later.
        if(activity.musicEnabled) activity.bgm.e();
    }
}
