// Stand-in for the engine's IDisposable (no GL): dispose and isDisposed.
package org.andengine.e;

public interface c_2 {
   
   /** dispose */
   public void B();
   
   /** isDisposed */
   public boolean b();
}
