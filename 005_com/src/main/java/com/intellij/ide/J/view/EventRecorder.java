package com.intellij.ide.J.view;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the consent dialog's usage events until they are sent; nothing leaves this machine.
 */
public final class EventRecorder {
  public static final String PROXY_SETTINGS_EVENT = "proxy.settings";
  private static final EventRecorder instance = new EventRecorder();
  private final List<String> events = new ArrayList<>();

  public static EventRecorder getInstance(long key) {
    return instance;
  }

  public synchronized void record(long key, String event) {
    events.add(event);
  }

  public synchronized void sendEvents(long key) {
    events.clear();
  }
}
