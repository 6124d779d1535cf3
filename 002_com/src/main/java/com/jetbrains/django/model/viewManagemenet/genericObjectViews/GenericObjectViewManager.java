/*
 * Supplies template support for generic object views: a collector that maps default template names
 * to view classes, and the variables such a view puts into its template context. From a link to a
 * template, getTemplateVariables walks up to the nearest generic object view class, or to a call
 * on such a class. It reads the model and context_object_name through
 * GenericObjectTemplateClassInfo. It then offers object-style names for the single-object mixin,
 * and list and pagination names for the multiple-object mixin. Each variable carries a Python type
 * when one can be resolved and falls back to an untyped lookup item otherwise.
 */
package com.jetbrains.django.model.viewManagemenet.genericObjectViews;

import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.codeInsight.lookup.LookupElementBuilder;
import com.intellij.jinja.model.PyTypedLookupElement;
import com.intellij.openapi.util.Condition;
import com.intellij.psi.NavigatablePsiElement;
import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.util.ObjectUtils;
import com.jetbrains.django.DjangoFQNamesProvider;
import com.jetbrains.django.model.viewManagemenet.TemplateReferenceCollector;
import com.jetbrains.django.model.viewManagemenet.TemplateReferenceType;
import com.jetbrains.django.model.viewManagemenet.ViewManager;
import com.jetbrains.python.nameResolver.NameResolverTools;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyReferenceExpression;
import com.jetbrains.python.psi.PyUtil;
import com.jetbrains.python.psi.StringLiteralExpression;
import com.jetbrains.python.psi.types.PyClassType;
import com.jetbrains.python.psi.types.PyCollectionType;
import com.jetbrains.python.psi.types.PyType;
import com.jetbrains.python.psi.types.PyTypeParser;
import com.jetbrains.python.psi.types.TypeEvalContext;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GenericObjectViewManager implements ViewManager {
  /**
   * The condition holds no state, so one shared instance serves every lookup.
   */
  private static final MyGenericObjectViewCondition GENERIC_OBJECT_VIEW_CONDITION = new MyGenericObjectViewCondition();
  @NotNull
  @Override
  public TemplateReferenceCollector createCollector(@NotNull TypeEvalContext context) {
    return new GenericObjectTemplateReferenceCollector();
  }

  @Override
  @NotNull
  public Set<TemplateReferenceType> getSupportedReferenceTypes() {
    return EnumSet.of(TemplateReferenceType.FROM_VIEW_FILE);
  }

  @NotNull
  @Override
  public Set<LookupElement> getTemplateVariables(@NotNull NavigatablePsiElement linkToTemplate) {
    // findFirstParent returns the matched element itself, which may be a call rather than a class,
    // so resultToClass turns it into the view class the same way the condition does.
    PyClass viewClass = MyGenericObjectViewCondition.resultToClass(PsiTreeUtil.findFirstParent(linkToTemplate, GENERIC_OBJECT_VIEW_CONDITION));
    if (viewClass == null) {
      return Collections.emptySet();
    }
    GenericObjectTemplateClassInfo info = new GenericObjectTemplateClassInfo(viewClass);
    PyClass modelClass = info.getModelClass();
    StringLiteralExpression contextObjectName = info.getContextObjectName();
    Set<LookupElement> result = new HashSet<>();
    TypeEvalContext context = TypeEvalContext.deepCodeInsight(linkToTemplate.getProject());
    List<PyClass> viewParents = viewClass.getAncestorClasses(context);
    PyClassType modelType = null;
    PyCollectionType modelCollectionType = null;
    if (modelClass != null) {
      String modelClassName = modelClass.getName();
      if (modelClassName != null) {
        // Both types are parsed by name with the model class as the anchor. The "list of" form
        // yields a collection type for the list variables, and either type stays null when the
        // parse gives another kind of type.
        modelType = PyUtil.as(PyTypeParser.getTypeByName(modelClass, modelClassName, context), PyClassType.class);
        modelCollectionType = PyUtil.as(PyTypeParser.getTypeByName(modelClass, "list of " + modelClassName, context), PyCollectionType.class);
      }
    }
    String modelName = info.getModelName();
    // The two mixin checks are independent, so a view that has both mixins gets both sets of
    // names.
    if (NameResolverTools.isElementWithName(viewParents, DjangoFQNamesProvider.SINGLE_OBJECT_MIXIN)) {
      addVariable(result, "object", modelType, null);
      if (contextObjectName != null) {
        // An explicit context_object_name replaces the lower-cased model name, and its literal is
        // attached so that the item points back to it.
        addVariable(result, contextObjectName.getStringValue(), modelType, contextObjectName);
      }
      else if (modelName != null) {
        addVariable(result, modelName, modelType, null);
      }
    }
    if (NameResolverTools.isElementWithName(viewParents, DjangoFQNamesProvider.MULTIPLE_OBJECT_MIXIN)) {
      addVariable(result, "object_list", modelCollectionType, null);
      // These three types do not depend on the model; modelClass only serves as the anchor for
      // parsing.
      addVariable(result, "is_paginated", PyTypeParser.getTypeByName(modelClass, "bool", context), null);
      addVariable(result, "paginator", PyTypeParser.getTypeByName(modelClass, "django.core.paginator.Paginator", context), null);
      addVariable(result, "page_obj", PyTypeParser.getTypeByName(modelClass, "django.core.paginator.Page", context), null);
      if (contextObjectName != null) {
        addVariable(result, contextObjectName.getStringValue(), modelCollectionType, contextObjectName);
      }
      else if (modelName != null) {
        // For a model class Book without context_object_name this adds book_list next to
        // object_list.
        addVariable(result, modelName + "_list", modelCollectionType, null);
      }
    }
    return result;
  }

  /**
   * Adds a typed item when the type is known. Otherwise it adds a plain item, tied through a smart
   * pointer to the source element when there is one, so that it stays valid across edits.
   */
  private static void addVariable(@NotNull Collection<LookupElement> context, @NotNull String paramName,
                                  @Nullable PyType type, @Nullable PsiElement element) {
    if (type != null) {
      context.add(new PyTypedLookupElement(paramName, VARIABLE_ICON, type, element));
    }
    else {
      LookupElementBuilder lookup;
      if (element != null) {
        lookup = LookupElementBuilder.createWithSmartPointer(paramName, element);
      }
      else {
        lookup = LookupElementBuilder.create(paramName);
      }

      context.add(lookup.withIcon(VARIABLE_ICON));
    }
  }

  /**
   * Accepts a class that has a generic object mixin among its ancestors, or a call whose qualifier
   * has such a class as its type.
   */
  private static class MyGenericObjectViewCondition implements Condition<PsiElement> {
    // Resolves the class of the qualifier in calls like SomeView.as_view()
    @Nullable
    private static PyClass findQualifierClass(@NotNull PyCallExpression callExpression) {
      PyReferenceExpression callee = ObjectUtils.tryCast(callExpression.getCallee(), PyReferenceExpression.class);
      if (callee == null) {
        return null;
      }
      PyExpression qualifier = callee.getQualifier();
      if (qualifier == null) {
        return null;
      }
      TypeEvalContext context = TypeEvalContext.codeAnalysis(callExpression.getProject(), null);
      PyClassType pyClass = ObjectUtils.tryCast(context.getType(qualifier), PyClassType.class);
      if (pyClass == null) {
        return null;
      }
      return pyClass.getPyClass();
    }

    @Nullable
    static PyClass resultToClass(@Nullable PsiElement element) {
      if (element instanceof PyCallExpression) {
        return findQualifierClass((PyCallExpression)element);
      }
      if (element instanceof PyClass) {
        return (PyClass)element;
      }
      return null;
    }


    @Override
    public boolean value(PsiElement element) {
      if (element instanceof PyCallExpression) {
        // After this step, element is null when the qualifier does not resolve to a class type,
        // and the instanceof check below then rejects it.
        element = findQualifierClass((PyCallExpression)element);
      }
      if (element instanceof PyClass) {
        List<PyClass> viewParents = ((PyClass)element).getAncestorClasses(TypeEvalContext.deepCodeInsight(element.getProject()));
        return NameResolverTools.isElementWithName(viewParents, DjangoFQNamesProvider.ANY_GENERIC_OBJECT_MIXIN);
      }
      return false;
    }
  }
}
