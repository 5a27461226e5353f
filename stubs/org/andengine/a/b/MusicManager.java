// Stand-in for the engine's MusicManager (no audio output): keeps the music tracks created and not yet released.
package org.andengine.a.b;

import java.util.ArrayList;
import java.util.List;

public class MusicManager {
   
   private final List<a_2> musics = new ArrayList<a_2>();
   
   public void add(final a_2 music) {
      this.musics.add(music);
   }
   
   public void remove(final a_2 music) {
      this.musics.remove(music);
   }
}
