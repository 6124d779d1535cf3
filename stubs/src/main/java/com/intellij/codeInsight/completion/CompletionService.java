// Stand-in for the host platform: the completion of the IDE (no completion runs in the stand-in).
package com.intellij.codeInsight.completion;

public class CompletionService {
  private static final CompletionService INSTANCE = new CompletionService();

  public static CompletionService getCompletionService() {
    return INSTANCE;
  }

  public CompletionProcess getCurrentCompletion() {
    return null;
  }
}
