package org.garvivo.yuika.android.pesojump;

/**
 * Plays the given sound only while sound effects are enabled.
 */
class ResumeSceneRunnable implements Runnable {
    final BaseActivity activity;
    private final org.andengine.a.c.a_2 scene;
    public ResumeSceneRunnable(BaseActivity owner, org.andengine.a.c.a_2 Scene){
        activity = owner;
        this.scene = Scene;
    }

    @Override
    public void run() {
        if(activity.soundEnabled){
            this.scene.e();
        }
    }
}
