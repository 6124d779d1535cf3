// Stand-in for the host platform: the usual processors.
package com.intellij.util;

import java.util.Collection;
import java.util.LinkedHashSet;

public final class CommonProcessors {
  private CommonProcessors() {
  }

  public static class CollectUniquesProcessor<T> implements Processor<T> {
    private final Collection<T> myCollection = new LinkedHashSet<>();

    @Override
    public boolean process(T t) {
      myCollection.add(t);
      return true;
    }

    public Collection<T> getResults() {
      return myCollection;
    }
  }
}
