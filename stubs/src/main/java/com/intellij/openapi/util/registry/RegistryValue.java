// Stand-in for the host platform: one registry key, whose listeners hear each new value until their disposable is disposed.
package com.intellij.openapi.util.registry;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RegistryValue {
  private final String myKey;
  private final List<RegistryValueListener> myListeners = new CopyOnWriteArrayList<>();

  RegistryValue(String key) {
    myKey = key;
  }

  public int asInteger() {
    return Registry.intValue(myKey, 0);
  }

  public void addListener(RegistryValueListener listener, Disposable parentDisposable) {
    myListeners.add(listener);
    Disposer.register(parentDisposable, () -> myListeners.remove(listener));
  }

  void changed() {
    for (RegistryValueListener listener : myListeners) listener.afterValueChanged(this);
  }
}
