/*
 * Supplies template references and context-variable completion for generic template views.
 * createCollector hands out the collector that gathers template names from shortcut calls, and
 * only URL-file references are supported. getTemplateVariables starts from a link to a template
 * and finds the enclosing URL-routing or render call. It takes that call's keyword or context
 * dictionary and evaluates it into a map without evaluating its keys or items. Each key that
 * evaluates to a string becomes a lookup element, typed by the inferred type of its value.
 */
package com.jetbrains.django.model.viewManagemenet.genericTemplateViews;

import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.jinja.model.PyTypedLookupElement;
import com.intellij.psi.NavigatablePsiElement;
import com.intellij.psi.PsiElement;
import com.jetbrains.django.DjangoFQNamesProvider;
import com.jetbrains.django.DjangoFunctionParams;
import com.jetbrains.django.model.viewManagemenet.TemplateReferenceCollector;
import com.jetbrains.django.model.viewManagemenet.TemplateReferenceType;
import com.jetbrains.django.model.viewManagemenet.ViewManager;
import com.jetbrains.python.nameResolver.NameResolverTools;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyTypedElement;
import com.jetbrains.python.psi.PyUtil;
import com.jetbrains.python.psi.impl.PyEvaluator;
import com.jetbrains.python.psi.types.PyType;
import com.jetbrains.python.psi.types.TypeEvalContext;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GenericTemplateViewManager implements ViewManager {
  @NotNull
  @Override
  public TemplateReferenceCollector createCollector(@NotNull TypeEvalContext context) {
    // Each call returns a new collector, so references gathered in one run are not shared with
    // another.
    return new GenericTemplateReferenceCollector();
  }

  @NotNull
  @Override
  public Set<TemplateReferenceType> getSupportedReferenceTypes() {
    return EnumSet.of(TemplateReferenceType.FROM_URL_FILE);
  }

  @NotNull
  @Override
  public Set<LookupElement> getTemplateVariables(@NotNull NavigatablePsiElement linkToTemplate) {
    PyExpression arguments = getDictionaryExpression(linkToTemplate);
    if (arguments == null) {
      return Collections.emptySet();
    }
    // Keys and values stay as PSI elements so they can be evaluated and typed one by one
    PyEvaluator evaluator = new PyEvaluator();
    evaluator.setEvaluateKeys(false);
    evaluator.setEvaluateCollectionItems(false);
    final Object evaluatedArguments = evaluator.evaluate(arguments);

    // If the dictionary expression does not evaluate to a Map, for example a variable whose value
    // is unknown, no variables are offered.
    final Map<?, ?> params = PyUtil.as(evaluatedArguments, Map.class);
    if (params == null) {
      return Collections.emptySet();
    }
    final Set<LookupElement> result = new HashSet<>();
    for (Map.Entry<?, ?> paramEntry : params.entrySet()) {
      // Each key is evaluated on its own; in {"title": page_title} the key gives "title", while a
      // non-string key such as 1 or an unresolved name gives null and is skipped.
      final String keyAsString = PyEvaluator.evaluate(PyUtil.as(paramEntry.getKey(), PyExpression.class), String.class);
      if (keyAsString == null) {
        continue;
      }
      final PyTypedElement typedValue = PyUtil.as(paramEntry.getValue(), PyTypedElement.class);
      // The type stays null when the value is not a typed element, but the variable is still added
      // without a type.
      PyType type = null;
      if (typedValue != null) {
        // A deep code-insight context is built for each value from that value's project, so types
        // are inferred beyond the current file.
        TypeEvalContext context = TypeEvalContext.deepCodeInsight(typedValue.getProject());
        type = context.getType(typedValue);
      }
      result.add(new PyTypedLookupElement(keyAsString, VARIABLE_ICON, type, PyUtil.as(paramEntry.getKey(), PsiElement.class)));
    }
    return result;
  }

  @Nullable
  private static PyExpression getDictionaryExpression(@NotNull NavigatablePsiElement linkToTemplate) {
    // The URL-routing call is tried first, so if the link sits inside both kinds of call, its
    // kwargs win over the render dictionary.
    final PyCallExpression asViewCall = NameResolverTools.findCallExpParent(linkToTemplate, DjangoFQNamesProvider.URL_PATH_OR_RE_PATH_FUNCTION);
    if (asViewCall != null) {
      return asViewCall.getArgument(DjangoFunctionParams.AS_VIEW_KWARGS, PyExpression.class);
    }
    final PyCallExpression renderCall = NameResolverTools.findCallExpParent(linkToTemplate, DjangoFQNamesProvider.RENDER_FUNCTION);
    if (renderCall != null) {
      return renderCall.getArgument(DjangoFunctionParams.RENDER_DICT_PARAM, PyExpression.class);
    }
    // Neither call encloses the link, which makes getTemplateVariables return an empty set.
    return null;
  }
}
