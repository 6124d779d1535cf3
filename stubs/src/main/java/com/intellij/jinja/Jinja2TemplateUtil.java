// Stand-in for the host platform: helpers on template tags.
package com.intellij.jinja;

import com.intellij.jinja.template.psi.DjangoTagName;
import com.intellij.jinja.template.psi.impl.DjangoTagElementImpl;
import com.intellij.psi.util.PsiTreeUtil;

public final class Jinja2TemplateUtil {
  private Jinja2TemplateUtil() {
  }

  public static DjangoTagName getTagNameElement(DjangoTagElementImpl tag) {
    return PsiTreeUtil.getChildOfType(tag, DjangoTagName.class);
  }

  public static String getTagName(DjangoTagElementImpl tag) {
    DjangoTagName name = getTagNameElement(tag);
    return name == null ? null : name.getTagName();
  }

  public static boolean isIdentifierString(String text) {
    if (text == null || text.isEmpty() || !Character.isJavaIdentifierStart(text.charAt(0)) || text.charAt(0) == '$') return false;
    for (int i = 1; i < text.length(); i++) if (!Character.isLetterOrDigit(text.charAt(i)) && text.charAt(i) != '_') return false;
    return true;
  }
}
