/*
 * PSI element for a named parameter in Cython code, built either from an AST node or from a stub.
 * Its name position is taken from a CythonNameDecl child, falling back to the default offset when
 * there is none. Its type is looked up in order: the declared base type wrapped by the name
 * declaration, then the enclosing Cython class for the first parameter of a method, then the
 * inherited Python inference. It is never a forward declaration, and its self status is turned off
 * inside C++ classes.
 */
package com.intellij.python.pro.cython.psi;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.python.pro.cython.psi.elementTypes.CythonStubElementTypes;
import com.intellij.python.pro.cython.types.CythonClassType;
import com.jetbrains.python.psi.PyCallable;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyParameter;
import com.jetbrains.python.psi.PyParameterList;
import com.jetbrains.python.psi.impl.PyNamedParameterImpl;
import com.jetbrains.python.psi.stubs.PyNamedParameterStub;
import com.jetbrains.python.psi.types.PyType;
import com.jetbrains.python.psi.types.TypeEvalContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CythonNamedParameter extends PyNamedParameterImpl implements CythonNamedElement {
  public CythonNamedParameter(ASTNode astNode) {
    super(astNode);
  }

  public CythonNamedParameter(final PyNamedParameterStub stub) {
    super(stub, CythonStubElementTypes.NAMED_PARAMETER);
  }

  public ASTNode getNameIdentifierNode() {
    CythonNameDecl nd = getNameDecl();
    // Returns null when the parameter has no name declaration child.
    return nd != null ? nd.getNameNode() : null;
  }

  @Override
  public int getTextOffset() {
    ASTNode node = getNameIdentifierNode();
    // Pointing the offset at the name node, not the element start, makes navigation land on the
    // parameter name.
    return node != null? node.getStartOffset() : super.getTextOffset();
  }

  @Override
  public @Nullable CythonNameDecl getNameDecl() {
    return findChildByClass(CythonNameDecl.class);
  }

  @Override
  public boolean isForwardDeclaration() {
    return false;
  }

  @Override
  protected PyCallable getContainingCallable(@NotNull PyParameterList parameterList) {
    PsiElement parentElement = parameterList.getParent();
    // A parameter list whose parent is a name declaration, which in turn sits in a CythonFunction,
    // belongs to that function; any other shape uses the default lookup.
    if (parentElement instanceof CythonNameDecl) {
      parentElement = parentElement.getParent();
      if (parentElement instanceof CythonFunction f) {
        return f;
      }
    }
    return super.getContainingCallable(parameterList);
  }

  @Override
  public @Nullable PyType getType(@NotNull TypeEvalContext context, @NotNull TypeEvalContext.Key key) {
    CythonBaseTypeDecl baseTypeDecl = getBaseTypeDecl();
    CythonNameDecl nameDecl = getNameDecl();
    if (baseTypeDecl != null && nameDecl != null) {
      // The name declaration applies its own declarator to the base type; if that gives null, the
      // lookup goes on to the next rules.
      final PyType type = nameDecl.wrapBaseType(context.getType(baseTypeDecl));
      if (type != null) return type;
    }
    CythonFunction container = getFunction();
    if (container != null) {
      PyClass containingClass = container.getContainingClass();
      PyParameter[] params = container.getParameterList().getParameters();
      // Only the very first parameter of a function inside a CythonClass gets that class's type
      // here.
      if (containingClass instanceof CythonClass && params.length > 0 && params[0] == this) {
        return new CythonClassType((CythonClass)containingClass, false);
      }
    }
    return super.getType(context, key);
  }

  private @Nullable CythonBaseTypeDecl getBaseTypeDecl() {
    return findChildByClass(CythonBaseTypeDecl.class);
  }

  private @Nullable CythonFunction getFunction() {
    // Nearest enclosing CythonFunction, or null when the parameter is not inside one.
    return PsiTreeUtil.getParentOfType(this, CythonFunction.class);
  }

  @Override
  public boolean isSelf() {
    // Parameters of methods in C++ classes are never treated as self
    boolean result = super.isSelf();
    if (result) {
      // Uses the stub tree when it is available, so the check can work without parsing the file.
      PyFunction function = getStubOrPsiParentOfType(PyFunction.class);
      if (function != null) {
        PyClass c = function.getContainingClass();
        if (c instanceof CythonClass && ((CythonClass)c).isCppClass()) {
          result = false;
        }
      }
    }
    return result;
  }
}
