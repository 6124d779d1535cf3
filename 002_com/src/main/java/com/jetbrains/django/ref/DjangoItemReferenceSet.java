/*
 * Splits the referenced text of a PSI element into dot-separated segments and turns each into a
 * DjangoItemReference that points back to this set with its position. The set carries the element,
 * a DjangoItemFilter picked by the static factories, and an optional prefix that withPrefix
 * prepends to names. getDefaultContexts gathers the folders where resolution may start: the Django
 * project root and its parent, plus every valid root reported by RootVisitorHost.
 */
package com.jetbrains.django.ref;

import com.google.common.collect.Lists;
import com.intellij.openapi.projectRoots.Sdk;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFileSystemItem;
import com.intellij.psi.PsiReference;
import com.intellij.psi.impl.source.resolve.reference.impl.providers.FileReferenceHelper;
import com.jetbrains.django.util.DjangoStringUtil;
import com.jetbrains.python.psi.resolve.RootVisitor;
import com.jetbrains.python.psi.resolve.RootVisitorHost;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DjangoItemReferenceSet {
  private static final char DOT = '.';

  /**
   * Not final, since setElement can rebind it after construction.
   */
  @NotNull
  private PsiElement myElement;
  @Nullable
  private String myPrefix = null;
  /**
   * Built once in the constructor, one entry per dot-separated segment in text order; getReference
   * indexes straight into it.
   */
  private DjangoItemReference[] myReferences;
  private final String myText;
  private final int myStartInElement;
  private final DjangoItemFilter myFilter;

  public DjangoItemReferenceSet(@NotNull final PsiElement element, DjangoItemFilter filter) {
    myElement = element;
    final TextRange range = DjangoStringUtil.getTextRange(element);
    // Only the sub-range from getTextRange is parsed; its start offset is kept so reference ranges
    // stay relative to the whole element.
    myText = range.substring(element.getText());
    myStartInElement = range.getStartOffset();
    // Runs before myFilter is assigned, so getFilter() returns null while parse and
    // createDjangoReference execute.
    setReferences(parse(myText, myStartInElement));
    myFilter = filter;
  }

  public String getText() {
    return myText;
  }

  public int getStartInElement() {
    return myStartInElement;
  }

  /**
   * Walks from dot to dot, making one reference per segment, so empty text still yields one empty
   * reference, and "a..b" or "a." yield empty segments. Trace for " .a.b": the whitespace and the
   * dot move curDot to 1; then "a" gets range start+2..start+3 with index 0, and "b" gets
   * start+4..start+5 with index 1 and isLast true.
   */
  private DjangoItemReference[] parse(final String text, final int startInElement) {

    final List<DjangoItemReference> referencesList = new ArrayList<>();

    // skip leading whitespace and a single leading dot
    int curDot = -1;
    while (curDot + 1 < text.length() && Character.isWhitespace(text.charAt(curDot + 1))) {
      curDot++;
    }
    if (curDot + 1 < text.length() && text.charAt(curDot + 1) == DOT) {
      curDot++;
    }

    int index = 0;
    do {
      final int nextDot = text.indexOf(DOT, curDot + 1);
      // nextDot cannot be 0 here because the search starts past curDot, so the test only tells a
      // found dot from -1.
      final String subreferenceText = nextDot > 0 ? text.substring(curDot + 1, nextDot) : text.substring(curDot + 1);

      final DjangoItemReference ref = createDjangoReference(
        new TextRange(startInElement + curDot + 1,
                      startInElement + (nextDot > 0 ? nextDot : text.length())), index++, subreferenceText, nextDot < 0);
      referencesList.add(ref);

      curDot = nextDot;
    }
    while (curDot >= 0);

    return referencesList.toArray(new DjangoItemReference[0]);
  }

  /**
   * Hook for subclasses; isLast is true only for the segment after the final dot.
   */
  protected DjangoItemReference createDjangoReference(final TextRange range,
                                                      final int index,
                                                      final String subreferenceText,
                                                      final boolean isLast) {
    return new DjangoItemReference(this, range, index, subreferenceText);
  }


  private void setReferences(final DjangoItemReference[] references) {
    myReferences = references;
  }

  /**
   * Only swaps the element; the text, start offset and references computed at construction are
   * kept.
   */
  void setElement(final PsiElement element) {
    myElement = element;
  }

  public List<PsiReference> getAllReferencesAsList() {
    return Lists.newArrayList(getAllReferences());
  }

  public PsiReference[] getAllReferences() {
    return myReferences;
  }

  @NotNull
  public Collection<PsiFileSystemItem> getDefaultContexts() {
    // A set, so a root reached more than once appears only once.
    final Set<PsiFileSystemItem> result = new HashSet<>();

    final PsiDirectory djangoRoot = DjangoReferenceUtil.getDjangoRoot(getElement());
    if (djangoRoot != null) {
      result.add(djangoRoot);
      result.add(djangoRoot.getParent());
    }

    RootVisitor rootVisitor = new RootVisitor() {
      @Override
      public boolean visitRoot(VirtualFile root,
                               com.intellij.openapi.module.Module module,
                               Sdk sdk,
                               boolean isModuleSource) {
        if (root.isValid()) {
          result.add(FileReferenceHelper.getPsiFileSystemItem(getElement().getManager(), root));
        }
        // Returning true keeps visiting the remaining roots.
        return true;
      }
    };

    RootVisitorHost.visitRoots(getElement(), rootVisitor);

    return result;
  }

  public DjangoItemReference getReference(int index) {
    return myReferences[index];
  }

  public int getReferenceCount() {
    return myReferences.length;
  }

  /**
   * Joins prefix and text with one dot unless either side already has it: prefix "app" with
   * "models" gives "app.models", and "app." with "models" also gives "app.models"; with no prefix
   * the text comes back unchanged.
   */
  public String withPrefix(String text) {
    if (myPrefix == null) {
      return text;
    }
    if (!myPrefix.endsWith(".") && !text.startsWith(".")) {
      return myPrefix + "." + text;
    }
    else {
      return myPrefix + text;
    }
  }

  @NotNull
  public PsiElement getElement() {
    return myElement;
  }


  public DjangoItemFilter getFilter() {
    return myFilter;
  }

  @Nullable
  public String getPrefix() {
    return myPrefix;
  }

  public void setPrefix(@Nullable String prefix) {
    myPrefix = prefix;
  }

  public static DjangoItemReferenceSet createPackagesReferenceSet(PsiElement value) {
    return new DjangoItemReferenceSet(value, DjangoItemFilter.PACKAGES);
  }

  public static DjangoItemReferenceSet createFilesReferenceSet(PsiElement value) {
    return new DjangoItemReferenceSet(value, DjangoItemFilter.FILES);
  }

  public static DjangoItemReferenceSet createClassesReferenceSet(PsiElement value) {
    return new DjangoItemReferenceSet(value, DjangoItemFilter.CLASSES);
  }

  public static DjangoItemReferenceSet createClassesAndFunctionsReferenceSet(PsiElement value) {
    return new DjangoItemReferenceSet(value, DjangoItemFilter.CLASSES_AND_FUNCTIONS);
  }
}
