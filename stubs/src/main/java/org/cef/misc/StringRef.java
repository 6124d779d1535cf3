// Stand-in for the JCEF library: a string out-parameter (no browser is here to read it).
package org.cef.misc;

public class StringRef {
  /**
   * This stub keeps nothing, unlike JCEF's StringRef.
   */
  public void set(String value) {
  }
}
