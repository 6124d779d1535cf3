// Stand-in for the host platform: a pattern on strings.
package com.intellij.patterns;

public class StringPattern extends ObjectPattern<String, StringPattern> {
  StringPattern() {
    super(String.class);
  }

  public StringPattern contains(String s) {
    return with(o -> ((String)o).contains(s));
  }

  public StringPattern oneOf(java.util.Collection<String> set) {
    return with(o -> set.contains(o));
  }
}
