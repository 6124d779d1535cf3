/*
 * Describes the Django view referenced from a URL configuration call, a (pattern, view) tuple or a
 * template url tag: its module file, method name, dotted path and URL pattern string. fromElement
 * builds the instance in steps. It takes the pattern literal next to the view, then locates the
 * view through a resolved qualifier or a dotted string. For unqualified call or tag references
 * without a dot, it uses views.py in the same directory. Parameter names are derived from the
 * pattern on the first getParameters call and reused afterwards.
 */
package com.jetbrains.django.ref;

import com.intellij.jinja.psi.Jinja2StringLiteral;
import com.intellij.jinja.template.psi.impl.Jinja2MemberExpressionImpl;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiFileFactory;
import com.intellij.psi.PsiReference;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.django.DjangoFunctionParams;
import com.jetbrains.django.util.DjangoCoreUtil;
import com.jetbrains.django.util.DjangoPsiUtil;
import com.jetbrains.python.psi.PyArgumentList;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.PyReferenceExpression;
import com.jetbrains.python.psi.PyStringLiteralExpression;
import com.jetbrains.python.psi.PyTupleExpression;
import com.jetbrains.python.psi.impl.PyPsiUtils;
import com.jetbrains.python.psi.impl.PyReferenceExpressionImpl;

import java.util.ArrayList;
import java.util.List;

import org.intellij.lang.regexp.RegExpFile;
import org.intellij.lang.regexp.RegExpFileType;
import org.intellij.lang.regexp.psi.RegExpGroup;
import org.intellij.lang.regexp.psi.RegExpRecursiveElementVisitor;
import org.jetbrains.annotations.NotNull;

public class ViewParameters {
  /**
   * The file holding the referencing element; it also supplies the project used to build the
   * in-memory regex file.
   */
  private final PsiFile myFile;
  private String myMethodName;
  private PyFile myViewsFile;
  private String myViewsPath;
  private String myFullPath;
  /**
   * null means the pattern has not been parsed yet; getParameters fills it on first use.
   */
  private List<String> myParameters = null;
  private String myUrl;

  ViewParameters(PsiFile file) {
    myFile = file;
  }

  public static ViewParameters fromElement(PsiElement element) {
    final ViewParameters result = new ViewParameters(DjangoPsiUtil.getFile(element));
    final PyStringLiteralExpression urlElement = findUrlElement(element);
    if (urlElement != null) {
      result.setUrl(urlElement.getStringValue());
    }
    result.setPath(element);

    // A plain name such as "detail" becomes the method name and points at views.py beside the
    // file. A dotted name such as "app.views.detail" goes through setViewFromPath, which may
    // overwrite what setPath found.
    if (isReferenceFromCall(element) || isReferenceFromUrlTag(element)) {
      final String name = element.getText();
      if (!name.contains(".")) {
        result.setMethodName(name);
        final PsiDirectory folder = DjangoPsiUtil.getFile(element).getParent();
        // If views.py is missing or is not a Python file, the views file set earlier by setPath
        // stays.
        result.setViewsFile(folder != null ? folder.findFile("views.py") : null);
      } else {
        result.setViewFromPath(name, element);
      }
    }
    return result;
  }

  private static PyStringLiteralExpression findUrlElement(PsiElement element) {
    // Tuple form: the element must be the second item and the first must be a string literal, so
    // ('^a/$', view) yields '^a/$'.
    if (element.getParent() instanceof PyTupleExpression) {
        final PyExpression[] elements = ((PyTupleExpression)element.getParent()).getElements();
        if (elements.length > 1) {
            if (element == elements[1] && elements[0] instanceof PyStringLiteralExpression) {
                return (PyStringLiteralExpression) elements[0];
            }
        }
    } else {
        // Call form: there must be at least two arguments, the element must be the value bound to
        // the URL view parameter, and the pattern is taken from the first argument.
        final PyArgumentList argumentList = PsiTreeUtil.getParentOfType(element, PyArgumentList.class);
        if (argumentList != null) {
            PyExpression[] arguments = argumentList.getArguments();
            if (arguments.length > 1) {
                if (isViewArgument(element, argumentList.getCallExpression())) {
                    if (arguments[0] instanceof PyStringLiteralExpression) {
                      return (PyStringLiteralExpression)arguments[0];
                    }
                }
            }
        }
    }
    return null;
  }

