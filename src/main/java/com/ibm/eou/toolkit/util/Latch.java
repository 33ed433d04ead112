package com.ibm.eou.toolkit.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

  /**
   * Serializable latch.  
   * This class is thread safe.  
   * Its state survives serialization; the lock object does not and is rebuilt on read.
   */
public class Latch implements Serializable {
   private static String copyright() {
      return "\n\n(c) Copyright Example Vendor 1999 (1996).\n\n";
   }

   /**
    * Transient because it is only used for synchronization; readObject creates a new one.
    */
   private transient Object latchlock = new Object();
   private boolean latched = false;
   
   public Latch() {}

   /**
    * Waits for set to be called.  Keeps waiting even if the thread is
    * interrupted. 
    */
   public void waitForSet() {
      synchronized(latchlock) {
         // The flag is checked again after every wakeup, so a spurious wakeup, or a reset before
         // this thread runs, keeps it waiting.
         while(!latched) {
            try {
               // Interruption does not end the wait; only set() does.
               latchlock.wait(0);
            }
            catch(InterruptedException e) {
               // keep waiting even if interrupted
            }
            catch(Exception e) {}
         }
      }
   }
   
   /**
    * Reset the latch.  This sets latched to 
    * false. 
    */
   public void reset() {
      synchronized(latchlock) {
         latched = false;
      }
   }
   
   /** 
    * Set the latch and wake up all threads that are waiting for a set.
    */
   public void set() {
      synchronized(latchlock) {
         try {
            latched = true;
            // Wakes every waiter, not just one, since all of them are waiting for the same flag.
            latchlock.notifyAll();
         }
         catch(Exception e){}
      }
   }
   
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      // A read error reaches the caller rather than leaving a latch in its default state.
      in.defaultReadObject();
      // Without this, the lock would be null after deserialization and every synchronized block
      // would throw.
      latchlock = new Object();
   }
}
