// Stand-in for the JCEF library: an int out-parameter.
package org.cef.misc;

public class IntRef {
  private int value;

  public int get() {
    return value;
  }

  public void set(int value) {
    this.value = value;
  }
}
