/*
 * Static helpers that Django support code uses to query Python and Django template PSI trees. They
 * resolve dotted or slash paths to files and directories, and test whether an element sits in a
 * list or tuple that is assigned to a matching name or passed to a qualified call. They also build
 * element patterns for settings-style assignments and dict values, locate enclosing path/include
 * calls, and map template elements between the base and data languages. The methods do not depend
 * on each other's results and keep no state between calls; the only shared data is a fixed array
 * of settings names.
 */
package com.jetbrains.django.util;

import com.intellij.jinja.template.DjangoTemplateFileViewProvider;
import com.intellij.jinja.template.psi.impl.DjangoTagElementImpl;
import com.intellij.jinja.template.tags.Jinja2BlockTag;
import com.intellij.lang.ASTNode;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.patterns.ElementPattern;
import com.intellij.patterns.PlatformPatterns;
import com.intellij.patterns.PsiElementPattern;
import com.intellij.patterns.StandardPatterns;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiWhiteSpace;
import com.intellij.psi.TokenType;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.psi.util.QualifiedName;
import com.intellij.util.ArrayUtil;
import com.intellij.util.ObjectUtils;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.django.DjangoFQNamesProvider;
import com.jetbrains.python.PyElementTypes;
import com.jetbrains.python.PyTokenTypes;
import com.jetbrains.python.PythonDialectsTokenSetProvider;
import com.jetbrains.python.extensions.FQNamesProviderExtKt;
import com.jetbrains.python.nameResolver.NameResolverTools;
import com.jetbrains.python.psi.PyAssignmentStatement;
import com.jetbrains.python.psi.PyAugAssignmentStatement;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyElement;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.PyKeyValueExpression;
import com.jetbrains.python.psi.PyListLiteralExpression;
import com.jetbrains.python.psi.PyParenthesizedExpression;
import com.jetbrains.python.psi.PyQualifiedExpression;
import com.jetbrains.python.psi.PyReferenceExpression;
import com.jetbrains.python.psi.PySequenceExpression;
import com.jetbrains.python.psi.PyStringLiteralExpression;
import com.jetbrains.python.psi.PyTargetExpression;
import com.jetbrains.python.psi.PyTupleExpression;
import com.jetbrains.python.psi.PyUtil;
import com.jetbrains.python.psi.resolve.PyResolveContext;
import com.jetbrains.python.psi.resolve.PyResolveImportUtil;
import com.jetbrains.python.psi.types.TypeEvalContext;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DjangoPsiUtil {
  /**
   * Top-level names that mark a Python file as a settings module; isSettingsPy needs only one of
   * them to resolve.
   */
  private static final String[] TYPICAL_SETTINGS_PY_ATTRIBUTES = {
    "INSTALLED_APPS",
    "TEMPLATES",
    "DATABASES",
  };

  private DjangoPsiUtil() {
  }

  /**
   * Prefers the original file of the containing file, so an element in a copied file (such as one
   * built for completion) maps back to the file it was copied from; with no containing file it
   * falls back to its original element's file.
   */
  public static PsiFile getFile(@NotNull PsiElement element) {
    PsiFile containingFile = element.getContainingFile();
    if (containingFile == null) {
      return element.getOriginalElement().getContainingFile();
    }
    return containingFile.getOriginalFile();
  }

  /**
   * Resolves a dotted module path against the import roots visible from the context element and
   * keeps only the first result, and only if that result is a file; a directory or any other
   * element yields null.
   */
  @Nullable
  public static PsiFile findFileInRoots(@NotNull String path, @NotNull PsiElement context) {
    final QualifiedName qName = QualifiedName.fromDottedString(path);
    List<PsiElement> results = PyResolveImportUtil.resolveQualifiedName(qName, PyResolveImportUtil.fromFoothold(context));
    PsiFile file = !results.isEmpty() ? PyUtil.as(results.get(0), PsiFile.class) : null;
    if (file != null) {
      // A package resolves to its __init__.py; that counts as a match only when the path itself
      // named __init__, so "app.views" never returns a package's init file.
      if ("__init__.py".equals(file.getName()) && !"__init__".equals(qName.getLastComponent())) {
        file = null;
      }
    }
    return file;
  }

  /**
   * Every segment but the last must be a subdirectory and the last must name a file;
   * "templates/app/index.html" descends into templates, then app, then looks up index.html. A
   * missing directory on the way returns null.
   */
  @Nullable
  public static PsiFile findChild(PsiDirectory folder, String path) {
    List<String> pathElements = StringUtil.split(path, "/");
    for (int i = 0; i < pathElements.size(); i++) {
      if (folder == null) {
        return null;
      }

      // True only on the last segment, which is looked up as a file rather than a directory.
      if (i >= pathElements.size() - 1) {
        return folder.findFile(pathElements.get(i));
      }

      folder = folder.findSubdirectory(pathElements.get(i));
    }

    // Reached only when the path splits into no segments, because the last index always returns
    // inside the loop.
    return null;
  }

  /**
   * Descends through each segment as a subdirectory and returns the last lookup, which may be
   * null; an empty path returns the starting folder unchanged.
   */
  @Nullable
  public static PsiDirectory findFolder(PsiDirectory folder, String path) {
    List<String> pathElements = StringUtil.split(path, "/");
    for (String pathElement : pathElements) {
      if (folder == null) {
        return null;
      }

      folder = folder.findSubdirectory(pathElement);
    }

    return folder;
  }

  /**
   * Each assignedTo entry is a regular expression matched against the whole name, so ".*_APPS"
   * accepts INSTALLED_APPS. The nearest enclosing assignment, call or augmented assignment decides
   * the result; a call wins when closer, so in X = [f(a)] the element a gives false.
   */
  public static boolean isElementOfListOrTupleAssignedTo(PsiElement element, String @NotNull ... assignedTo) {
    PyElement assignment = PsiTreeUtil.getParentOfType(
      element,
      PyAssignmentStatement.class,
      PyCallExpression.class,
      PyAugAssignmentStatement.class
    );

    // Built once and consumed by at most one anyMatch, since only one branch below runs.
    Stream<String> stream = Arrays.stream(assignedTo);

    PySequenceExpression pySequenceExpression = null;
    if (assignment instanceof PyAssignmentStatement assignmentStatement) {
      PyExpression lhs = assignmentStatement.getLeftHandSideExpression();

      // Only a single plain target qualifies; tuple unpacking such as A, B = ... fails the
      // instanceof test.
      if (lhs instanceof PyTargetExpression
          && (lhs.getName() != null && stream.anyMatch(o -> lhs.getName().matches(o)))) {
        PyExpression assignedValue = assignmentStatement.getAssignedValue();
        // The element must lie strictly inside the assigned value, not in the target.
        if (PsiTreeUtil.isAncestor(assignedValue, element, true)) {
          // Takes the nearest sequence without climbing past the statement, so in X = [[a]] the
          // inner list counts.
          pySequenceExpression = PsiTreeUtil.getParentOfType(element, PySequenceExpression.class, true, PyAssignmentStatement.class);
        }
      }
    }
    else if (assignment instanceof PyAugAssignmentStatement statement) {
      PyExpression target = statement.getTarget();

      if (target instanceof PyReferenceExpression) {
        final String referencedName = ((PyReferenceExpression)target).getReferencedName();
        if (referencedName != null
            && (stream.anyMatch(o -> referencedName.matches(o)))
            && PsiTreeUtil.isAncestor(statement.getValue(), element, true)) {
          // Same check for the += form, as in INSTALLED_APPS += ["app"].
          pySequenceExpression = PsiTreeUtil.getParentOfType(element, PySequenceExpression.class, true, PyAugAssignmentStatement.class);
        }
      }
    }

    // Only list literals and tuples pass; any other sequence kind, or no sequence at all, gives
    // false.
    return pySequenceExpression instanceof PyListLiteralExpression || pySequenceExpression instanceof PyTupleExpression;
  }


  /**
   * Works on AST node types: for x.f(["a"]) with qualifier "x" and callName "f", the string's
   * parent is a list literal and the callee's qualifier is named "x", so the result is true.
   */
  public static boolean isElementOfListArgumentToCall(PsiElement element, String qualifier, String callName) {
    final ASTNode elementNode = element.getNode();
    if (elementNode == null) {
      return false;
    }
    ASTNode node = elementNode.getTreeParent();
    // In (a, b) the items sit in a tuple inside the parentheses, so one tuple level is skipped
    // before testing for parentheses or a list.
    if (node != null && node.getElementType() == PyElementTypes.TUPLE_EXPRESSION) {
      node = node.getTreeParent();
    }

    if (node == null || !(node.getElementType() == PyElementTypes.PARENTHESIZED_EXPRESSION || node.getElementType() == PyElementTypes.LIST_LITERAL_EXPRESSION)) {
      return false;
    }

    // Uses the nearest enclosing call; its callee must be qualified, with a non-null qualifier
    // whose name equals qualifier.
    PyCallExpression call = PsiTreeUtil.getParentOfType(element, PyCallExpression.class);
    return call != null && call.getCallee() instanceof PyQualifiedExpression expr &&
           (expr.getQualifier() != null && callName.equals(expr.getReferencedName()) && qualifier.equals(expr.getQualifier().getName()));
  }

  /**
   * Only a node whose direct parent is the statement qualifies; a value nested inside a list below
   * the statement does not. targetName is a regular expression matched against the whole target
   * name.
   */
  public static boolean isAssignedTo(ASTNode node, String targetName) {
    ASTNode current = node.getTreeParent();
    if (current != null && (current.getElementType() == PyElementTypes.ASSIGNMENT_STATEMENT ||
                            current.getElementType() == PyElementTypes.AUG_ASSIGNMENT_STATEMENT)) {
      current = current.getFirstChildNode();
      if (current.getElementType() == PyElementTypes.TARGET_EXPRESSION ||
          PythonDialectsTokenSetProvider.getInstance().getReferenceExpressionTokens().contains(current.getElementType())) {
        // For a plain name the first child of the target is its identifier, so the text is just
        // the name.
        String name = current.getFirstChildNode().getText();
        return name.matches(targetName);
      }
    }
    return false;
  }

  /**
   * A file counts when at least one typical settings name resolves at its top level via
   * multiResolveName; non-Python files give false.
   */
  public static boolean isSettingsPy(PsiElement element) {
    PyFile file = ObjectUtils.tryCast(element.getContainingFile(), PyFile.class);
    if (file == null) {
      return false;
    }
    return ContainerUtil.exists(TYPICAL_SETTINGS_PY_ATTRIBUTES, name -> !file.multiResolveName(name).isEmpty());
  }

  /**
   * Returns the pattern for key-value pairs of the form {@code {"key": <caret>}} or {@code {'key': <caret>}}.
   */
  public static PsiElementPattern.Capture<PsiElement> keyValuePairWithKey(@NotNull final String key) {
    // The key test is a substring match on the literal's quoted text, so key "NAME" also matches
    // 'USER_NAME'.
    return PlatformPatterns.psiElement().withParent(PlatformPatterns.psiElement(PyKeyValueExpression.class)
                                                             .withFirstChild(PlatformPatterns.psiElement(PyStringLiteralExpression.class)
                                                                                 .withText(StandardPatterns.string().contains(
                                                                                   key))));
  }

  /**
   * Returns the pattern for assignment statements of the form {@code targetName = <caret>}
   */
  public static PsiElementPattern.Capture<PsiElement> assignedTo(@NotNull final String targetName) {
    // withText requires the target's text to equal targetName exactly, with no regular expression.
    return PlatformPatterns.psiElement().withParent(PlatformPatterns.psiElement(PyAssignmentStatement.class).
      withFirstChild(PlatformPatterns.psiElement(PyTargetExpression.class).withText(targetName)));
  }

  /**
   * Returns the pattern for the value inside a dictionary of the form
   * <pre>
   * dictName = {
   *   key: <caret>
   *   ...
   * }
   * </pre>
   */
  public static PsiElementPattern.Capture<PsiElement> valueInsideDictPattern(@NotNull final String key, @NotNull final String dictName) {
    // Requires a colon, with whitespace skipped, just before the element, so the caret must be in
    // the value position and not on the key; the assignment to dictName may be at any depth above.
    return PlatformPatterns.psiElement()
      .withParent(keyValuePairWithKey(key))
      .inside(PlatformPatterns.psiElement(PyAssignmentStatement.class)
                .withFirstChild(PlatformPatterns.psiElement(PyTargetExpression.class).withText(dictName)))
      .afterLeafSkipping(PlatformPatterns.psiElement(PsiWhiteSpace.class),
                         PlatformPatterns.psiElement(PyTokenTypes.COLON));
  }

  /**
   * Returns the pattern for the value inside a tuple or list of the form
   * <pre>
   * (
   *   <caret>
   *   ...
   * )
   * </pre>
   */
  public static PsiElementPattern.Capture<PsiElement> valueInsideTupleOrList() {
    // The parenthesized branch tests an ancestor, not only the parent, because items of (a, b) sit
    // in a tuple expression inside the parentheses; list items have the list literal as their
    // direct parent.
    return PlatformPatterns.psiElement()
      .andOr(PlatformPatterns.psiElement().withAncestor(2, PlatformPatterns.psiElement(PyParenthesizedExpression.class)),
             PlatformPatterns.psiElement().withParent(PlatformPatterns.psiElement(PyListLiteralExpression.class)));
  }
  
  /**
   * Returns the pattern for the value inside a tuple or list of the form
   * <pre>
   * fieldName = (
   *   <caret>
   *   ...
   * )
   * </pre>
   */
  public static PsiElementPattern.Capture<PsiElement> valueInsideTupleOrListAssignedTo(@NotNull final String fieldName) {
    // The assignment to fieldName may enclose the tuple or list at any depth.
    return valueInsideTupleOrList()
      .inside(PlatformPatterns.psiElement(PyAssignmentStatement.class)
                                 .withFirstChild(PlatformPatterns.psiElement(PyTargetExpression.class).withText(fieldName)));
  }

  /**
   * Matches classes that derive from Django's TemplateResponseMixin or from its forms Widget
   * class.
   */
  public static boolean isTemplateResponseClass(PyClass cls) {
    return cls.isSubclass("django.views.generic.base.TemplateResponseMixin", null) || cls.isSubclass("django.forms.widgets.Widget", null);
  }

  public static boolean isWhitespace(IElementType tokenType) {
    return tokenType == TokenType.WHITE_SPACE;
  }

  /**
   * Starts from the nearest enclosing call. For an element inside path("x/", include("app.urls")),
   * the include call is found first, and the recursion climbs to the path call around it; any
   * other call returns null even when a path call encloses it.
   */
  @Nullable
  public static PyCallExpression getPathCall(PsiElement element) {
    PyCallExpression call = PsiTreeUtil.getParentOfType(element, PyCallExpression.class);
    if (call == null) {
      return null;
    }
    PyExpression callee = call.getCallee();
    if (callee == null) {
      return null;
    }
    // A callee with no name stops the search before the shortcut checks run.
    String calleeName = callee.getName();
    if (calleeName == null) {
      return null;
    }
    if (NameResolverTools.isCalleeShortCut(call, DjangoFQNamesProvider.URL_PATH_OR_RE_PATH_FUNCTION)) {
      return call;
    }
    else if (NameResolverTools.isCalleeShortCut(call, DjangoFQNamesProvider.INCLUDE_FUNCTION)) {
      return getPathCall(call);
    }
    return null;
  }

  /**
   * Looks only at the nearest enclosing call; an include call further out is not found.
   */
  @Nullable
  public static PyCallExpression getIncludeCall(PsiElement element) {
    PyCallExpression call = PsiTreeUtil.getParentOfType(element, PyCallExpression.class);
    if (call != null) {
      if (isIncludeCall(call)) {
        return call;
      }
    }
    return null;
  }

  /**
   * The cheap short-name test runs first so that unrelated calls are never resolved. A match then
   * also needs a resolved function whose qualified name is among include's known names, so a local
   * function named include fails.
   */
  private static boolean isIncludeCall(@NotNull PyCallExpression call) {
    final var callee = call.getCallee();
    if (callee == null) return false;

    if (!FQNamesProviderExtKt.shortNameMatches(DjangoFQNamesProvider.INCLUDE_FUNCTION, callee)) return false;
    var typeEvalContext = TypeEvalContext.codeInsightFallback(call.getProject());
    var functions = call.multiResolveCalleeFunction(PyResolveContext.defaultContext(typeEvalContext));

    return ContainerUtil.exists(functions,
                                item -> ArrayUtil.contains(item.getQualifiedName(),
                                                           DjangoFQNamesProvider.INCLUDE_FUNCTION.getNames()));
  }

  /**
   * Nearest enclosing tuple expression, or null when there is none.
   */
  @Nullable
  public static PyTupleExpression getTuple(PsiElement element) {
    PyTupleExpression tuple = PsiTreeUtil.getParentOfType(element, PyTupleExpression.class);
    if (tuple != null) {
      return tuple;
    }
    return null;
  }

  /**
   * Only Django template view providers are handled; the element's start offset is looked up in
   * the base-language tree and the leaf found there is returned. Other files, or a missing
   * base-language tree, give null.
   */
  @Nullable
  public static PsiElement findContainingElementInBaseLanguage(PsiElement element) {
    FileViewProvider provider = element.getContainingFile().getViewProvider();
    if (provider instanceof DjangoTemplateFileViewProvider) {
      DjangoTemplateFileViewProvider vProvider = (DjangoTemplateFileViewProvider) provider;
      PsiFile psi = vProvider.getPsi(vProvider.getBaseLanguage());
      if (psi != null) {
        return vProvider.findElementAt(element.getTextRange().getStartOffset(), vProvider.getBaseLanguage());
      }
    }
    return null;
  }

  /**
   * Same offset mapping as above, but into the template data language tree, for example the markup
   * around the template tags.
   */
  @Nullable
  public static PsiElement findContainingElementInTemplateDataLanguage(PsiElement element) {
    FileViewProvider provider = element.getContainingFile().getViewProvider();
    if (provider instanceof DjangoTemplateFileViewProvider) {
      DjangoTemplateFileViewProvider vProvider = (DjangoTemplateFileViewProvider) provider;
      PsiFile psi = vProvider.getPsi(vProvider.getTemplateDataLanguage());
      if (psi != null) {
        return vProvider.findElementAt(element.getTextRange().getStartOffset(), vProvider.getTemplateDataLanguage());
      }
    }
    return null;
  }

  /**
   * Walks backwards from the given element. At each step it lifts to the strictly enclosing tag
   * element when there is one, returns that tag's block child if it has one, and otherwise moves
   * to the previous sibling. It stops with null when no siblings remain.
   */
  public static Jinja2BlockTag findOpeningBlock(PsiElement tag) {
    while (tag != null) {
      if (PsiTreeUtil.getParentOfType(tag, DjangoTagElementImpl.class) != null) {
        tag = PsiTreeUtil.getParentOfType(tag, DjangoTagElementImpl.class);
      }
      if (tag instanceof DjangoTagElementImpl) {
        Jinja2BlockTag block = PsiTreeUtil.getChildOfType(tag, Jinja2BlockTag.class);
        if (block != null) {
          return block;
        }
      }
      tag = tag.getPrevSibling();
    }
    return null;
  }

  /**
   * Returns the sibling just before the tag element enclosing el, or null when el is not inside a
   * tag element.
   */
  @Nullable
  public static PsiElement prevFromTag(PsiElement el) {
    DjangoTagElementImpl element = PsiTreeUtil.getParentOfType(el,  DjangoTagElementImpl.class);
    if (element != null) {
      return element.getPrevSibling();
    }
    return null;
  }
}
