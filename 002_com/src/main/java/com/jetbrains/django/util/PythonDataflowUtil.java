/*
 * Gathers the keys a Python dictionary expression may hold, as completion entries, and finds the
 * calls that a value is passed to. getDictionaryKeys dispatches on the kind of expression: dict
 * literals, dict(...) and locals() calls, and variables whose assignments in the enclosing
 * function are scanned. processCall and processDictConstructorCall can recurse back into
 * getDictionaryKeys for an argument such as dict(other). getCalls uses CallVisitor and
 * isCallWithArgument to find calls that follow an assignment and take its value, either directly
 * or through a reference resolved along assignments.
 */
package com.jetbrains.django.util;

import com.google.common.collect.Sets;
import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.codeInsight.lookup.LookupElementBuilder;
import com.intellij.openapi.util.Pair;
import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.python.psi.PyArgumentList;
import com.jetbrains.python.psi.PyAssignmentStatement;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyDictLiteralExpression;
import com.jetbrains.python.psi.PyElement;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyKeywordArgument;
import com.jetbrains.python.psi.PyParameter;
import com.jetbrains.python.psi.PyRecursiveElementVisitor;
import com.jetbrains.python.psi.PyReferenceExpression;
import com.jetbrains.python.psi.PyStatement;
import com.jetbrains.python.psi.PyStringLiteralExpression;
import com.jetbrains.python.psi.PyTargetExpression;
import com.jetbrains.python.psi.impl.PyPsiUtils;
import com.jetbrains.python.psi.impl.PyReferenceExpressionImpl;
import com.jetbrains.python.psi.resolve.CompletionVariantsProcessor;
import com.jetbrains.python.psi.resolve.PyResolveContext;
import com.jetbrains.python.psi.resolve.PyResolveUtil;
import com.jetbrains.python.psi.resolve.QualifiedResolveResult;
import com.jetbrains.python.psi.types.TypeEvalContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PythonDataflowUtil {
  private PythonDataflowUtil() {
  }

  @Nullable
  public static Set<LookupElement> getDictionaryKeys(PyExpression expr) {
    // A literal yields its keys and a recognised call yields its computed keys; a reference yields
    // null when it lies outside any function, and anything else, including a call processCall
    // cannot handle, yields an empty set.
    if (expr instanceof PyDictLiteralExpression) {
      return DjangoPythonUtil.getKeys((PyDictLiteralExpression) expr);
    }

    if (expr instanceof PyCallExpression) {
      Set<LookupElement> result = processCall((PyCallExpression) expr);
      if (result != null) {
        return result;
      }
    }

    if (expr instanceof PyReferenceExpression) {
      return processVariableReference(expr);
    }

    return Collections.emptySet();
  }

  @Nullable
  private static Set<LookupElement> processCall(PyCallExpression call) {
    // The callee is matched by its exact source text, so only bare locals() and dict() are
    // recognised; null tells getDictionaryKeys to fall back.
    String callText = call.getCallee().getText();
    if ("locals".equals(callText)) {
      return getLocals(call);
    }
    else if ("dict".equals(callText)) {
      return processDictConstructorCall(call);
    }
    return null;
  }

  private static Set<LookupElement> processVariableReference(PyExpression expr) {
    // Every assignment anywhere in the enclosing function is scanned, whether it comes before or
    // after expr, and the keys are merged; e.g. ctx = {'a': 1} followed by ctx['b'] = 2 yields a
    // and b.
    final String name = expr.getText();

    final PyFunction func = PsiTreeUtil.getParentOfType(expr, PyFunction.class);
    // Without an enclosing function there is no scope to scan, so null is returned rather than an
    // empty set.
    if (func == null) {
      return null;
    }

    final Set<LookupElement> result = new HashSet<LookupElement>();
    final PyRecursiveElementVisitor visitor = new PyRecursiveElementVisitor() {

      @Override
      public void visitPyAssignmentStatement(@NotNull PyAssignmentStatement node) {
        List<Pair<PyExpression, PyExpression>> targetsToValuesMapping = DjangoPythonUtil.getTargetsToValuesMapping(node);
        for (Pair<PyExpression, PyExpression> targetValue : targetsToValuesMapping) {
          PyExpression left = targetValue.getFirst();
          // When the whole variable is assigned, keys come from a dict literal or from a
          // locals()/dict() value, and other values add nothing.
          if (DjangoPythonUtil.isVariable(left, name)) {
            PyExpression value = targetValue.getSecond();
            if (value instanceof PyDictLiteralExpression) {
              result.addAll(DjangoPythonUtil.getKeys((PyDictLiteralExpression) value));
            }

            if (value instanceof PyCallExpression) {
              Set<LookupElement> callDict = processCall((PyCallExpression) value);
              if (callDict != null) {
                result.addAll(callDict);
              }
            }
          } else if (DjangoPythonUtil.isKeyAccess(left, name)) {
            // A subscript assignment such as ctx['b'] = ... adds the key string with a pointer
            // back to its literal; when getKey finds no string literal, nothing is added.
            PyStringLiteralExpression key = DjangoPythonUtil.getKey(left);
            if (key != null) {
              result.add(LookupElementBuilder.createWithSmartPointer(key.getStringValue(), key));
            }
          }
        }
      }
    };
    func.accept(visitor);
    return result;
  }

  @Nullable
  private static Set<LookupElement> processDictConstructorCall(PyCallExpression call) {
    // This stays true only while every argument is a keyword argument, so dict() with no arguments
    // returns an empty set.
    boolean noRealKwArgs = true;
    Set<LookupElement> result = new HashSet<LookupElement>();
    for (PyExpression ex: call.getArguments()) {
      if (!(ex instanceof PyKeywordArgument)) {
        noRealKwArgs = false;
        break;
      }

      PyKeywordArgument kw = (PyKeywordArgument) ex;
      // Keyword arguments that lack a keyword name or node are skipped rather than added.
      if (kw.getKeywordNode() != null && kw.getKeyword() != null) {
        result.add(LookupElementBuilder.createWithSmartPointer(kw.getKeyword(), kw.getKeywordNode().getPsi()));
      }
    }

    // dict(a=1, b=2) yields a and b; with one positional argument, e.g. dict(other), the keys of
    // other are taken recursively; any other mix, such as dict(other, a=1), returns null.
    if (noRealKwArgs) {
      return result;
    } else if (call.getArguments().length == 1) {
      return getDictionaryKeys(call.getArguments()[0]);
    } else {
      return null;
    }
  }

  public static Set<PyCallExpression> getCalls(PyExpression expr) {
    // An expression inside a call yields only the innermost enclosing call, and nothing further is
    // searched.
    final PyCallExpression call = PsiTreeUtil.getParentOfType(expr, PyCallExpression.class);
    if (call != null) {
      return Collections.singleton(call);
    }

    Set<PyCallExpression> result = new HashSet<PyCallExpression>();
    // Otherwise, calls taking the value are searched for only when expr is a right-hand value of
    // an assignment; the search covers the statement's parent and everything nested in it.
    PyStatement stat = PsiTreeUtil.getParentOfType(expr, PyStatement.class);
    if (stat instanceof PyAssignmentStatement) {
      final PyAssignmentStatement assign = (PyAssignmentStatement) stat;
      List<Pair<PyExpression, PyExpression>> list = DjangoPythonUtil.getTargetsToValuesMapping(assign);
      for (Pair<PyExpression, PyExpression> pair : list) {
        if (pair.getSecond().equals(expr)) {
          // Each matching target/value pair starts its own scan, and all scans add into the same
          // result set.
          CallVisitor visitor = new CallVisitor(stat, expr, result);
          stat.getParent().accept(visitor);
        }
      }
    }

    return result;
  }

  private static boolean isCallWithArgument(@NotNull final PyCallExpression call, @NotNull PyExpression arg) {
    final PyArgumentList args = call.getArgumentList();
    if (args != null) {
      // Each reference argument is resolved through its assignment chain, so ctx in
      // render(request, 'page.html', ctx) matches the dict literal assigned by ctx = {...};
      // otherwise the argument must be arg itself.
      final PyResolveContext context = PyResolveContext.defaultContext(TypeEvalContext.codeInsightFallback(call.getProject()));
      for (PyExpression callArg : args.getArguments()) {
        if (callArg instanceof PyReferenceExpressionImpl) {
          final QualifiedResolveResult res = ((PyReferenceExpressionImpl)callArg).followAssignmentsChain(context);
          if (arg.equals(res.getElement())) {
            return true;
          }
        }
        if (arg.equals(callArg)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Records calls that take myArgument, but only once the traversal has reached myStartStatement,
   * so calls visited earlier in tree order are ignored; matches go into the caller's set.
   */
  private final static class CallVisitor extends PyRecursiveElementVisitor {
    private final PyStatement myStartStatement;
    private final PyExpression myArgument;
    private boolean myStarted = false;
    private final Set<PyCallExpression> myResult;

    private CallVisitor(PyStatement startStatement,
                        PyExpression argument,
                        Set<PyCallExpression> result) {
      myStartStatement = startStatement;
      myArgument = argument;
      myResult = result;
    }

    @Override
    public void visitPyCallExpression(@NotNull PyCallExpression node) {
      if (myStarted && isCallWithArgument(node, myArgument)) {
        myResult.add(node);
      }
      // Recursing into the call finds further calls nested in its arguments.
      super.visitPyCallExpression(node);
    }

    @Override
    public void visitPyAssignmentStatement(@NotNull PyAssignmentStatement node) {
      // The flag flips before the children are visited, so the start statement's own subtree
      // already counts as coming after it.
      if (node.equals(myStartStatement)) {
        myStarted = true;
      }

      super.visitPyAssignmentStatement(node);
    }
  }

  /**
   * Collects the target names and parameters visible in the function that encloses element's real
   * context, e.g. def view(request): x = 1 gives request and x; the result is empty when there is
   * no such function.
   */
  public static Set<LookupElement> getLocals(PyElement element) {
    List<LookupElement> ret = new ArrayList<LookupElement>();
    PsiElement realContext = PyPsiUtils.getRealContext(element);
    CompletionVariantsProcessor processor = new CompletionVariantsProcessor(element, e -> e instanceof PyTargetExpression || e instanceof PyParameter, null);
    PyFunction function = PsiTreeUtil.getParentOfType(realContext, PyFunction.class);
    if (function != null) {
      // The function is both the start and the roof of the crawl, which keeps it within that
      // function's scope.
      PyResolveUtil.scopeCrawlUp(processor, function, null, function);
      ret.addAll(processor.getResultList());
    }

    // A linked set keeps the processor's order and drops duplicate entries.
    return Sets.newLinkedHashSet(ret);
  }
}
