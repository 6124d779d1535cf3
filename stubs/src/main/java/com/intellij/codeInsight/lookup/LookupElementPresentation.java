// Stand-in for the host platform: how a completion item is shown.
package com.intellij.codeInsight.lookup;

import javax.swing.Icon;

public class LookupElementPresentation {
  private String myItemText;
  private Icon myIcon;
  private String myTypeText;
  private String myTailText;

  public void setItemText(String text) {
    myItemText = text;
  }

  public String getItemText() {
    return myItemText;
  }

  public void setIcon(Icon icon) {
    myIcon = icon;
  }

  public Icon getIcon() {
    return myIcon;
  }

  public void setTypeText(String text) {
    myTypeText = text;
  }

  public String getTypeText() {
    return myTypeText;
  }

  public void setTailText(String text) {
    myTailText = text;
  }

  public String getTailText() {
    return myTailText;
  }
}
