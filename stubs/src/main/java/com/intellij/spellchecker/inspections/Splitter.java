// Stand-in for the host platform: splits text into the words a spell checker checks.
package com.intellij.spellchecker.inspections;

import com.intellij.openapi.util.TextRange;
import java.util.function.Consumer;

public abstract class Splitter {
  public abstract void split(String text, TextRange range, Consumer<TextRange> consumer);
}
