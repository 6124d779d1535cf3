/*
 * Reference from a name listed in a load tag to the tag or filter registered under that name in
 * the library module resolved by a companion DjangoLoadTagsReference. Both resolution and
 * completion first resolve that library reference, then walk its registered tags and filters
 * through DjangoTagLibrary.processRegisteredTags; nothing is found when the library does not
 * resolve to a Python file. LoadedTag carries the match's name, its declaration and whether it was
 * a tag or a filter.
 */
package com.jetbrains.django.lang.template.ref;

import com.intellij.codeInsight.lookup.LookupElementBuilder;
import com.intellij.jinja.tags.Jinja2TagLibrary;
import com.intellij.jinja.template.psi.impl.Jinja2MemberNameImpl;
import com.intellij.jinja.template.tags.Jinja2LoadTag;
import com.intellij.lang.ASTNode;
import com.intellij.openapi.util.Ref;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.util.IncorrectOperationException;
import com.jetbrains.django.lang.template.DjangoTemplateElementGenerator;
import com.jetbrains.django.model.DjangoTagLibrary;
import com.jetbrains.python.BaseReference;
import com.jetbrains.python.psi.PyElement;
import com.jetbrains.python.psi.PyFile;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DjangoLoadedNameReference extends BaseReference {

  private final Jinja2MemberNameImpl myMember;
  private final DjangoLoadTagsReference myTagLibReference;

  public DjangoLoadedNameReference(@NotNull final Jinja2LoadTag element,
                                   @NotNull final Jinja2MemberNameImpl member,
                                   @NotNull final DjangoLoadTagsReference tagLibReference) {
    super(element);
    myMember = member;
    myTagLibReference = tagLibReference;
  }

  public @NotNull TextRange getRangeInElement() {
    // The member's range is made relative to the load tag by shifting it by the tag's text offset.
    final TextRange range = getMemberNode().getTextRange().shiftLeft(myElement.getTextOffset());
    return range;
  }

  public ASTNode getMemberNode() {
    return myMember.getNode();
  }

  @Override
  public PsiElement resolve() {
    final LoadedTag tag = resolveLoadedTag();
    // Returns only the declaration, dropping the tag-or-filter flag that resolveLoadedTag keeps.
    return tag != null ? tag.getDeclaration() : null;
  }

  @Nullable
  public LoadedTag resolveLoadedTag() {
    final PsiElement tagsFile = myTagLibReference.resolve();
    // A Ref holds the result because the anonymous processor can only capture effectively final
    // locals.
    final Ref<LoadedTag> res = Ref.create(null);
    if (tagsFile instanceof PyFile) {
      DjangoTagLibrary.processRegisteredTags((PyFile)tagsFile, new Jinja2TagLibrary.TagProcessor() {
        @Override
        public void processTag(String name, PyElement declaration) {
          doProcess(name, declaration, true);
        }

        @Override
        public void processFilter(String name, PyElement declaration) {
          doProcess(name, declaration, false);
        }

        private void doProcess(String name, PyElement declaration, boolean isTag) {
          // Names are compared by exact text with the member; on a match the result is stored and
          // setDone(true) flags the processor as finished.
          if (name.equals(myMember.getText())) {
            res.set(new LoadedTag(name, declaration, isTag));
            setDone(true);
          }
        }
      });
    }
    // Null when the library does not resolve to a PyFile or no registered name matches.
    return res.get();
  }


  @Override
  public Object @NotNull [] getVariants() {
    final PsiElement tagsFile = myTagLibReference.resolve();
    final List<Object> res = new ArrayList<>();
    if (tagsFile instanceof PyFile) {
      DjangoTagLibrary.processRegisteredTags((PyFile)tagsFile, new Jinja2TagLibrary.TagProcessor() {
        @Override
        public void processTag(String name, PyElement declaration) {
          doProcess(name, declaration);
        }

        @Override
        public void processFilter(String name, PyElement declaration) {
          doProcess(name, declaration);
        }

        private void doProcess(String name, PyElement declaration) {
          // Tags and filters are offered alike, each lookup pointing at its Python declaration.
          res.add(LookupElementBuilder.create(declaration, name));
        }
      });
    }

    return res.toArray();
  }

  @Override
  public PsiElement handleElementRename(@NotNull String newElementName) throws IncorrectOperationException {
    // Only the member node is replaced, with a generated loaded-name reference carrying the new
    // name.
    return myMember.replace(DjangoTemplateElementGenerator.getInstance(myMember.getProject()).createLoadedNameReference(newElementName));
  }

  /**
   * Immutable result of resolveLoadedTag; isTag is true for a tag and false for a filter.
   */
  public static class LoadedTag {
    private final String myName;
    private final PyElement myDeclaration;
    private final boolean myTag;

    public LoadedTag(String name, PyElement declaration, boolean tag) {
      myName = name;
      myDeclaration = declaration;
      myTag = tag;
    }

    public String getName() {
      return myName;
    }

    public PyElement getDeclaration() {
      return myDeclaration;
    }

    public boolean isTag() {
      return myTag;
    }

  }
}
