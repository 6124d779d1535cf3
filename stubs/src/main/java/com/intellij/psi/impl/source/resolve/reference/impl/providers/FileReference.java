// Stand-in for the host platform: one segment of a file path: it resolves in what the segment before it resolved to.
package com.intellij.psi.impl.source.resolve.reference.impl.providers;

import com.intellij.lang.annotation.HighlightSeverity;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFileSystemItem;
import com.intellij.psi.PsiPolyVariantReference;
import com.intellij.psi.PsiElementResolveResult;
import com.intellij.psi.ResolveResult;
import com.intellij.template.lang.core.templateLanguages.TemplateFileReferenceSet;
import com.jetbrains.python.psi.PsiReferenceEx;
import com.jetbrains.python.psi.types.TypeEvalContext;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FileReference implements PsiPolyVariantReference, PsiReferenceEx {
  private final TemplateFileReferenceSet myFileReferenceSet;
  private final TextRange myRange;
  private final int myIndex;
  private final String myText;

  public FileReference(TemplateFileReferenceSet fileReferenceSet, TextRange range, int index, String text) {
    myFileReferenceSet = fileReferenceSet;
    myRange = range;
    myIndex = index;
    myText = text;
  }

  public String getText() {
    return myText;
  }

  @Override
  public PsiElement getElement() {
    return myFileReferenceSet.getElement();
  }

  @Override
  public TextRange getRangeInElement() {
    return myRange;
  }

  @Override
  public String getCanonicalText() {
    return myText;
  }

  /** The folders and files this segment is looked up in. */
  public Collection<PsiFileSystemItem> getContexts() {
    if (myIndex == 0) return myFileReferenceSet.computeDefaultContexts();
    List<PsiFileSystemItem> result = new ArrayList<>();
    for (ResolveResult previous : myFileReferenceSet.getReference(myIndex - 1).multiResolve(false)) {
      if (previous.getElement() instanceof PsiFileSystemItem) result.add((PsiFileSystemItem)previous.getElement());
    }
    return result;
  }

  @Override
  public ResolveResult[] multiResolve(boolean incompleteCode) {
    List<ResolveResult> result = new ArrayList<>();
    for (PsiFileSystemItem context : getContexts()) {
      if (context == null) continue;
      context.processChildren(child -> {
        // A child matches only when its name equals the segment exactly; the platform's file
        // references also read . and .. as the current and parent folder, which this stub does
        // not.
        if (myText.equals(child.getName())) result.add(new PsiElementResolveResult(child));
        return true;
      });
    }
    return result.toArray(ResolveResult.EMPTY_ARRAY);
  }

  @Override
  public PsiElement resolve() {
    ResolveResult[] results = multiResolve(false);
    return results.length == 1 ? results[0].getElement() : null;
  }

  @Override
  public HighlightSeverity getUnresolvedHighlightSeverity(TypeEvalContext context) {
    return HighlightSeverity.WARNING;
  }

  @Override
  public String getUnresolvedDescription() {
    return null;
  }
}
