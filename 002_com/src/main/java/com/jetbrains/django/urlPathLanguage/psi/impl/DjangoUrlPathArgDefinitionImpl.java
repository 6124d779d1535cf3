/*
 * PSI node for one argument definition in a URL path pattern. It wraps its AST node and exposes
 * the required name, the optional type and the optional colon as typed children. Either accept
 * overload sends a DjangoUrlPathVisitor to visitArgDefinition, and any other visitor gets the
 * generic PSI walk.
 */
package com.jetbrains.django.urlPathLanguage.psi.impl;

import com.intellij.extapi.psi.ASTWrapperPsiElement;
import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.jetbrains.django.urlPathLanguage.DjangoUrlPathTypes;
import com.jetbrains.django.urlPathLanguage.psi.DjangoUrlPathArgDefinition;
import com.jetbrains.django.urlPathLanguage.psi.DjangoUrlPathArgName;
import com.jetbrains.django.urlPathLanguage.psi.DjangoUrlPathArgType;
import com.jetbrains.django.urlPathLanguage.psi.DjangoUrlPathVisitor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DjangoUrlPathArgDefinitionImpl extends ASTWrapperPsiElement implements DjangoUrlPathArgDefinition {
    public DjangoUrlPathArgDefinitionImpl(@NotNull ASTNode node) {
        super(node);
    }

    public void accept(@NotNull DjangoUrlPathVisitor visitor) {
        visitor.visitArgDefinition(this);
    }

    public void accept(@NotNull PsiElementVisitor visitor) {
        // Casting to the language visitor lets language-aware walkers see this node as an argument
        // definition. Plain visitors get the base-class behaviour instead.
        if (visitor instanceof DjangoUrlPathVisitor) accept((DjangoUrlPathVisitor) visitor);
        else super.accept(visitor);
    }

    @NotNull
    public DjangoUrlPathArgName getArgName() {
        return findNotNullChildByClass(DjangoUrlPathArgName.class);
    }

    @Nullable
    public DjangoUrlPathArgType getArgType() {
        // Returns null when the definition has no type part. The colon may be missing too, so
        // callers check both results.
        return findChildByClass(DjangoUrlPathArgType.class);
    }

    @Nullable
    public PsiElement getColon() {
        return findChildByType(DjangoUrlPathTypes.COLON);
    }

}
