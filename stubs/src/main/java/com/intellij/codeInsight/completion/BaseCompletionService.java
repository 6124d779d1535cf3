// Stand-in for the host platform: the completion service's keys.
package com.intellij.codeInsight.completion;

import com.intellij.openapi.util.Key;

public class BaseCompletionService {
  public static final Key<Boolean> FORBID_WORD_COMPLETION = new Key<>("FORBID_WORD_COMPLETION");
}
