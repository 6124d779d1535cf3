// Stand-in for the host platform: a Python name or attribute reference (a, a.b); it resolves through the enclosing function, class and module, the module's imports and the builtins.
package com.jetbrains.python.psi.impl;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.psi.util.QualifiedName;
import com.jetbrains.python.psi.PyAssignmentStatement;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.PyFromImportStatement;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyImportElement;
import com.jetbrains.python.psi.PyImportStatementBase;
import com.jetbrains.python.psi.PyNamedParameter;
import com.jetbrains.python.psi.PyParameter;
import com.jetbrains.python.psi.PyReferenceExpression;
import com.jetbrains.python.psi.PyTargetExpression;
import com.jetbrains.python.psi.resolve.PyResolveContext;
import com.jetbrains.python.psi.resolve.PyResolveImportUtil;
import com.jetbrains.python.psi.resolve.QualifiedResolveResult;
import java.util.List;

public class PyReferenceExpressionImpl extends PyElementImpl implements PyReferenceExpression {
  private final String myName;

  /** The name a, or with a qualifier q, the attribute q.a. */
  public PyReferenceExpressionImpl(PyExpression qualifier, String name) {
    super(null);
    myName = name;
    if (qualifier != null) addChild(qualifier);
    addChild(new PyElementImpl((qualifier != null ? "." : "") + name));
  }

  @Override
  public PyExpression getQualifier() {
    return childOf(PyExpression.class);
  }

  @Override
  public String getReferencedName() {
    return myName;
  }

  @Override
  public String getName() {
    return myName;
  }

  @Override
  public PsiReference getReference() {
    PyReferenceExpressionImpl self = this;
    return new PsiReference() {
      @Override
      public PsiElement getElement() {
        return self;
      }

      @Override
      public TextRange getRangeInElement() {
        return TextRange.from(getText().length() - myName.length(), myName.length());
      }

      @Override
      public PsiElement resolve() {
        return self.resolve();
      }
    };
  }

  @Override
  public PsiReference[] getReferences() {
    return new PsiReference[]{getReference()};
  }

  PsiElement resolve() {
    PyExpression qualifier = getQualifier();
    // A qualifier that resolves to a package directory, a parameter or a variable leaves the
    // attribute unresolved here, because member only reads modules and classes, while the platform
    // also resolves attributes through packages and through the qualifier's inferred type.
    if (qualifier != null) {
      PsiElement owner = qualifier.getReference() == null ? null : qualifier.getReference().resolve();
      return owner == null ? null : member(owner, myName);
    }
    // The walk looks only in functions and the module, so a name used in a class body never
    // reaches that class's attributes, unlike the platform; and because findChildrenOfType
    // searches the whole function, assignments inside its nested functions and classes also match.
    for (PsiElement scope = getParent(); scope != null; scope = scope.getParent()) {
      if (scope instanceof PyFunction) {
        for (PyParameter parameter : ((PyFunction)scope).getParameterList().getParameters()) {
          if (parameter instanceof PyNamedParameter && myName.equals(((PyNamedParameter)parameter).getName())) return parameter;
        }
        for (PyAssignmentStatement assignment : PsiTreeUtil.findChildrenOfType(scope, PyAssignmentStatement.class)) {
          for (PyExpression target : assignment.getTargets()) {
            if (target instanceof PyTargetExpression && myName.equals(((PyTargetExpression)target).getName())) return target;
          }
        }
      }
      if (scope instanceof PyFile) {
        PsiElement found = member(scope, myName);
        if (found != null) return found;
        return PyBuiltinCache.getInstance(this).getClass(myName);
      }
    }
    return null;
  }

  /** The member of a module (a definition or an imported name) or of a class. */
  public static PsiElement member(PsiElement owner, String name) {
    if (owner instanceof PyFile) {
      PyFile file = (PyFile)owner;
      PsiElement found = file.findTopLevelClass(name);
      if (found == null) found = file.findTopLevelFunction(name);
      if (found == null) found = file.findTopLevelAttribute(name);
      if (found != null) return found;
      for (PyImportStatementBase statement : file.getImportBlock()) {
        for (PyImportElement element : statement.getImportElements()) {
          if (!name.equals(element.getVisibleName())) continue;
          QualifiedName imported = element.getImportedQName();
          if (statement instanceof PyFromImportStatement) {
            QualifiedName source = ((PyFromImportStatement)statement).getImportSourceQName();
            PsiElement member = PyResolveImportUtil.resolveTopLevelMember(source.append(imported), PyResolveImportUtil.fromFoothold(file));
            if (member != null) return member;
            imported = source.append(imported);
          }
          List<PsiElement> modules = PyResolveImportUtil.resolveQualifiedName(imported, PyResolveImportUtil.fromFoothold(file));
          if (!modules.isEmpty()) return modules.get(0);
        }
      }
      return null;
    }
    if (owner instanceof PyClass) {
      PyClass cls = (PyClass)owner;
      PsiElement found = cls.findMethodByName(name, true, null);
      if (found == null) found = cls.findClassAttribute(name, true, null);
      if (found == null) found = cls.findNestedClass(name, true);
      return found;
    }
    return null;
  }

  public QualifiedResolveResult followAssignmentsChain(PyResolveContext resolveContext) {
    PsiElement target = resolve();
    for (int i = 0; i < 100 && target instanceof PyTargetExpression; i++) {
      PyExpression value = ((PyTargetExpression)target).findAssignedValue();
      if (value instanceof PyReferenceExpression && value.getReference() != null) target = value.getReference().resolve();
      else {
        target = value;
        break;
      }
    }
    PsiElement result = target;
    return new QualifiedResolveResult() {
      @Override
      public PsiElement getElement() {
        return result;
      }
    };
  }
}
