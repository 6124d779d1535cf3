/*
 * Small static helpers for the Python side of Django support. They read callee names, find files
 * under an SDK's class roots, turn dotted package names into slash paths, inspect subscription
 * keys and dict literal keys, pair an assignment's target with its value, and compute search
 * names. Each method works on its own and shares no state.
 */
package com.jetbrains.django.util;

import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.codeInsight.lookup.LookupElementBuilder;
import com.intellij.icons.AllIcons;
import com.intellij.jinja.template.psi.impl.DjangoTemplateFileImpl;
import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.projectRoots.Sdk;
import com.intellij.openapi.roots.OrderRootType;
import com.intellij.openapi.roots.RootProvider;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyAssignmentStatement;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyDictLiteralExpression;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyKeyValueExpression;
import com.jetbrains.python.psi.PyStringLiteralExpression;
import com.jetbrains.python.psi.PySubscriptionExpression;
import com.jetbrains.python.psi.search.PySearchUtil;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DjangoPythonUtil {

  /**
   * Returns null when either the call or its callee is null.
   */
  @Nullable
  public static String getCallName (PyCallExpression call) {
    if (call != null) {
      PyExpression callee = call.getCallee();
      if (callee != null) {
        return callee.getName();
      }
    }
    return null;
  }

  /**
   * Searches the SDK's class roots in order and returns the first file at the relative path; a
   * null SDK or no match gives null.
   */
  @Nullable
  public static VirtualFile findLibraryFile(String path, Sdk sdk) {
    if (sdk == null) return null;
    RootProvider rootProvider = sdk.getRootProvider();
    for (VirtualFile root : rootProvider.getFiles(OrderRootType.CLASSES)) {
      VirtualFile result = root.findFileByRelativePath(path);
      if (result != null)
        return result;
    }
    return null;
  }

  /**
   * For example "app.models" becomes "app/models.py"; null input returns null.
   */
  @Nullable
  public static String toFilePath(String packageName) {
    return packageName != null ? packageName.replace(".", "/") + ".py" : null;
  }

  /**
   * For example "app.templatetags" becomes "app/templatetags", with no extension added.
   */
  @Nullable
  public static String toFolderPath(String packageName) {
    return packageName != null ? packageName.replace(".", "/") : null;
  }

  /**
   * Compares the full source text, so name "x" matches a plain x but not x.y or a parenthesized x.
   */
  public static boolean isVariable(PyExpression expr, String name) {
    return expr.getText().equals(name);
  }

  /**
   * The first child of a subscription is its operand; for settings["DEBUG"] with name "settings"
   * the result is true.
   */
  public static boolean isKeyAccess(PyExpression expr, String name) {
    if (expr instanceof PySubscriptionExpression) {
      final PsiElement[] children = expr.getChildren();
      PyExpression child = (children.length > 0 && children[0] instanceof PyExpression) ? (PyExpression) children[0] : null;
      return isVariable(child, name);
    }
    return false;
  }

  /**
   * The second child is the index; for settings["DEBUG"] this returns the "DEBUG" literal, while a
   * non-string index gives null.
   */
  public static @Nullable PyStringLiteralExpression getKey(PyExpression expr) {
    if (expr instanceof PySubscriptionExpression) {
      final PsiElement[] children = expr.getChildren();
      if (children.length >= 2 && children[1] instanceof PyStringLiteralExpression) {
        return (PyStringLiteralExpression) children[1];
      }
    }
    return null;
  }

  /**
   * Builds one lookup item per string-literal key, using the unquoted value as the lookup text and
   * a smart pointer back to the key; non-string keys are skipped.
   */
  public static @NotNull Set<LookupElement> getKeys(PyDictLiteralExpression dictLiteral) {
    PyKeyValueExpression[] elems = dictLiteral.getElements();
    Set<LookupElement> result = new HashSet<>();
    for (PyKeyValueExpression keyValue : elems) {
      PyExpression key = keyValue.getKey();
      if (key instanceof PyStringLiteralExpression) {
        result.add(LookupElementBuilder.createWithSmartPointer(((PyStringLiteralExpression)key).getStringValue(), key)
                                       .withIcon(AllIcons.Nodes.Variable));
      }
    }
    return result;
  }

  /**
   * Pairs the first two child expressions, the target and the value of a simple a = 1; with fewer
   * than two expression children the list is empty.
   */
  public static List<Pair<PyExpression, PyExpression>> getTargetsToValuesMapping(PyAssignmentStatement assign) {
    final PsiElement[] children = assign.getChildren();
    if (children.length >= 2 && children[0] instanceof PyExpression && children[1] instanceof PyExpression)
      return Collections.singletonList(Pair.create((PyExpression)children[0], (PyExpression)children[1]));
    return Collections.emptyList();
  }

  /**
   * Same as PySearchUtil.computeElementNameForStringSearch, but returns the plain file name
   * for Django template files.
   */
  public static @NlsSafe String computeElementNameForStringSearch(@NotNull PsiElement element) {
    // ReadAction.compute provides the read access that PSI queries require, so callers need not
    // hold it themselves.
    return ReadAction.compute(() -> {
      if (element instanceof DjangoTemplateFileImpl){
        return ((DjangoTemplateFileImpl)element).getName();
      }
      else
      {
        return PySearchUtil.computeElementNameForStringSearch(element);
      }
    });
  }
}
