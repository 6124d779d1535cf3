// Stand-in for the host platform: the annotation holder of a highlighting pass; keeps the annotations made.
package com.intellij.codeInsight.daemon.impl;

import com.intellij.codeInsight.intention.IntentionAction;
import com.intellij.lang.annotation.Annotation;
import com.intellij.lang.annotation.AnnotationBuilder;
import com.intellij.lang.annotation.AnnotationHolder;
import com.intellij.lang.annotation.AnnotationSession;
import com.intellij.lang.annotation.HighlightSeverity;
import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.openapi.util.TextRange;
import java.util.ArrayList;
import java.util.List;

public class AnnotationHolderImpl extends ArrayList<Annotation> implements AnnotationHolder {
  private final AnnotationSession mySession;

  public AnnotationHolderImpl(AnnotationSession session) {
    mySession = session;
  }

  @Override
  public AnnotationSession getCurrentAnnotationSession() {
    return mySession;
  }

  @Override
  public AnnotationBuilder newAnnotation(HighlightSeverity severity, String message) {
    return new Builder(severity, message);
  }

  @Override
  public AnnotationBuilder newSilentAnnotation(HighlightSeverity severity) {
    return new Builder(severity, null);
  }

  private final class Builder implements AnnotationBuilder {
    private final HighlightSeverity mySeverity;
    private final String myMessage;
    private final List<IntentionAction> myFixes = new ArrayList<>();
    private TextRange myRange;
    private TextAttributesKey myTextAttributes;

    Builder(HighlightSeverity severity, String message) {
      mySeverity = severity;
      myMessage = message;
    }

    @Override
    public AnnotationBuilder range(TextRange range) {
      myRange = range;
      return this;
    }

    @Override
    public AnnotationBuilder textAttributes(TextAttributesKey key) {
      myTextAttributes = key;
      return this;
    }

    @Override
    public AnnotationBuilder withFix(IntentionAction fix) {
      myFixes.add(fix);
      return this;
    }

    @Override
    public void create() {
      // Without an earlier range() call this stub throws on the null range; the platform uses the
      // range of the element being annotated.
      add(new Annotation(myRange.getStartOffset(), myRange.getEndOffset(), mySeverity, myMessage, myTextAttributes, myFixes));
    }
  }
}
