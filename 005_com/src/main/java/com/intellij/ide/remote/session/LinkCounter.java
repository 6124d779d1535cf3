/*
 * Holds one static int state that is shared by every instance; no member uses the type parameter.
 * computeCode returns 16 while the state is 0 and 0 otherwise.
 */
package com.intellij.ide.remote.session;

import com.intellij.transport.udp.ReceiveTimeoutException;

public final class LinkCounter<T> {
  public static void setState(int value) {
    state = value;
  }

  public static int getState() {
    return state;
  }

  public static int computeCode() {
      int state = getState();
    try {
        if (state == 0) {
	    return 16;
	}
    } catch (ReceiveTimeoutException error) {
      throw propagate(error);
    }
    return 0;
  }

  /**
   * The state as it stands: 0 until it is set.
   */
  public static int computeAltCode() {
    return getState();
  }

  private static ReceiveTimeoutException propagate(ReceiveTimeoutException error) {
    return error;
  }

  private static int state;

  static {
    // During class initialization the state is still its default 0, so this check is false and the
    // state stays 0.
    if (getState() != 0) {
      setState(117);
    }
  }
}
