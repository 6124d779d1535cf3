/*
 * Leaf structure view node for a single Django tag. It shows the tag name as text, the tag's
 * remaining contents as the location string, and a fixed icon. The name is computed once in the
 * constructor, so later edits to the tag do not change it for this node.
 */
package com.jetbrains.django.lang.template.structureView;

import com.intellij.ide.structureView.StructureViewTreeElement;
import com.intellij.ide.structureView.impl.common.PsiTreeElementBase;
import com.intellij.jinja.Jinja2TemplateUtil;
import com.intellij.jinja.template.parsing.DjangoTemplateTokenTypes;
import com.intellij.jinja.template.psi.DjangoTagName;
import com.intellij.jinja.template.psi.impl.DjangoTagElementImpl;
import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.django.DjangoIcons;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public class DjangoTagTreeElement extends PsiTreeElementBase<DjangoTagElementImpl> {
  @NotNull
  private final DjangoTagElementImpl myTag;
  private final String myTagName;

  public DjangoTagTreeElement(@NotNull DjangoTagElementImpl tag) {
    super(tag);
    myTag = tag;
    myTagName = initTagName(tag);
  }

  /**
   * Uses the literal "empty" when the tag name cannot be resolved, so the presentable text is
   * never null.
   */
  private static String initTagName(final DjangoTagElementImpl tag) {
    String name = Jinja2TemplateUtil.getTagName(tag);
    if (name == null) {
      name = "empty";
    }
    return name;
  }
  
  @Override
  @NotNull
  public Collection<StructureViewTreeElement> getChildrenBase() {
    // A new empty list on every call, so tag nodes never have children.
    return new ArrayList<>();
  }

  @Override
  public String getPresentableText() {
    return myTagName;
  }

  /**
   * Joins the text of the siblings after the tag-name element, stopping at the tag-end token or at
   * a sibling without an AST node, then trims. If the siblings are a space, "content", a space,
   * and the end token, the result is "content". With no tag-name element the result is empty.
   */
  @Override
  public String getLocationString() {
    StringBuilder sb = new StringBuilder();
    PsiElement el = PsiTreeUtil.findChildOfType(myTag, DjangoTagName.class);
    while(el != null) {
      el = el.getNextSibling();
      if (el == null) {
        break;
      }
      if (el.getNode() == null) {
        break;
      }
      if (el.getNode().getElementType() == DjangoTemplateTokenTypes.DJANGO_TAG_END) {
        break;
      }
      sb.append(el.getText());
    }

    return sb.toString().trim();
  }

  @Override
  public Icon getIcon(boolean open) {
    return DjangoIcons.StructureViewDjangoTagIcon;
  }
}
