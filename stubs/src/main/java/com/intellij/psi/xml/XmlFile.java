// Stand-in for the host platform: an XML or HTML file.
package com.intellij.psi.xml;

import com.intellij.psi.PsiFile;

public interface XmlFile extends PsiFile {
  com.intellij.lang.Language getLanguage();
}
