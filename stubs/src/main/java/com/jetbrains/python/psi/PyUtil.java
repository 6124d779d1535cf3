// Stand-in for the host platform: Python PSI helpers.
package com.jetbrains.python.psi;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiReference;
import java.util.ArrayList;
import java.util.List;

public final class PyUtil {
  private PyUtil() {
  }

  /** Runs the task at once with a progress indicator (the stand-in shows no progress). */
  public static void runWithProgress(com.intellij.openapi.project.Project project, String title, boolean modal, boolean canBeCancelled,
                                     java.util.function.Consumer<com.intellij.openapi.progress.ProgressIndicator> function) {
    function.accept(new com.intellij.openapi.progress.ProgressIndicator() {
    });
  }

  public static <T> T as(Object obj, Class<T> cls) {
    return cls.isInstance(obj) ? cls.cast(obj) : null;
  }

  public static <T> List<T> asList(List<?> list, Class<T> cls) {
    List<T> result = new ArrayList<>();
    if (list != null) for (Object o : list) if (cls.isInstance(o)) result.add(cls.cast(o));
    return result;
  }

  /** What the first of the element's references that resolves to the class resolves to. */
  public static <T extends PsiElement> T findReference(PsiElement element, Class<T> cls) {
    for (PsiReference reference : element == null ? PsiReference.EMPTY_ARRAY : element.getReferences()) {
      T target = as(reference.resolve(), cls);
      if (target != null) return target;
    }
    return null;
  }

  public static List<PyExpression> flattenedParensAndTuples(PyExpression... targets) {
    List<PyExpression> result = new ArrayList<>();
    for (PyExpression target : targets) {
      if (target instanceof PyParenthesizedExpression) {
        result.addAll(flattenedParensAndTuples(((PyParenthesizedExpression)target).getContainedExpression()));
      }
      else if (target instanceof PyTupleExpression) {
        result.addAll(flattenedParensAndTuples(((PyTupleExpression)target).getElements()));
      }
      else if (target != null) {
        result.add(target);
      }
    }
    return result;
  }

  public static PyFile getContainingPyFile(PsiElement element) {
    return element == null ? null : as(element.getContainingFile(), PyFile.class);
  }

  public static boolean isPackage(PsiDirectory directory, PsiElement anchor) {
    // Ignores anchor and needs an __init__.py; the platform also counts directories without one as
    // namespace packages where the language level allows.
    return directory.findFile("__init__.py") != null;
  }

  public static PsiElement getPackageElement(PsiDirectory directory, PsiElement anchor) {
    PsiFile init = directory.findFile("__init__.py");
    return init != null ? init : directory;
  }

  public static PsiElement turnDirIntoInit(PsiElement target) {
    if (target instanceof PsiDirectory) {
      return ((PsiDirectory)target).findFile("__init__.py");
    }
    return target;
  }

  public static String getKeywordArgumentString(PyCallExpression call, String keyword) {
    PyExpression argument = call.getKeywordArgument(keyword);
    return argument instanceof PyStringLiteralExpression ? ((PyStringLiteralExpression)argument).getStringValue() : null;
  }

  /** Adds a separator node to a list; the stand-in PSI holds no separator nodes, so nothing is added. */
  public static void addListNode(PsiElement parent, PsiElement newItem, ASTNode beforeThis, boolean isFirst, boolean isLast,
                                 boolean addWhitespace) {
  }

  /**
   * Never runs the task in this stub; the platform runs it only when its verbose mode is on.
   */
  public static void verboseOnly(Runnable runnable) {
  }
}
