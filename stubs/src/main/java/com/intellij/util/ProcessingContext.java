// Stand-in for the host platform: data shared by the steps of a pattern match (no step reads it back here, so none is kept).
package com.intellij.util;

public class ProcessingContext {
  public void put(Object key, Object value) {
  }
}
