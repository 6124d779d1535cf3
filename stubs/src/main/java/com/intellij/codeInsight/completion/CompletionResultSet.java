// Stand-in for the host platform: receives the completion variants that match its prefix matcher.
package com.intellij.codeInsight.completion;

import com.intellij.codeInsight.lookup.LookupElement;
import java.util.function.Consumer;

public class CompletionResultSet {
  private final PrefixMatcher myPrefixMatcher;
  private final Consumer<? super LookupElement> myConsumer;

  public CompletionResultSet(PrefixMatcher prefixMatcher, Consumer<? super LookupElement> consumer) {
    myPrefixMatcher = prefixMatcher;
    myConsumer = consumer;
  }

  public PrefixMatcher getPrefixMatcher() {
    return myPrefixMatcher;
  }

  public CompletionResultSet withPrefixMatcher(String prefix) {
    return new CompletionResultSet(new PrefixMatcher(prefix), myConsumer);
  }

  /** The stand-in runs no completion session that could restart. */
  public void restartCompletionOnAnyPrefixChange() {
  }

  public void addElement(LookupElement element) {
    if (myPrefixMatcher.prefixMatches(element)) myConsumer.accept(element);
  }
}
