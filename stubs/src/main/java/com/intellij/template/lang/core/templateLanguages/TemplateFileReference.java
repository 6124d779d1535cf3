// Stand-in for the host platform: a segment of the path to a template file.
package com.intellij.template.lang.core.templateLanguages;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.impl.source.resolve.reference.impl.providers.FileReference;

public class TemplateFileReference extends FileReference {
  public TemplateFileReference(TemplateFileReferenceSet fileReferenceSet, TextRange range, int index, String text) {
    super(fileReferenceSet, range, index, text);
  }
}
