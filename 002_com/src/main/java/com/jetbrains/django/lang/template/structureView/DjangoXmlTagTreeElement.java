/*
 * Builds structure-view children for Django template markup by mixing plain XML tags with Django
 * template tags. getInnerChildren walks the PSI below an element. It stops at each XML tag, and it
 * hands template-language outer elements to processDjangoInjection, which gathers the Django tags
 * inside them. createStructureViewTreeElements then wraps each collected element in its
 * tree-element type. A tag's own nested tags appear only when its getChildrenBase runs the same
 * walk on it.
 */
package com.jetbrains.django.lang.template.structureView;

import com.intellij.ide.structureView.StructureViewTreeElement;
import com.intellij.ide.structureView.impl.xml.XmlTagTreeElement;
import com.intellij.jinja.template.psi.DjangoTagName;
import com.intellij.jinja.template.psi.DjangoTemplatePsiUtil;
import com.intellij.jinja.template.psi.impl.DjangoTagElementImpl;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.templateLanguages.OuterLanguageElement;
import com.intellij.psi.templateLanguages.TemplateLanguageFileViewProvider;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.psi.xml.XmlTag;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.python.psi.impl.PyPsiUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Unmodifiable;

public class DjangoXmlTagTreeElement extends XmlTagTreeElement {
  public DjangoXmlTagTreeElement(@NotNull XmlTag tag) {
    super(tag);
  }

  @Override
  public @NotNull Collection<StructureViewTreeElement> getChildrenBase() {
    final var result = getInnerChildren(getElement());
    return result;
  }

  /**
   * Processes only top-level elements
   *
   * @param element xml file or similar
   */
  public static Collection<StructureViewTreeElement> getInnerChildren(PsiElement element) {
    final List<PsiElement> result = new ArrayList<>();
    PyPsiUtils.assertValid(element);

    // A null or invalid element yields an empty collection rather than a walk over stale PSI.
    if (element != null && element.isValid()) {
      element.acceptChildren(new PsiElementVisitor() {
        @Override
        public void visitElement(@NotNull PsiElement element) {
          // The walk never descends below a tag here, which keeps this level to the outermost
          // tags.
          if (element instanceof XmlTag) {
            result.add(element);
          }
          else if (element instanceof OuterLanguageElement && element.getContainingFile().getViewProvider() instanceof TemplateLanguageFileViewProvider) {
            processDjangoInjection(element, result);
          }
          else {
            // Any other element is transparent, so tags found among its children land at this same
            // level.
            element.acceptChildren(this);
          }
        }
      });
    }
    return createStructureViewTreeElements(result);
  }

  public static void processDjangoInjection(PsiElement element, List<? super PsiElement> result) {
    // Each Django element is searched in full, so nested Django tags are flattened into this one
    // level, unlike XML tags.
    final List<PsiElement> list = DjangoTemplatePsiUtil
      .findAllDjangoElementsInsideOuterLanguageElement(element,
                                                       (TemplateLanguageFileViewProvider)element.getContainingFile().getViewProvider());
    for (PsiElement el : list) {
      final Collection<DjangoTagElementImpl> djangoTags =
        PsiTreeUtil.collectElementsOfType(el, DjangoTagElementImpl.class);
      for (DjangoTagElementImpl tagElement : djangoTags) {
        if (isNamedTag(tagElement)) {
          result.add(tagElement);
        }
      }
    }
  }

  /**
   * A tag counts as named when a DjangoTagName occurs anywhere below it, and unnamed tags are left
   * out of the view.
   */
  private static boolean isNamedTag(DjangoTagElementImpl tagElement) {
    return PsiTreeUtil.findChildOfType(tagElement, DjangoTagName.class) != null;
  }

  public static @Unmodifiable Collection<StructureViewTreeElement> createStructureViewTreeElements(final List<PsiElement> result) {
    return ContainerUtil.map(result, element -> {
      if (element instanceof XmlTag) {
        return new DjangoXmlTagTreeElement((XmlTag)element);
      }
      else if (element instanceof DjangoTagElementImpl) {
        final DjangoTagTreeElement djangoTagTreeElement = new DjangoTagTreeElement((DjangoTagElementImpl)element);
        return djangoTagTreeElement;
      }
      // This is reached only for elements of another type, since getInnerChildren adds just the
      // two handled ones.
      throw new IllegalStateException("should be one of two types");
    });
  }
}
