// Stand-in for the host platform: counts the changes of the PSI.
package com.intellij.psi.util;

public interface PsiModificationTracker {
  Object MODIFICATION_COUNT = new Object();
}
