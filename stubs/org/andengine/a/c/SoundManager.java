// Stand-in for the engine's SoundManager (no audio output): keeps the sounds created and not yet released.
package org.andengine.a.c;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {
   
   private final List<a_2> sounds = new ArrayList<a_2>();
   
   public void add(final a_2 sound) {
      this.sounds.add(sound);
   }
   
   public void remove(final a_2 sound) {
      this.sounds.remove(sound);
   }
}
