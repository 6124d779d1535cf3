// Stand-in for the host platform: one annotation made by an annotator.
package com.intellij.lang.annotation;

import com.intellij.codeInsight.intention.IntentionAction;
import com.intellij.openapi.editor.colors.TextAttributesKey;
import java.util.List;

public final class Annotation {
  private final int myStartOffset;
  private final int myEndOffset;
  private final HighlightSeverity mySeverity;
  private final String myMessage;
  private final TextAttributesKey myTextAttributes;
  private final List<IntentionAction> myQuickFixes;

  public Annotation(int startOffset, int endOffset, HighlightSeverity severity, String message,
                    TextAttributesKey textAttributes, List<IntentionAction> quickFixes) {
    myStartOffset = startOffset;
    myEndOffset = endOffset;
    mySeverity = severity;
    myMessage = message;
    myTextAttributes = textAttributes;
    myQuickFixes = quickFixes;
  }

  public int getStartOffset() {
    return myStartOffset;
  }

  public int getEndOffset() {
    return myEndOffset;
  }

  public HighlightSeverity getSeverity() {
    return mySeverity;
  }

  public String getMessage() {
    return myMessage;
  }

  public TextAttributesKey getTextAttributes() {
    return myTextAttributes;
  }

  public List<IntentionAction> getQuickFixes() {
    return myQuickFixes;
  }
}
