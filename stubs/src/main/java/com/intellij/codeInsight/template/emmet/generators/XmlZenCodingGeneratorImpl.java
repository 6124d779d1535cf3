// Stand-in for the host platform: expands Emmet abbreviations into XML (the stand-in only says which languages it serves).
package com.intellij.codeInsight.template.emmet.generators;

import com.intellij.lang.Language;

public abstract class XmlZenCodingGeneratorImpl {
  protected abstract boolean isMyLanguage(Language language);

}
