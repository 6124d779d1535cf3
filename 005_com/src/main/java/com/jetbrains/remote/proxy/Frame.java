package com.jetbrains.remote.proxy;

import java.util.ArrayList;
import java.util.List;

/**
 * The ordered parts that a session is opened over; the proxies add them reflectively.
 */
public class Frame {
  private final List<RemoteSource> parts;

  public Frame(int capacity, short high, int middle, int low) {
    // The capacity is only an initial size; the list grows past it.
    this.parts = new ArrayList<>(capacity);
  }

  public void add(long context, RemoteSource part) {
    parts.add(part);
  }

  public List<RemoteSource> getParts() {
    // Returns the live list, so callers see later adds and can change it.
    return parts;
  }
}
