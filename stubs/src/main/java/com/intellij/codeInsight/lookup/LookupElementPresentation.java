// Stand-in for the host platform: how a completion item is shown.
package com.intellij.codeInsight.lookup;

import javax.swing.Icon;

/**
 * Setters keep nothing here; the platform's store what the item shows.
 */
public class LookupElementPresentation {
  public void setItemText(String text) {
  }

  public void setIcon(Icon icon) {
  }

  public void setTypeText(String text) {
  }

  public void setTailText(String text) {
  }
}
