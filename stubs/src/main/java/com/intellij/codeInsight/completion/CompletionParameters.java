// Stand-in for the host platform: where and how code completion was invoked.
package com.intellij.codeInsight.completion;

import com.intellij.psi.PsiFile;

public final class CompletionParameters {
  private final PsiFile myOriginalFile;
  private final int myOffset;
  private final boolean myAutoPopup;
  private final CompletionProcessEx myProcess;

  public CompletionParameters(PsiFile originalFile, int offset, boolean autoPopup, CompletionProcessEx process) {
    myOriginalFile = originalFile;
    myOffset = offset;
    myAutoPopup = autoPopup;
    myProcess = process;
  }

  public PsiFile getOriginalFile() {
    return myOriginalFile;
  }

  public int getOffset() {
    return myOffset;
  }

  /**
   * Stored here; the platform derives it from a zero invocation count.
   */
  public boolean isAutoPopup() {
    return myAutoPopup;
  }

  public CompletionProcessEx getProcess() {
    return myProcess;
  }
}
