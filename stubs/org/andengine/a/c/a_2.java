// Stand-in for the engine's Sound (no audio output): keeps the play/stop, rate and release state of one asset sound.
package org.andengine.a.c;

public class a_2 {
   
   private final SoundManager manager;
   private final String assetPath;
   private boolean playing;
   private float rate = 1.0f;
   private boolean released;
   
   public a_2(final SoundManager manager, final String assetPath) {
      this.manager = manager;
      this.assetPath = assetPath;
   }
   
   /** setRate */
   public void a(final float rate) {
      this.rate = rate;
   }
   
   /** play */
   public void e() {
      this.playing = true;
   }
   
   /** stop */
   public void f() {
      this.playing = false;
   }
   
   /** release: the sound stops and leaves its manager. */
   public void i() {
      this.playing = false;
      this.released = true;
      this.manager.remove(this);
   }
   
   /** isPlaying */
   public boolean k() {
      return this.playing;
   }
}
