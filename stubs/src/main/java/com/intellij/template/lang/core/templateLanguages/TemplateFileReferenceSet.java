// Stand-in for the host platform: the references of a path to a template file, segment by segment, from the template roots of the module.
package com.intellij.template.lang.core.templateLanguages;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtilCore;
import com.intellij.openapi.util.Condition;
import com.intellij.openapi.util.Conditions;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFileSystemItem;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceProvider;
import com.intellij.psi.impl.source.resolve.reference.impl.providers.FileReference;
import com.intellij.psi.impl.source.resolve.reference.impl.providers.FileReferenceHelper;
import com.jetbrains.python.psi.StringLiteralExpression;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TemplateFileReferenceSet {
  private final PsiElement myElement;
  private final String myPathString;

  public TemplateFileReferenceSet(PsiElement element, PsiReferenceProvider provider) {
    this(element instanceof StringLiteralExpression ? ((StringLiteralExpression)element).getStringValue() : element.getText(), element, provider);
  }

  public TemplateFileReferenceSet(String pathString, PsiElement element, PsiReferenceProvider provider) {
    myElement = element;
    myPathString = pathString;
  }

  public PsiElement getElement() {
    return myElement;
  }

  public String getPathString() {
    return myPathString;
  }

  /**
   * Fixed true here; the platform's file reference set checks for a leading slash.
   */
  public boolean isAbsolutePathReference() {
    return true;
  }

  protected List<VirtualFile> getRoots(Module module) {
    return List.of();
  }

  protected PsiFileSystemItem getPsiDirectory(Module module, VirtualFile file) {
    return FileReferenceHelper.getPsiFileSystemItem(myElement.getManager(), file);
  }

  /** The template roots of the element's module. */
  public Collection<PsiFileSystemItem> computeDefaultContexts() {
    List<PsiFileSystemItem> result = new ArrayList<>();
    Module module = ModuleUtilCore.findModuleForPsiElement(myElement);
    if (module != null) {
      for (VirtualFile root : getRoots(module)) if (root != null) result.add(getPsiDirectory(module, root));
    }
    return result;
  }

  public Condition<PsiFileSystemItem> getReferenceCompletionFilter() {
    return Conditions.alwaysTrue();
  }

  public int getStartInElement() {
    return Math.max(myElement.getText().indexOf(myPathString), 0);
  }

  protected boolean isSoft() {
    return false;
  }

  public FileReference createFileReference(TextRange range, int index, String text) {
    return new TemplateFileReference(this, range, index, text);
  }

  /** The references of the segments of a path that starts at the offset. */
  protected List<FileReference> reparse(String path, int startInElement) {
    List<FileReference> references = new ArrayList<>();
    int offset = startInElement;
    String[] segments = path.split("/", -1);
    for (int i = 0; i < segments.length; i++) {
      if (!segments[i].isEmpty()) references.add(createFileReference(TextRange.from(offset, segments[i].length()), references.size(), segments[i]));
      offset += segments[i].length() + 1;
    }
    return references;
  }

  public FileReference getReference(int index) {
    return getReferences().get(index);
  }

  private List<FileReference> myReferences;

  public synchronized List<FileReference> getReferences() {
    if (myReferences == null) myReferences = reparse(myPathString, getStartInElement());
    return myReferences;
  }

  /** One reference a path segment; each resolves in what the one before it resolved to. */
  public PsiReference[] getAllReferences() {
    return getReferences().toArray(PsiReference.EMPTY_ARRAY);
  }
}
