/*
 * Decides whether a Python string literal or call names a Django template, and merges the
 * variables that template context providers offer for a template. Each predicate climbs the PSI
 * tree from the literal to its nearest enclosing function, dictionary, call or class and tests
 * that node's shape: a render-named decorator plus a TEMPLATE dictionary entry, the template-name
 * argument of an as_view call, or a template_name assignment in a template response class.
 * isTemplateMethod answers, for a callee name and argument index, whether that positional argument
 * names a template. All members are static and the only state is two fixed name sets.
 */
package com.jetbrains.django.model;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.psi.NavigatablePsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.template.lang.core.templateLanguages.TemplateContextProvider;
import com.jetbrains.django.DjangoFQNamesProvider;
import com.jetbrains.django.DjangoFunctionParams;
import com.jetbrains.django.util.DjangoPsiUtil;
import com.jetbrains.python.nameResolver.NameResolverTools;
import com.jetbrains.python.psi.PyAssignmentStatement;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyDecorator;
import com.jetbrains.python.psi.PyDecoratorList;
import com.jetbrains.python.psi.PyDictLiteralExpression;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyKeyValueExpression;
import com.jetbrains.python.psi.PyStringLiteralExpression;
import com.jetbrains.python.psi.impl.PyPsiUtils;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import static com.intellij.util.ObjectUtils.tryCast;

public final class TemplateParametersEvaluator {
  private static final Set<String> TEMPLATE_METHODS_FIRST_ARG = Sets
    .newHashSet("get_template", "load_template", "load_template_source", "find_template", "find_template_source", "render_to_string",
                "inclusion_tag");
  /**
   * Looked up for argument index 1; render is here and not in the index-0 set, so
   * isTemplateMethod("render", 0) is false.
   */
  private static final Set<String> TEMPLATE_METHODS_SECOND_ARG =
    Sets.newHashSet("direct_to_template", "render", "TemplateResponse", "SimpleTemplateResponse");

  private TemplateParametersEvaluator() {
  }

  public static boolean isRenderDecorator(@NotNull PyCallExpression call) {
    // Accepts either the decorator node itself or a call whose direct parent is a decorator; any
    // other call gives false.
    PyDecorator decorator = call instanceof PyDecorator ? (PyDecorator)call : tryCast(call.getParent(), PyDecorator.class);
    if (decorator == null) return false;
    final String name = decorator.getName();
    // Substring match, so any decorator whose name merely contains render, such as render_to,
    // counts.
    return name != null && name.contains("render");
  }

  @NotNull
  public static Collection<LookupElement> getTemplateContext(final PsiFile template) {
    // Keyed by lookup string so a name offered by several providers appears once; a later provider
    // in extension order replaces the element of an earlier one.
    final Map<String, LookupElement> result = Maps.newHashMap();
    for (TemplateContextProvider provider : TemplateContextProvider.EP_NAME.getExtensionList()) {
      final Collection<LookupElement> params = provider.getTemplateContext(template);
      // A provider with nothing for this template may return null and is skipped.
      if (params == null) {
        continue;
      }
      for (LookupElement el : params) {
        result.put(el.getLookupString(), el);
      }
    }
    return result.values();
  }

  @Nullable
  private static String getCalleeName(@NotNull PyCallExpression call) {
    final PyExpression callee = call.getCallee();
    if (callee == null) {
      return null;
    }
    return callee.getName();
  }

  public static boolean isDirectMethod(@NotNull PyCallExpression call) {
    return "direct_to_template".equals(getCalleeName(call));
  }

  public static boolean isShortcutsRender(@NotNull PyCallExpression call) {
    return "render".equals(getCalleeName(call));
  }

  public static boolean isTemplateValueInRenderDecorated(PyStringLiteralExpression strLiteral) {
    // Only the nearest enclosing function's decorators are checked; a literal outside any function
    // is never a template value here.
    final PyFunction function = PsiTreeUtil.getParentOfType(strLiteral, PyFunction.class);
    if (function == null) return false;

    final PyDecoratorList decoratorList = function.getDecoratorList();
    if (decoratorList != null) {
      final PyDecorator[] decorators = decoratorList.getDecorators();
      boolean flag = false;
      for (PyDecorator decorator : decorators) {
        if (isRenderDecorator(decorator)) {
          flag = true;
        }
      }

      if (flag) {
        // The decorator only qualifies the function; the literal itself must still be the value of
        // a TEMPLATE key in its nearest enclosing dict.
        return isTemplateDictValue(strLiteral, "TEMPLATE");
      }
      else {
        return false;
      }
    }
    return false;
  }

  /**
   * @return true if Python expression (PyStringLiteralExpression) is a 'value' within dictionary literal
   * with one of the specified keys. For example
   * dict = {
   * 'key' : <expr> TRUE
   * }
   * www = {
   * 'key1' : <expr> FALSE
   * }
   */
  public static boolean isTemplateDictValue(PyStringLiteralExpression strLiteral, String... keyNames) {
    // Only the innermost enclosing dict literal is examined, so a literal inside a nested dict is
    // judged against that inner dict's keys.
    final PyDictLiteralExpression dict = PsiTreeUtil.getParentOfType(strLiteral, PyDictLiteralExpression.class);
    if (dict != null) {
      for (PyKeyValueExpression exp : dict.getElements()) {
        String val = PyPsiUtils.getStringValue(exp.getKey());
        for (String key : keyNames) {
          if (key.equals(val)) {
            // The first entry whose key matches any given name decides: with {'TEMPLATE':
            // 'a.html'} the literal 'a.html' gives true, while a literal under a later duplicate
            // key, or one nested in a list value, gives false because it is not that first entry's
            // value.
            return strLiteral == exp.getValue();
          }
        }
      }
    }
    return false;
  }

  public static boolean isTemplateNameArg(PyStringLiteralExpression strLiteral) {
    final PyCallExpression asViewCall = NameResolverTools.findCallExpParent(strLiteral, DjangoFQNamesProvider.TEMPLATE_AS_VIEW_FUNCTION);
    if (asViewCall == null) return false;

    // True only when the literal is exactly the argument that AS_VIEW_TEMPLATE_NAME selects in the
    // enclosing as_view call, not any other argument of that call.
    return strLiteral.equals(
      asViewCall.getArgument(DjangoFunctionParams.AS_VIEW_TEMPLATE_NAME, PyStringLiteralExpression.class));
  }

  public static boolean isTemplateNameInViewClass(NavigatablePsiElement strLiteral) {
    if (!(strLiteral instanceof PyStringLiteralExpression)) return false;
    final PyClass cls = PsiTreeUtil.getParentOfType(strLiteral, PyClass.class);
    if (cls == null) return false;

    if (!DjangoPsiUtil.isTemplateResponseClass(cls)) return false;

    // The literal's direct parent must be the assignment, so a plain right-hand side like
    // template_name = 'x.html' matches, while a literal inside a call or tuple on that right-hand
    // side does not.
    final PyAssignmentStatement assignment = tryCast(strLiteral.getParent(), PyAssignmentStatement.class);
    return assignment != null && assignment.isAssignmentTo("template_name");
  }

  static boolean isTemplateMethod(@NotNull String name, int argument) {
    // Only indexes 0 and 1 are tracked; isTemplateMethod("render", 1) is true, and an index of 2
    // or more returns false whatever the name.
    if (argument < 0 || argument > 1) {
      return false;
    }
    return (argument == 0 ? TEMPLATE_METHODS_FIRST_ARG : TEMPLATE_METHODS_SECOND_ARG).contains(name);
  }
}
