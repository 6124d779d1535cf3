// Stand-in for the host platform: the DTD language.
package com.intellij.lang.dtd;

import com.intellij.lang.xml.XMLLanguage;

public class DTDLanguage extends XMLLanguage {
  public static final DTDLanguage INSTANCE = new DTDLanguage();

  /**
   * Takes the ID "XML" from XMLLanguage, so parser lookups by ID match XML entries. The platform's
   * DTD language has the ID "DTD".
   */
  private DTDLanguage() {
  }
}
