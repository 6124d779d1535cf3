// Stand-in for the host platform: stops a language from being injected into an HTML script tag (extension point com.intellij.html.scriptContentProvider's blocker).
package com.intellij.psi.impl.source.html;

import com.intellij.lang.Language;
import com.intellij.psi.xml.XmlTag;

public interface HtmlScriptInjectionBlocker {
  boolean isLanguageInjectionDenied(XmlTag scriptTag, Language language);
}
