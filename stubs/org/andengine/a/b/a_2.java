// Stand-in for the engine's Music (no audio output): keeps the play/pause/stop, looping and release state of one asset track.
package org.andengine.a.b;

public class a_2 {
   
   private final MusicManager manager;
   private final String assetPath;
   private boolean playing;
   private boolean looping;
   private boolean released;
   
   public a_2(final MusicManager manager, final String assetPath) {
      this.manager = manager;
      this.assetPath = assetPath;
   }
   
   /** isReleased */
   public boolean a() {
      return this.released;
   }
   
   /** setLooping */
   public void a(final boolean looping) {
      this.looping = looping;
   }
   
   /** play */
   public void e() {
      this.playing = true;
   }
   
   /** stop */
   public void f() {
      this.playing = false;
   }
   
   /** pause */
   public void h() {
      this.playing = false;
   }
   
   /** release: the track stops and leaves its manager. */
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
