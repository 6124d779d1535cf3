/*
 * Helpers over the Django template PSI tree: they walk sibling tag elements to find closing tags,
 * collect elements and opened tags before a position, find the nearest enclosing XML tag and the
 * top-level extends tag, and match tags by name. The methods keep no state, and getEndTags relies
 * on isEndTag's textual "end" prefix rule.
 */
package com.jetbrains.django.util;

import com.intellij.jinja.Jinja2TemplateUtil;
import com.intellij.jinja.model.TagLibrary;
import com.intellij.jinja.template.DjangoTemplateLanguage;
import com.intellij.jinja.template.psi.DjangoTagName;
import com.intellij.jinja.template.psi.Jinja2TemplateElementTypes;
import com.intellij.jinja.template.psi.impl.DjangoTagElementImpl;
import com.intellij.jinja.template.tags.Jinja2IncludeExtendsTag;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.search.PsiElementFilter;
import com.intellij.psi.util.PsiTreeUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DjangoTemplateUtil {
  private DjangoTemplateUtil() {
  }

  /**
   * Checks from itself first, then each following sibling tag element in document order, and
   * returns the tag whose name child equals endTagText exactly; parents are never searched, and
   * the result is null when no sibling matches.
   */
  @Nullable
  public static DjangoTagElementImpl findEndTag(String endTagText, DjangoTagElementImpl from) {
    for(DjangoTagElementImpl element = from; element != null; element = PsiTreeUtil.getNextSiblingOfType(element, DjangoTagElementImpl.class)) {
      DjangoTagName[] children = PsiTreeUtil.getChildrenOfType(element, DjangoTagName.class);
      if (children != null) {
        for(DjangoTagName name: children) {
          if (endTagText.equals(name.getTagName())) {
            return (DjangoTagElementImpl) name.getParent();
          }
        }
      }
    }
    return null;
  }

  /**
   * Uses the same sibling walk as findEndTag, starting at from inclusive; the list keeps document
   * order and is empty when nothing matches.
   */
  @NotNull
  public static List<DjangoTagElementImpl> getEndTags(DjangoTagElementImpl from) {
    List<DjangoTagElementImpl> result = new ArrayList<DjangoTagElementImpl>();
    for(DjangoTagElementImpl tag = from; tag != null; tag = PsiTreeUtil.getNextSiblingOfType(tag, DjangoTagElementImpl.class)) {
      DjangoTagName tagName = Jinja2TemplateUtil.getTagNameElement(tag);
      if (isEndTag(tagName)) {
        result.add(tag);
      }
    }
    return result;
  }

  /**
   * Searches the whole subtree of current, including current, and keeps instances of aClass whose
   * text offset is at or before position (inclusive).
   */
  public static PsiElement @NotNull [] findElementsBeforeOfType(@NotNull PsiElement current, final int position, @NotNull final Class<?> aClass) {
    PsiElement[] result = PsiTreeUtil.collectElements(current, new PsiElementFilter() {
      @Override
      public boolean isAccepted(PsiElement element) {
        return aClass.isInstance(element) && element.getTextOffset() <= position;
      }
    });
    return result;
  }

  /**
   * Returning true lets the library go on to further tags; entries reported as not opened are
   * dropped, and the list follows the order in which the library reports the tags.
   */
  @NotNull
  public static List<DjangoTagName> getOpenedTags(@NotNull DjangoTagElementImpl element) {
    final List<DjangoTagName> result = new ArrayList<DjangoTagName>();

    TagLibrary.getInstance(element.getProject()).processPrecedingOpenedTags(element, new TagLibrary.OpenTagProcessor() {
      @Override
      public boolean process(@NotNull DjangoTagName tag, boolean isOpened) {
        if (isOpened) result.add(tag);
        return true;
      }
    });
    return result;
  }

  /**
   * Spans from the start of startEl to the end of endEl, e.g. startEl at 10..14 and endEl at
   * 20..25 give 10..25.
   */
  @NotNull
  public static TextRange betweenTags(PsiElement startEl, PsiElement endEl) {
    return TextRange.from(startEl.getTextRange().getStartOffset(), endEl.getTextRange().getEndOffset() - startEl.getTextRange().getStartOffset());
  }

  /**
   * The test is purely textual: any tag name beginning with "end", such as "endblock" or "endfor",
   * counts, and a null name is not an end tag.
   */
  public static boolean isEndTag(@Nullable DjangoTagName tagName) {
    return tagName != null && tagName.getTagName().startsWith("end");
  }

  /**
   * Starts at the parent, so element itself is never returned, and stops at the file, returning
   * null if no XML_TAG node lies in between.
   */
  public static PsiElement findParentXmlTag(PsiElement element) {
    PsiElement p = element.getParent();
    while (p != null && !(p instanceof PsiFile)) {
      if (p.getNode() != null && p.getNode().getElementType() == Jinja2TemplateElementTypes.XML_TAG) return p;
      p = p.getParent();
    }
    return null;
  }

  @Nullable
  public static Jinja2IncludeExtendsTag getExtends(PsiFile psiFile) {
    // Only the direct children of the Django template root's first child are examined; in each
    // XML_TAG among them the first include/extends tag found is taken, and it is returned only if
    // it is an extends tag.
    PsiElement psi = psiFile.getViewProvider().getPsi(DjangoTemplateLanguage.INSTANCE);
    if (psi == null) {
      return null;
    }
    psi = psi.getFirstChild();
    if (psi == null) {
      return null;
    }

    for (PsiElement ee: psi.getChildren()) {
      if (ee.getNode().getElementType() == Jinja2TemplateElementTypes.XML_TAG) {
        Jinja2IncludeExtendsTag var = PsiTreeUtil.findChildOfType(ee, Jinja2IncludeExtendsTag.class);
        if (var != null && var.isExtendsTag()) return var;
      }
    }
    return null;
  }

  /**
   * Returns false for anything that is not a tag element or when no names are given; otherwise the
   * tag's name is compared with each given name exactly.
   */
  public static boolean isDjangoTag(@Nullable PsiElement el, String... tagNames) {
    if (!(el instanceof DjangoTagElementImpl)) {
      return false;
    }
    for (String name : tagNames) {
      if (name.equals(Jinja2TemplateUtil.getTagName((DjangoTagElementImpl) el))) {
        return true;
      }
    }
    return false;
  }
}
