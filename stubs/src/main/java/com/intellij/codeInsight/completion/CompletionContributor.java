// Stand-in for the host platform: contributes variants to code completion.
package com.intellij.codeInsight.completion;

public abstract class CompletionContributor {
  /**
   * Empty here; the platform runs the providers added with extend.
   */
  public void fillCompletionVariants(CompletionParameters parameters, CompletionResultSet result) {
  }
}
