// Stand-in for the JCEF library: an int out-parameter (no browser is here to read it).
package org.cef.misc;

public class IntRef {
  /**
   * This stub keeps nothing, unlike JCEF's IntRef.
   */
  public void set(int value) {
  }
}
