// Stand-in for the host platform: builds one annotation.
package com.intellij.lang.annotation;

import com.intellij.codeInsight.intention.IntentionAction;
import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.openapi.util.TextRange;

/**
 * Declares four steps; the platform builder also has tooltip, highlightType and others.
 */
public interface AnnotationBuilder {
  AnnotationBuilder range(TextRange range);

  AnnotationBuilder textAttributes(TextAttributesKey key);

  AnnotationBuilder withFix(IntentionAction fix);

  void create();
}
