// Stand-in for the engine's AlreadyDisposedException (no GL): thrown on a second dispose.
package org.andengine.e;

public class d_2 extends RuntimeException {
   
   public d_2() {
      super();
   }
}
