package org.garvivo.yuika.android.pesojump;

/**
 * Swaps the current background sound for the next one and drops the old object, so it cannot be
 * resumed later.
 */
class ReplaceSceneRunnable implements Runnable {
    final BaseActivity activity;
    private final org.andengine.a.b.a_2 nextScene;
    public ReplaceSceneRunnable(BaseActivity owner, org.andengine.a.b.a_2 Scene){
        activity = owner;
        this.nextScene = Scene;
    }

    @Override
    public void run() {
        if(activity.bgm != null) {
            if (activity.bgm.a() == false) {
                if (activity.bgm.k()) {
                    activity.bgm.h();
                }
            }
            // Checked again after the stop call; the old sound is disposed and cleared only if the
            // flag is still false.
            if (activity.bgm.a() == false) {
                activity.bgm.i();
                activity.bgm = null;
            }
        }
        activity.bgm = this.nextScene;
        if(activity.musicEnabled) {
            activity.bgm.e();
        }
    }
}