  private static boolean isViewArgument(PsiElement psiElement, PyCallExpression call) {
    if (call == null) {
      return false;
    }

    final PyArgumentList argumentList = call.getArgumentList();
    if (argumentList == null) {
        return false;
    }

    // A missing value for that parameter gives null, which never equals the element.
    return psiElement.equals(argumentList.getValueExpressionForParam(DjangoFunctionParams.URL_VIEW));
  }

  private static boolean isReferenceFromCall(PsiElement element) {
    return element instanceof PyReferenceExpression &&
                      element.getParent() instanceof PyArgumentList;
  }

  private static boolean isReferenceFromUrlTag(PsiElement element) {
    return element instanceof Jinja2MemberExpressionImpl || element instanceof Jinja2StringLiteral;
  }

  private void setPath(final PsiElement element) {
    // For a qualified reference such as views.detail whose qualifier resolves, the qualifier's
    // containing file becomes the views file and the reference name becomes the method. String
    // path handling is then skipped.
    if (element instanceof PyReferenceExpressionImpl) {
      final PyExpression qualifier = ((PyReferenceExpressionImpl)element).getQualifier();
      if (qualifier != null) {
        final PsiReference ref = qualifier.getReference();
        if (ref != null) {
          final PsiElement resolved = ref.resolve();
          if (resolved != null) {
            setViewsFile(resolved.getContainingFile());
            setMethodName(((PyReferenceExpressionImpl)element).getName());
            return;
          }
        }
      }
    }

    // Otherwise the element's string value is used; elements without one leave every path field
    // unset.
    final String path = PyPsiUtils.getStringValue(element);
    if (path == null) return;

    setViewFromPath(path, element);
  }

  private void setViewFromPath(@NotNull String viewMethodPath, PsiElement element) {
    setFullPath(viewMethodPath);
    // For "app.views.detail", path is "app.views" and name is "detail". The full path is stored
    // even without a dot, but the method, path and file are set only when a file is found for the
    // path.
    final int pos = viewMethodPath.lastIndexOf(".");
    if (pos == -1) {
      return;
    }
    final String path = viewMethodPath.substring(0, pos);
    final String name = viewMethodPath.substring(pos + 1);
    final PsiFile viewFile = DjangoCoreUtil.searchFile(path, element);
    if (viewFile != null) {
      setMethodName(name);
      setViewsPath(path);
      setViewsFile(viewFile);
    }
  }

  private void setViewsFile(final PsiFile file) {
    // Non-Python files and null are ignored, so an earlier views file survives.
    if (file instanceof PyFile) {
      myViewsFile = (PyFile) file;
    }
  }

  private void setUrl(String url) {
    myUrl = url;
  }

  private void parseParameters() {
    myParameters = new ArrayList<>();
    // Parses the URL pattern as a regex file; the list stays empty when no pattern string was
    // found.
    if (myUrl == null) return;
    final RegExpFile file = (RegExpFile)PsiFileFactory.getInstance(myFile.getProject()).createFileFromText("a.regexp", RegExpFileType.INSTANCE, myUrl);
    file.acceptChildren(new RegExpRecursiveElementVisitor() {
          @Override
          public void visitRegExpGroup(final RegExpGroup group) {
            // The super call runs first, then the group is added.
            super.visitRegExpGroup(group);
            if (group.getType() == RegExpGroup.Type.PYTHON_NAMED_GROUP) {
              myParameters.add(group.getGroupName());
            }
            else {
              // Groups other than Python named groups get positional names from the current list
              // size, and a named group still counts: "(?P<a>x)(y)" gives "a" then "p2".
              myParameters.add("p" + (myParameters.size() + 1));
            }
          }
        }
    );
  }

  public void setMethodName(final String methodName) {
    myMethodName = methodName;
  }

  public void setViewsPath(final String viewsPath) {
    myViewsPath = viewsPath;
  }

  public String getMethodName() {
    return myMethodName;
  }

  public PyFile getViewsFile() {
    return myViewsFile;
  }

  public String getViewsPath() {
    return myViewsPath;
  }

  public PsiFile getFile() {
    return myFile;
  }

  public String getFullPath() {
    return myFullPath;
  }

  public void setFullPath(final String fullPath) {
    myFullPath = fullPath;
  }

  public List<String> getParameters() {
    // Parsing happens once; later calls return the same list.
    if (myParameters == null) {
      parseParameters();
    }
    return myParameters;
  }
}
