/*
 * Models a Django application as its app config together with the directory that holds it. The
 * directory is either given directly or found by resolving the app's dotted name through Python
 * import resolution in the module. The name-based path takes the first resolved element and maps a
 * file, a directory or an element inside a file to a directory, throwing
 * NoSuchApplicationException when none is found. Names and labels are read from the config, and
 * equality and hashing use only the root folder, so two models with different configs over the
 * same folder are equal.
 */
package com.jetbrains.django.model.applications;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.util.QualifiedName;
import com.jetbrains.django.model.modelApi.DjangoModelApi;
import com.jetbrains.django.model.modelApi.NoSuchApplicationException;
import com.jetbrains.python.psi.PyElement;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.resolve.PyResolveImportUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

/**
 * Django application described by its app config. Two models are equal when they share the same root folder.
 */
@NonNls
public final class DjangoApplicationModel extends DjangoUnnamedApplicationModel {

  private final @NotNull DjangoAppConfig myAppConfig;

  public DjangoApplicationModel(@NotNull final DjangoAppConfig appConfig,
                                @NotNull final Module djangoModule,
                                @NotNull final VirtualFile djangoProjectRoot) throws NoSuchApplicationException {
    // The directory is resolved before the superclass stores it, so a name that resolves to
    // nothing throws here and no model is built.
    super(getAppDirectoryByName(appConfig.getName(), djangoModule, djangoProjectRoot), djangoModule);
    myAppConfig = appConfig;
  }

  public DjangoApplicationModel(@NotNull final DjangoAppConfig appConfig,
                                @NotNull final Module djangoModule,
                                @NotNull final PsiDirectory applicationRootFolder) {
    super(applicationRootFolder, djangoModule);
    myAppConfig = appConfig;
  }

  /**
   * Gathers the direct child with the given name from each application's root, skipping apps
   * without one; for example, "templates" across three apps where one lacks it yields two folders,
   * in the order returned by getApplications.
   */
  public static @NotNull List<VirtualFile> getFoldersUnderEachApp(@NotNull final String folderName,
                                                  @NotNull final DjangoModelApi djangoModelApi) {
    final var result = new ArrayList<VirtualFile>();
    for (DjangoApplicationModel application : djangoModelApi.getApplications()) {
      final var folder = application.myApplicationRootFolder.getVirtualFile().findChild(folderName);
      if (folder != null) {
        result.add(folder);
      }
    }
    return result;
  }

  public @NotNull String getName() { return myAppConfig.getName(); }

  public @NotNull String getVerboseName() {
    final var verboseName = myAppConfig.getVerboseName();
    // A config with no verbose name falls back to the label, so the result is never null.
    return (verboseName != null) ? verboseName : myAppConfig.getLabel();
  }

  public @NotNull String getLabel() { return myAppConfig.getLabel(); }

  private static @NotNull PsiDirectory getAppDirectoryByName(@NotNull String name,
                                                             @NotNull Module djangoModule,
                                                             @NotNull VirtualFile djangoProjectRoot) throws NoSuchApplicationException {
    final var qName = QualifiedName.fromDottedString(name);
    final var context = PyResolveImportUtil.fromModule(djangoModule).copyWithoutStubs();
    final var elements = PyResolveImportUtil.resolveQualifiedName(qName, context);
    return getDirectory(name, elements);
  }

  private static @NotNull PsiDirectory getDirectory(@NotNull String name, List<PsiElement> elements) throws NoSuchApplicationException {
    // Only the first resolved element is used; an empty list leaves element null, which matches
    // none of the instanceof checks and ends in the exception below.
    final PsiElement element = !elements.isEmpty() ? elements.get(0) : null;
    PsiDirectory dir = null;
    // A resolved Python file stands for the folder that contains it; for example, a single-file
    // app "shop" resolving to shop.py gives the folder holding shop.py.
    if (element instanceof PyFile) {
      dir = ((PsiFile)element).getParent();
    }
    else if (element instanceof PsiDirectory) {
      dir = (PsiDirectory)element;
    }
    else if (element instanceof PyElement) {
      final var file = element.getContainingFile();
      if (file != null) dir = file.getParent();
    }
    if (dir == null) {
      throw new NoSuchApplicationException("No application named " + name);
    }
    return dir;
  }

  /**
   * Equality ignores both the config and the module, so only the root folder decides it.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    final var that = (DjangoApplicationModel)o;
    return Objects.equals(myApplicationRootFolder, that.myApplicationRootFolder);
  }

  @Override
  public int hashCode() {
    return Objects.hash(myApplicationRootFolder);
  }
}
