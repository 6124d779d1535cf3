/*
 * Supplies the default Django view support: it accepts every TemplateReferenceType, collects
 * references with DefaultReferenceCollector, and offers template variables for a template link.
 * For a template string it looks at the calls that use it: the render shortcut, a direct method,
 * or a view's as_view call. For a template name inside a view class, or for a class itself, it
 * reads the class's get_context_data. That method is evaluated statically, and each string key of
 * the dict it returns becomes a lookup element that points back at the key's declaration where one
 * can be found.
 */
package com.jetbrains.django.model.viewManagemenet.defaultViews;

import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.codeInsight.lookup.LookupElementBuilder;
import com.intellij.icons.AllIcons;
import com.intellij.psi.NavigatablePsiElement;
import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.django.DjangoFQNamesProvider;
import com.jetbrains.django.model.TemplateParametersEvaluator;
import com.jetbrains.django.model.viewManagemenet.TemplateReferenceCollector;
import com.jetbrains.django.model.viewManagemenet.TemplateReferenceType;
import com.jetbrains.django.model.viewManagemenet.ViewManager;
import com.jetbrains.django.util.PythonDataflowUtil;
import com.jetbrains.python.nameResolver.FQNamesProvider;
import com.jetbrains.python.nameResolver.NameResolverTools;
import com.jetbrains.python.psi.PyAssignmentStatement;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyKeyValueExpression;
import com.jetbrains.python.psi.PyKeywordArgument;
import com.jetbrains.python.psi.PyReferenceExpression;
import com.jetbrains.python.psi.PyStringLiteralExpression;
import com.jetbrains.python.psi.PySubscriptionExpression;
import com.jetbrains.python.psi.impl.PyEvaluator;
import com.jetbrains.python.psi.impl.blockEvaluator.PyBlockEvaluator;
import com.jetbrains.python.psi.resolve.PyResolveContext;
import com.jetbrains.python.psi.types.TypeEvalContext;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DefaultViewManager implements ViewManager {

  @Override
  public @NotNull TemplateReferenceCollector createCollector(@NotNull TypeEvalContext context) {
    return new DefaultReferenceCollector();
  }

  @Override
  public @NotNull Set<TemplateReferenceType> getSupportedReferenceTypes() {
    return EnumSet.allOf(TemplateReferenceType.class);
  }

  @Override
  public @NotNull Set<LookupElement> getTemplateVariables(@NotNull NavigatablePsiElement linkToTemplate) {
    // The internal lookup is declared nullable, so this wrapper turns a null result into an empty
    // set and callers always get a set.
    Set<LookupElement> result = getTemplateVariablesInternal(linkToTemplate);
    return result != null? result : Collections.emptySet();
  }

  /**
   * Checks run in order and the first match wins. A render or direct call without a context
   * argument moves on to the next call, but an as_view match returns even when its result is
   * empty. After that come a template name inside a view class, and then a class given directly.
   */
  private static @Nullable Set<LookupElement> getTemplateVariablesInternal(@NotNull NavigatablePsiElement linkToTemplate) {
    if (linkToTemplate instanceof PyStringLiteralExpression) {
      for (PyCallExpression call : PythonDataflowUtil.getCalls((PyStringLiteralExpression)linkToTemplate)) {
        if (TemplateParametersEvaluator.isShortcutsRender(call)) {
          // Takes the third positional argument or the keyword context. For example,
          // render(request, "t.html", {"a": 1}) passes the dict {"a": 1}, whose keys are read.
          PyExpression dict = call.getArgument(2, "context", PyExpression.class);
          if (dict != null) {
            return PythonDataflowUtil.getDictionaryKeys(dict);
          }
        }
        else if (TemplateParametersEvaluator.isDirectMethod(call)) {
          // Direct methods carry their context in the third positional argument or the keyword
          // extra_context.
          PyExpression arg = call.getArgument(2, "extra_context", PyExpression.class);
          if (arg != null) {
            return PythonDataflowUtil.getDictionaryKeys(arg);
          }
        }
        else if (NameResolverTools.isCalleeShortCut(call, new FQNamesProvider[]{DjangoFQNamesProvider.TEMPLATE_AS_VIEW_FUNCTION})
                 && call.getCallee() instanceof PyReferenceExpression) {
          return getClassBasedViewContext(call);
        }
      }
    }

    if (TemplateParametersEvaluator.isTemplateNameInViewClass(linkToTemplate)) {
      // If the literal has no enclosing class, the check falls through to the PyClass case below.
      PyClass viewClass = PsiTreeUtil.getParentOfType(linkToTemplate, PyClass.class);
      if (viewClass != null) {
        return getViewClassContext(viewClass);
      }
    }

    if (linkToTemplate instanceof PyClass) {
      return getViewClassContext((PyClass)linkToTemplate);
    }
    return Collections.emptySet();
  }

  private static Set<LookupElement> getClassBasedViewContext(PyCallExpression call) {
    // For MyView.as_view(...), the qualifier is MyView. Any other shape, a qualifier that does not
    // resolve to a class, or a class without get_context_data gives an empty set.
    PyExpression qualifier = ((PyReferenceExpression)call.getCallee()).getQualifier();
    if (qualifier instanceof PyReferenceExpression) {
      TypeEvalContext context = TypeEvalContext.codeInsightFallback(qualifier.getProject());
      PsiElement view = ((PyReferenceExpression)qualifier).getReference(PyResolveContext.defaultContext(context)).resolve();
      if (view instanceof PyClass) {
        // Passing true also searches inherited classes, so a get_context_data defined on a base
        // view is found.
        PyFunction getContextDataFunction = ((PyClass)view).findMethodByName("get_context_data", true, null);

        if (getContextDataFunction != null) {
          return getContextData(getContextDataFunction);
        }
      }
    }
    return Collections.emptySet();
  }

  private static Set<LookupElement> getViewClassContext(PyClass viewClass) {
    // Returns a fresh mutable set, which stays empty when no get_context_data exists.
    Set<LookupElement> result = new HashSet<>();
    PyFunction getContextDataFunction = viewClass.findMethodByName("get_context_data", true, null);
    if (getContextDataFunction != null) {
      result.addAll(getContextData(getContextDataFunction));
    }
    return result;
  }

  private static Set<LookupElement> getContextData(PyFunction function) {
    // The subclassed evaluator changes only how calls are valued; all other evaluation is left to
    // PyEvaluator.
    PyBlockEvaluator evaluator = new PyBlockEvaluator() {
      @Override
      protected PyEvaluator createEvaluator() {
        return new PyEvaluator() {
          @Override
          protected @Nullable Object evaluateCall(@NotNull PyCallExpression expression) {
            PyExpression callee = expression.getCallee();
            //a method called on super(...) evaluates to an empty dict
            if (callee instanceof PyReferenceExpression && ((PyReferenceExpression)callee).getQualifier() instanceof PyCallExpression) {
              PyCallExpression callQualifier = (PyCallExpression)((PyReferenceExpression)callee).getQualifier();
              // Giving super() calls a Map value lets a context that starts from the parent's data
              // still evaluate to a Map instead of the default result for such a call.
              if (callQualifier.isCalleeText("super")) {
                return new HashMap<String, Object>();
              }
            }
            return super.evaluateCall(expression);
          }
        };
      }
    };
    // Collection items are not evaluated. The loop below handles values that are PSI elements by
    // pointing each lookup at its declaring element.
    evaluator.setEvaluateCollectionItems(false);
    evaluator.evaluate(function);
    Object returnValue = evaluator.getReturnValue();
    // A return value that is null or not a Map yields no variables.
    if (returnValue instanceof Map) {
      Set<LookupElement> result = new HashSet<>();
      for (Map.Entry<Object, Object> entry: ((Map<Object, Object>)returnValue).entrySet()) {
        // Keys that did not evaluate to strings are skipped.
        if (entry.getKey() instanceof String) {
          String key = (String)entry.getKey();
          // The key is always the lookup string. For {"title": obj.name}, the lookup reads "title"
          // and its object is the "title" key literal rather than the string.
          Object lookupObject = entry.getValue() instanceof PsiElement ? getDeclaringElementByValue((PsiElement)entry.getValue()) : key;
          result.add(LookupElementBuilder.create(lookupObject, key).withIcon(AllIcons.Nodes.Variable));
        }
      }
      return result;
    }
    return Collections.emptySet();
  }

  /**
   * Works in the opposite direction to getDeclaringElementByValue: given a key element, it finds
   * the value expression. In context["x"] = 5 the "x" literal sits in a subscription, so the
   * enclosing assignment's value, 5, is returned.
   */
  public static @Nullable PyExpression getValueExpressionByDeclaringElement(@Nullable PsiElement element) {
    if (element != null) {
      PsiElement parent = element.getParent();
      if (parent instanceof PyKeyValueExpression) {
        return ((PyKeyValueExpression)parent).getValue();
      }
      else if (parent instanceof PyKeywordArgument) {
        return ((PyKeywordArgument)parent).getValueExpression();
      }
      else if (parent instanceof PySubscriptionExpression) {
        // A subscription outside any assignment falls through and returns the element itself.
        PyAssignmentStatement assignmentStatement = PsiTreeUtil.getParentOfType(element, PyAssignmentStatement.class);
        if (assignmentStatement != null) return assignmentStatement.getAssignedValue();
      }
    }
    // An element that is not an expression, or is null, gives null.
    return element instanceof PyExpression ? (PyExpression)element : null;
  }

  private static @NotNull PsiElement getDeclaringElementByValue(@NotNull PsiElement value) {
    // For ctx["title"] = value, the first subscription target with a string-literal index,
    // "title", is returned.
    PyAssignmentStatement assignment = PsiTreeUtil.getParentOfType(value, PyAssignmentStatement.class);
    if (assignment != null) {
      for (PyExpression target : assignment.getTargets()) {
        if (target instanceof PySubscriptionExpression) {
          PyExpression expression = ((PySubscriptionExpression)target).getIndexExpression();
          if (expression instanceof PyStringLiteralExpression) return expression;
        }
      }
    }

    // Otherwise the key of the enclosing dict entry is used, as for {"title": value}.
    PyKeyValueExpression keyValueExpression = PsiTreeUtil.getParentOfType(value, PyKeyValueExpression.class);
    if (keyValueExpression != null) {
      return keyValueExpression.getKey();
    }
    // If neither an assignment nor a dict entry applies, the value itself serves as the declaring
    // element.
    return value;
  }
}
