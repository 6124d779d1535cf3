// Stand-in for the host platform: an object that keeps user data by key.
package com.intellij.openapi.util;

public interface UserDataHolder {
  default <T> T getUserData(Key<T> key) {
    return key.get(this);
  }

  default <T> void putUserData(Key<T> key, T value) {
    key.set(this, value);
  }
}
