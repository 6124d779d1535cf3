// Stand-in for the host platform: matches lookup strings against the typed prefix (plain case-insensitive start match).
package com.intellij.codeInsight.completion;

import com.intellij.codeInsight.lookup.LookupElement;

public class PrefixMatcher {
  private final String myPrefix;

  public PrefixMatcher(String prefix) {
    myPrefix = prefix;
  }

  public String getPrefix() {
    return myPrefix;
  }

  public boolean prefixMatches(LookupElement element) {
    return element.getLookupString().regionMatches(true, 0, myPrefix, 0, myPrefix.length());
  }
}
