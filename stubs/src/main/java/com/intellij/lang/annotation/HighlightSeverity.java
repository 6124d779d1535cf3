// Stand-in for the host platform: how strongly a problem is shown.
package com.intellij.lang.annotation;

/**
 * Unlike the platform class, it is not Comparable by value and defines no equals.
 */
public final class HighlightSeverity {
  public static final HighlightSeverity INFORMATION = new HighlightSeverity("INFORMATION", 10);
  public static final HighlightSeverity TEXT_ATTRIBUTES = new HighlightSeverity("TEXT ATTRIBUTES", 50);
  public static final HighlightSeverity WEAK_WARNING = new HighlightSeverity("WEAK_WARNING", 200);
  public static final HighlightSeverity WARNING = new HighlightSeverity("WARNING", 300);
  public static final HighlightSeverity ERROR = new HighlightSeverity("ERROR", 400);
  private final String myName;
  private final int myVal;

  public HighlightSeverity(String name, int val) {
    myName = name;
    myVal = val;
  }

  @Override
  public String toString() {
    return myName;
  }
}
