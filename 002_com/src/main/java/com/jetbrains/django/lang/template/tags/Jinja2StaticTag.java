/*
 * PSI node for a static-file tag that turns its first string literal into static file references
 * and exposes variable declarations. Leading slashes are stripped from that literal before the
 * reference set is built, so an absolute-looking path resolves like a relative one. The class
 * extends the include/extends tag, so it reuses the base class's static declaration helper and
 * reports no computed variable type.
 */
package com.jetbrains.django.lang.template.tags;

import com.intellij.jinja.psi.Jinja2StringLiteral;
import com.intellij.jinja.template.psi.VariableDeclarationProcessor;
import com.intellij.jinja.template.psi.VariableDeclaringTag;
import com.intellij.jinja.template.tags.Jinja2IncludeExtendsTag;
import com.intellij.jinja.template.tags.VariableDeclaringTagBase;
import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiReference;
import com.jetbrains.django.lang.template.ref.DjangoStaticFileReferenceSet;
import com.jetbrains.python.psi.types.PyType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Jinja2StaticTag extends Jinja2IncludeExtendsTag implements VariableDeclaringTag {
    public Jinja2StaticTag(@NotNull final ASTNode astNode) {
        super(astNode);
    }

    @Override
    public String toString() {
        return "DjangoStaticTag";
    }

    @Override
    public PsiReference[] getStringLiteralReferences(Jinja2StringLiteral djangoStringLiteral) {
        // Only the first string literal in the tag gets references; any later literal yields the
        // empty array.
        if (isFirstStringLiteral(djangoStringLiteral)) {
            String text = djangoStringLiteral.getStringValue();

            // Counts leading slashes so that, for example, "//css/site.css" is reduced to
            // "css/site.css" before the reference set is built.
            int i;
            for (i = 0; i < text.length() && text.charAt(i) == '/'; i++) {
            }
            text = text.substring(i);
            return new DjangoStaticFileReferenceSet(text, djangoStringLiteral).getAllReferences();
        }
        return PsiReference.EMPTY_ARRAY;
    }

    @Override
    public boolean processVariableDeclarations(final VariableDeclarationProcessor processor, final boolean resolveStrings) {
        // The shared static helper is used because this class inherits from the include/extends
        // tag rather than VariableDeclaringTagBase.
        return VariableDeclaringTagBase.processVariableDeclarations(processor, resolveStrings, this);
    }

    @Override
    public @Nullable PyType computeVariableType() {
        // A null result means the declared variable's type is left unknown.
        return null;
    }
}
