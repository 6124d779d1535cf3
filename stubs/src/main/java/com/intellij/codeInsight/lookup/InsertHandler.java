// Stand-in for the host platform: what runs when a completion item is inserted.
package com.intellij.codeInsight.lookup;

import com.intellij.codeInsight.completion.InsertionContext;

@FunctionalInterface
public interface InsertHandler<T extends LookupElement> {
  void handleInsert(InsertionContext context, T item);
}
