// Stand-in for the host platform: evaluates the assignments of a Python block (a file or a function body) in order.
package com.jetbrains.python.psi.impl.blockEvaluator;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.jetbrains.python.psi.PyAssignmentStatement;
import com.jetbrains.python.psi.PyAugAssignmentStatement;
import com.jetbrains.python.psi.PyElement;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyReturnStatement;
import com.jetbrains.python.psi.PyTargetExpression;
import com.jetbrains.python.psi.impl.PyEvaluator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PyBlockEvaluator {
  private final PyEvaluationContext myContext;
  private final Map<String, Object> myNamespace = new HashMap<>();
  private final Map<String, List<PyExpression>> myDeclarations = new HashMap<>();
  private final Set<String> myTracked = new HashSet<>();
  private boolean myEvaluateCollectionItems = true;
  private Object myReturnValue;

  public PyBlockEvaluator() {
    this(new PyEvaluationContext());
  }

  public PyBlockEvaluator(PyEvaluationContext evaluationContext) {
    myContext = evaluationContext;
  }

  protected PyEvaluator createEvaluator() {
    return new PyEvaluator();
  }

  public void trackDeclarations(String name) {
    myTracked.add(name);
  }

  public void setEvaluateCollectionItems(boolean evaluateCollectionItems) {
    myEvaluateCollectionItems = evaluateCollectionItems;
  }

  public void evaluate(PyElement element) {
    if (element instanceof PsiFile) myContext.myVisitedFiles.add((PsiFile)element);
    PyEvaluator evaluator = createEvaluator();
    evaluator.setEvaluateCollectionItems(myEvaluateCollectionItems);
    walk(element, evaluator);
  }

  @SuppressWarnings("unchecked")
  private void walk(PsiElement element, PyEvaluator evaluator) {
    // Only assignments, augmented assignments and returns are read here; calls such as
    // name.extend(...) or name.append(...) and star imports, which the platform's evaluator
    // follows, leave the namespace unchanged.
    for (PsiElement child : element.getChildren()) {
      if (child instanceof PyAssignmentStatement) {
        PyExpression value = ((PyAssignmentStatement)child).getAssignedValue();
        for (PyExpression target : ((PyAssignmentStatement)child).getTargets()) {
          if (target instanceof PyTargetExpression && !((PyTargetExpression)target).isQualified()) {
            String name = ((PyTargetExpression)target).getName();
            myNamespace.put(name, evaluator.evaluate(value));
            if (myTracked.contains(name)) {
              myDeclarations.put(name, new ArrayList<>(declared(value)));
            }
          }
        }
      }
      else if (child instanceof PyAugAssignmentStatement) {
        PyAugAssignmentStatement statement = (PyAugAssignmentStatement)child;
        if (statement.getTarget() instanceof PyTargetExpression || statement.getTarget() instanceof com.jetbrains.python.psi.PyReferenceExpression) {
          String name = ((com.jetbrains.python.psi.PyQualifiedExpression)statement.getTarget()).getReferencedName();
          Object old = myNamespace.get(name);
          myNamespace.put(name, evaluator.applyPlus(old, evaluator.evaluate(statement.getValue())));
          if (myTracked.contains(name)) myDeclarations.computeIfAbsent(name, n -> new ArrayList<>()).addAll(declared(statement.getValue()));
        }
      }
      else if (child instanceof PyReturnStatement) {
        myReturnValue = evaluator.evaluate(((PyReturnStatement)child).getExpression());
      }
      else if (!(child instanceof com.jetbrains.python.psi.PyClass) && !(child instanceof com.jetbrains.python.psi.PyFunction)) {
        walk(child, evaluator);
      }
    }
  }

  /** The items a value declares: the elements of a list or tuple literal, else the value itself. */
  private static List<PyExpression> declared(PyExpression value) {
    if (value instanceof com.jetbrains.python.psi.PySequenceExpression && !(value instanceof com.jetbrains.python.psi.PyDictLiteralExpression)) {
      return List.of(((com.jetbrains.python.psi.PySequenceExpression)value).getElements());
    }
    return value == null ? List.of() : List.of(value);
  }

  public String getValueAsString(String name) {
    Object value = myNamespace.get(name);
    return value instanceof String ? (String)value : null;
  }

  @SuppressWarnings("unchecked")
  public <T> List<T> getValueAsList(String name) {
    Object value = myNamespace.get(name);
    return value instanceof List ? (List<T>)value : new ArrayList<>();
  }

  public List<String> getValueAsStringList(String name) {
    List<String> result = new ArrayList<>();
    for (Object o : getValueAsList(name)) if (o instanceof String) result.add((String)o);
    return result;
  }

  public List<PyExpression> getDeclarations(String name) {
    return myDeclarations.getOrDefault(name, List.of());
  }

  public Set<PsiFile> getVisitedFiles() {
    return myContext.myVisitedFiles;
  }

  public PyEvaluationContext getContext() {
    return myContext;
  }

  public Object getReturnValue() {
    return myReturnValue;
  }
}
