// Stand-in for the host platform: splits plain text into words.
package com.intellij.spellchecker.inspections;

import com.intellij.openapi.util.TextRange;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlainTextSplitter extends Splitter {
  private static final PlainTextSplitter INSTANCE = new PlainTextSplitter();
  private static final Pattern WORD = Pattern.compile("[\\p{L}']+");

  public static PlainTextSplitter getInstance() {
    return INSTANCE;
  }

  @Override
  public void split(String text, TextRange range, Consumer<TextRange> consumer) {
    // Words are runs of letters and apostrophes; the platform's splitter also skips URLs.
    Matcher matcher = WORD.matcher(range.substring(text));
    while (matcher.find()) consumer.accept(TextRange.create(range.getStartOffset() + matcher.start(), range.getStartOffset() + matcher.end()));
  }
}
