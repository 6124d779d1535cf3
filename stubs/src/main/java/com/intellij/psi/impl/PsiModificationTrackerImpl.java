// Stand-in for the host platform: the PSI change counter of a project; a change of the PSI or a document calls incCounter.
package com.intellij.psi.impl;

import com.intellij.psi.util.PsiModificationTracker;
import java.util.concurrent.atomic.AtomicLong;

public class PsiModificationTrackerImpl implements PsiModificationTracker {
  private final AtomicLong myCount = new AtomicLong();

  public void incCounter() {
    myCount.incrementAndGet();
  }

  @Override
  public long getModificationCount() {
    return myCount.get();
  }
}
