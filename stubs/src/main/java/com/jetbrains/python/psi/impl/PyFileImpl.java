// Stand-in for the host platform: a Python file of the stand-in PSI: it holds the statements and the module name it is given.
package com.jetbrains.python.psi.impl;

import com.intellij.lang.Language;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.jetbrains.python.PythonFileType;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyImportStatementBase;
import com.jetbrains.python.psi.PyStatement;
import com.jetbrains.python.psi.PyTargetExpression;
import com.jetbrains.python.psi.PyAssignmentStatement;
import com.jetbrains.python.psi.PyExpression;
import java.util.ArrayList;
import java.util.List;

public class PyFileImpl extends PyElementImpl implements PyFile {
  private final Project myProject;
  private final VirtualFile myVirtualFile;
  private final String myModuleName;

  /** A file of the project at the virtual file, imported as the module name; it registers itself with the project's PSI. */
  public PyFileImpl(Project project, VirtualFile virtualFile, String moduleName) {
    super(null);
    myProject = project;
    myVirtualFile = virtualFile;
    myModuleName = moduleName;
    PsiManager.getInstance(project).register(virtualFile, this);
  }

  @Override
  public Project getProject() {
    return myProject;
  }

  @Override
  public String getName() {
    return myVirtualFile.getName();
  }

  @Override
  public VirtualFile getVirtualFile() {
    return myVirtualFile;
  }

  /**
   * Gives the module name passed to the constructor, not one derived from where the file sits
   * under the project roots.
   */
  @Override
  public String getModuleQualifiedName() {
    return myModuleName;
  }

  @Override
  public PsiFile getContainingFile() {
    return this;
  }

  @Override
  public boolean isDirectory() {
    return false;
  }

  @Override
  public PsiDirectory getParent() {
    return PsiManager.getInstance(myProject).findDirectory(myVirtualFile.getParent());
  }

  /**
   * A new provider is made on each call, whereas the platform keeps one view provider per file.
   */
  @Override
  public FileViewProvider getViewProvider() {
    PyFileImpl file = this;
    return new FileViewProvider() {
      @Override
      public PsiManager getManager() {
        return PsiManager.getInstance(myProject);
      }

      @Override
      public CharSequence getContents() {
        return getText();
      }

      @Override
      public Language getBaseLanguage() {
        return PythonFileType.INSTANCE.getLanguage();
      }

      @Override
      public PsiFile getPsi(Language target) {
        return target == getBaseLanguage() ? file : null;
      }

      @Override
      public VirtualFile getVirtualFile() {
        return myVirtualFile;
      }
    };
  }

  @Override
  public List<PyClass> getTopLevelClasses() {
    return childrenOf(PyClass.class);
  }

  @Override
  public List<PyFunction> getTopLevelFunctions() {
    return childrenOf(PyFunction.class);
  }

  @Override
  public List<PyTargetExpression> getTopLevelAttributes() {
    List<PyTargetExpression> result = new ArrayList<>();
    for (PyAssignmentStatement assignment : childrenOf(PyAssignmentStatement.class)) {
      for (PyExpression target : assignment.getTargets()) if (target instanceof PyTargetExpression) result.add((PyTargetExpression)target);
    }
    return result;
  }

  /**
   * Gives every import statement among the file's direct children, wherever it stands, whereas the
   * platform gives only the run of imports at the start of the file.
   */
  @Override
  public List<PyImportStatementBase> getImportBlock() {
    return childrenOf(PyImportStatementBase.class);
  }
}
