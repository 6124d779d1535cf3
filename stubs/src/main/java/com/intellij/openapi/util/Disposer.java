// Stand-in for the host platform: the parent-child tree of disposables.
package com.intellij.openapi.util;

import com.intellij.openapi.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class Disposer {
  private static final Map<Disposable, List<Disposable>> children = new WeakHashMap<>();
  private static final Map<Disposable, Boolean> disposed = new WeakHashMap<>();

  private Disposer() {
  }

  public static Disposable newDisposable() {
    return () -> {
    };
  }

  public static synchronized void register(Disposable parent, Disposable child) {
    children.computeIfAbsent(parent, p -> new ArrayList<>()).add(child);
  }

  public static void dispose(Disposable disposable) {
    List<Disposable> list;
    synchronized (Disposer.class) {
      list = children.remove(disposable);
    }
    // Children go in the order they were registered; the platform disposes the last-registered
    // first.
    if (list != null) list.forEach(Disposer::dispose);
    disposable.dispose();
    synchronized (Disposer.class) {
      disposed.put(disposable, true);
    }
  }

  public static synchronized boolean isDisposed(Disposable disposable) {
    return disposed.containsKey(disposable);
  }
}
