/*
 * PSI node for a URL tag that exposes its argument and view children and resolves the URL model
 * the view names. findAssociatedUrl chains the view child, its URL name and the module containing
 * the tag, then looks the name up with DjangoUrlModel. It returns null at the first missing link.
 */
package com.jetbrains.django.lang.template.tags;

import com.intellij.jinja.template.tags.VariableDeclaringTagBase;
import com.intellij.lang.ASTNode;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtilCore;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.django.lang.template.psi.impl.Jinja2UrlViewImpl;
import com.jetbrains.django.lang.template.psi.impl.url.arguments.Jinja2UrlArgument;
import com.jetbrains.django.model.modelApi.DjangoUrlModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Jinja2UrlTag extends VariableDeclaringTagBase {

    public Jinja2UrlTag(final ASTNode astNode) {
        super(astNode);
    }

    public String toString() {
        return "DjangoUrlTag";
    }

    /**
     * A shared empty array lets getArguments return a non-null result without allocating when
     * there are no arguments.
     */
    private static final Jinja2UrlArgument[] EMPTY_ARGUMENTS = new Jinja2UrlArgument[0];

    public @NotNull Jinja2UrlArgument @NotNull [] getArguments() {
        // Only direct children are collected; PsiTreeUtil returns null when none match, which is
        // mapped to the empty array.
        Jinja2UrlArgument[] result = PsiTreeUtil.getChildrenOfType(this, Jinja2UrlArgument.class);
        if (result == null) {
            return EMPTY_ARGUMENTS;
        }
        return result;
    }

    public @Nullable Jinja2UrlViewImpl getUrlView() {
        // Returns the first direct child of the view type, or null if the tag has none.
        return PsiTreeUtil.getChildOfType(this, Jinja2UrlViewImpl.class);
    }

    public @Nullable DjangoUrlModel findAssociatedUrl() {
        Jinja2UrlViewImpl urlView = getUrlView();
        if (urlView == null) {
            return null;
        }

        final String fqn = urlView.getUrlName();
        if (fqn == null) return null;

        // The lookup is scoped to the module containing this tag, so a tag outside any module
        // finds no URL.
        final Module module = ModuleUtilCore.findModuleForPsiElement(this);
        if (module == null) return null;

        return DjangoUrlModel.getUrlByName(module, fqn);
    }
}
