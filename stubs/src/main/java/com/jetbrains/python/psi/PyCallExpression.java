// Stand-in for the host platform: a call.
package com.jetbrains.python.psi;

public interface PyCallExpression extends PyCallSiteExpression {
  PyExpression getCallee();

  PyArgumentList getArgumentList();

  default PyExpression[] getArguments() {
    PyArgumentList list = getArgumentList();
    return list == null ? PyExpression.EMPTY_ARRAY : list.getArguments();
  }

  default PyExpression getKeywordArgument(String keyword) {
    PyArgumentList list = getArgumentList();
    PyKeywordArgument argument = list == null ? null : list.getKeywordArgument(keyword);
    return argument == null ? null : argument.getValueExpression();
  }

  default <T extends com.intellij.psi.PsiElement> T getArgument(int index, Class<T> argClass) {
    PyExpression[] args = getArguments();
    return index < args.length && argClass.isInstance(args[index]) ? argClass.cast(args[index]) : null;
  }

  default <T extends com.intellij.psi.PsiElement> T getArgument(int index, String keyword, Class<T> argClass) {
    PyExpression argument = keyword == null ? null : getKeywordArgument(keyword);
    if (argument == null) {
      PyExpression[] args = getArguments();
      if (index < args.length && !(args[index] instanceof PyKeywordArgument)) argument = args[index];
    }
    return argClass.isInstance(argument) ? argClass.cast(argument) : null;
  }

  default <T extends com.intellij.psi.PsiElement> T getArgument(com.jetbrains.python.FunctionParameter parameter, Class<T> argClass) {
    return getArgument(parameter.getPosition() < 0 ? Integer.MAX_VALUE : parameter.getPosition(), parameter.getName(), argClass);
  }

  /** The functions the callee resolves to. */
  default java.util.List<PyCallable> multiResolveCalleeFunction(com.jetbrains.python.psi.resolve.PyResolveContext resolveContext) {
    // Ignores the resolve context and follows only the callee's plain reference, giving one
    // callable at most; the platform resolves through its type evaluation and can return several.
    PyExpression callee = getCallee();
    com.intellij.psi.PsiElement resolved = callee == null || callee.getReference() == null ? null : callee.getReference().resolve();
    return resolved instanceof PyCallable ? java.util.List.of((PyCallable)resolved) : java.util.List.of();
  }

  @Override
  default PyExpression getReceiver(PyCallable resolvedCallee) {
    PyExpression callee = getCallee();
    return callee instanceof PyQualifiedExpression ? ((PyQualifiedExpression)callee).getQualifier() : null;
  }

  default boolean isCalleeText(String... nameCandidates) {
    PyExpression callee = getCallee();
    if (!(callee instanceof PyReferenceExpression)) return false;
    String name = ((PyReferenceExpression)callee).getReferencedName();
    for (String candidate : nameCandidates) if (candidate.equals(name)) return true;
    return false;
  }
}
