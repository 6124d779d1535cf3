/*
 * Stops JSON from being injected into HTML script tags that DjangoModelApi does not report as
 * outside a Django module.
 */
package com.jetbrains.django;

import com.intellij.json.JsonLanguage;
import com.intellij.lang.Language;
import com.intellij.psi.impl.source.html.HtmlScriptInjectionBlocker;
import com.intellij.psi.xml.XmlTag;
import com.jetbrains.django.model.modelApi.DjangoModelApi;

import org.jetbrains.annotations.NotNull;

/**
 * Extension point is used to disable JSON inject in the HTML <code>script</code> tag.
 */
public final class DjangoJsonInjectionBlocker implements HtmlScriptInjectionBlocker {

  @Override
  public boolean isLanguageInjectionDenied(@NotNull XmlTag scriptTag, @NotNull Language language) {
    if (language instanceof JsonLanguage) {
      // Denies injection unless notDjangoModule is true for the tag; other languages always return
      // false.
      return !DjangoModelApi.notDjangoModule(scriptTag);
    }

    return false;
  }
}
