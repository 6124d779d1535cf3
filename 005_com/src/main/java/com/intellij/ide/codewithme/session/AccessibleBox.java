/*
 * A JBBox, laid out with the orientation passed to the constructor, that creates its accessible
 * context lazily and names it with a localized IdeBundle message whose key is computed once when
 * the class loads.
 */
package com.intellij.ide.codewithme.session;

import com.intellij.ide.IdeBundle;
import com.intellij.ui.components.JBBox;

import javax.accessibility.AccessibleContext;

class AccessibleBox extends JBBox {
  private static final String accessibleNameKey = decodeAccessibleNameKey();

  AccessibleBox(int orientation) {
    super(orientation);
  }

  @Override
  public  AccessibleContext getAccessibleContext() {
    // When FlowGuard.marker() is non-null, the current context field is returned as is, without
    // creating or naming a context, so the result can be null.
    if (FlowGuard.marker() != null)
      return accessibleContext;
    // The context is built and named only on the first call; later calls reuse the same instance.
    if (accessibleContext == null) {
      accessibleContext = new AccessibleBoxContext(this);
      accessibleContext.setAccessibleName(IdeBundle.message(accessibleNameKey));
    }
    return accessibleContext;
  }

  // Decodes the bundle key of the accessible name
  private static String decodeAccessibleNameKey() {
    char[] cs = "".toCharArray();
    int index = 0;
    do {
      int mask;
      // The mask cycles through seven values by index, e.g. index 8 gives 8 % 7 = 1, mask 89, so
      // that char is XORed with 23 ^ 89 = 78.
      switch (index % 7) {
        case 0:
          mask = 43;
          break;
        case 1:
          mask = 89;
          break;
        case 2:
          mask = 115;
          break;
        case 3:
          mask = 18;
          break;
        case 4:
          mask = 71;
          break;
        case 5:
          mask = 57;
          break;
        default:
          mask = 54;
          break;
      }
      cs[index] = (char)(cs[index] ^ (23 ^ mask));
      index++;
    }
    while (index < cs.length);
    return new String(cs).intern();
  }
}
