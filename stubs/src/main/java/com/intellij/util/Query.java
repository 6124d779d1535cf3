// Stand-in for the host platform: the results of a search.
package com.intellij.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public interface Query<T> {
  boolean forEach(Processor<? super T> consumer);

}
