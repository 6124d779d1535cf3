// Stand-in for the host platform: splits a command line string into parameters, as a shell does.
package com.intellij.util.execution;

import java.util.ArrayList;
import java.util.List;

public final class ParametersListUtil {
  private ParametersListUtil() {
  }

  public static List<String> parse(String parameters) {
    return parse(parameters, false, false);
  }

  /** Splits at unquoted white space; double quotes, and single quotes when supported, group words (kept when asked). */
  public static List<String> parse(String parameters, boolean keepQuotes, boolean supportSingleQuotes) {
    List<String> result = new ArrayList<>();
    StringBuilder current = new StringBuilder();
    boolean inToken = false;
    char quote = 0;
    for (char c : parameters.toCharArray()) {
      if (quote != 0) {
        if (c == quote) {
          quote = 0;
          if (keepQuotes) current.append(c);
        }
        else current.append(c);
      }
      else if (c == '"' || (supportSingleQuotes && c == '\'')) {
        quote = c;
        inToken = true;
        if (keepQuotes) current.append(c);
      }
      else if (Character.isWhitespace(c)) {
        if (inToken) result.add(current.toString());
        current.setLength(0);
        inToken = false;
      }
      else {
        current.append(c);
        inToken = true;
      }
    }
    if (inToken) result.add(current.toString());
    return result;
  }
}
