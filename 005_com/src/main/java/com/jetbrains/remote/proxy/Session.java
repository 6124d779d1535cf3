package com.jetbrains.remote.proxy;

/**
 * The channel a proxy opens: its frame of parts.
 */
public class Session extends Channel {
  private final Frame frame;

  public Session(short high, int middle, int low, Frame frame) {
    // The frame is held by reference, so parts added to it later show through getFrame.
    this.frame = frame;
  }

  public Frame getFrame() {
    return frame;
  }
}
