// Stand-in for the host platform: receives the annotations of one highlighting pass.
package com.intellij.lang.annotation;

public interface AnnotationHolder {
  AnnotationSession getCurrentAnnotationSession();

  AnnotationBuilder newAnnotation(HighlightSeverity severity, String message);

  AnnotationBuilder newSilentAnnotation(HighlightSeverity severity);
}
