/*
 * Calls e() on the sound only if the activity's soundEnabled flag is set when the runnable runs,
 * not when it is built.
 */
package org.garvivo.yuika.android.pesojump;

class PlaySoundRunnable implements Runnable {
    final BaseActivity activity;
    private final org.andengine.a.c.a_2 sound;
    public PlaySoundRunnable(BaseActivity owner, org.andengine.a.c.a_2 sound){
        activity = owner;
        this.sound = sound;
    }

    @Override
    public void run() {
        if(activity.soundEnabled){
            this.sound.e();
        }
    }
}
