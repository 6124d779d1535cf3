/*
 * Describes an application known only by its root folder and an optional module, locating its
 * models and admin Python files and wrapping the classes found there. getModelClasses and
 * getAdminClasses go through getModel and getAdmin, which both rely on resolveRootFor to prefer a
 * plain module file over a package's "__init__.py". When neither exists, the class lists come back
 * empty. Walking each file and its imports is left to a shared collector, which is given the
 * caller's TypeEvalContext.
 */
package com.jetbrains.django.model.applications;

import com.intellij.openapi.module.Module;
import com.intellij.psi.PsiDirectory;
import com.jetbrains.django.model.modelApi.DjangoAdminClass;
import com.jetbrains.django.model.modelApi.DjangoModelClass;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.PyUtil;
import com.jetbrains.python.psi.types.TypeEvalContext;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DjangoUnnamedApplicationModel {

  protected final @NotNull PsiDirectory myApplicationRootFolder;
  protected final @Nullable Module myModule;

  public DjangoUnnamedApplicationModel(@NotNull PsiDirectory applicationRootFolder, @Nullable Module module) {
    this.myApplicationRootFolder = applicationRootFolder;
    this.myModule = module;
  }

  public final @NotNull PsiDirectory getApplicationRootFolder() { return myApplicationRootFolder; }

  public final @Nullable Module getModule() { return myModule; }

  public final @NotNull List<DjangoModelClass> getModelClasses(@NotNull TypeEvalContext context) {
    final PyFile model = getModel();

    // With no models module or package, no collection is attempted.
    if (model == null) return Collections.emptyList();

    // Every class found in the models file and the files it imports is passed to createIfModel,
    // which uses the same context as the collection.
    final List<DjangoModelClass> modelClasses = ImportedClassesCollectorUtilKt.getMappedClassesFromFileAndImports(
      model,
      context,
      pyClass -> DjangoModelClass.createIfModel(pyClass, context)
    );

    return modelClasses;
  }

  public final @NotNull List<DjangoAdminClass> getAdminClasses(@NotNull TypeEvalContext context) {
    final PyFile admin = getAdmin();
    if (admin == null) return Collections.emptyList();
    return ImportedClassesCollectorUtilKt.getMappedClassesFromFileAndImports(
       admin,
       context,
       pyClass -> DjangoAdminClass.Companion.createFrom(pyClass, context)
    );
  }

  // Looks for a module file in the application folder first,
  // then falls back to the "__init__.py" of a package with the given name.
  public final @Nullable PyFile resolveRootFor(String rootPsiFileName,
                                               String rootPackageName) {
    // PyUtil.as yields null when the file is missing or is not a Python file, so a non-Python file
    // with that name falls through to the package lookup.
    final var rootPsiFile = PyUtil.as(
      myApplicationRootFolder.findFile(rootPsiFileName),
      PyFile.class
    );
    if (rootPsiFile != null) return rootPsiFile;
    final var rootPsiDir = myApplicationRootFolder.findSubdirectory(rootPackageName);
    // If the package folder exists but has no "__init__.py", the result is null and no further
    // lookup is made.
    if (rootPsiDir != null) {
      final var initFile = PyUtil.as(
        rootPsiDir.findFile("__init__.py"),
        PyFile.class
      );
      return initFile;
    }
    return null;
  }

  public final @Nullable PyFile getModel() {
    // An app with both models.py and a models package resolves to models.py, since the module file
    // is checked first.
    return resolveRootFor("models.py", "models");
  }

  public final @Nullable PyFile getAdmin() {
    return resolveRootFor("admin.py", "admin");
  }
}
