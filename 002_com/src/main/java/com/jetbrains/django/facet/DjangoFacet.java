/*
 * Django facet for a module, plus static helpers that tell whether Django support is on for a
 * module, a PSI element or a whole project. Element-based helpers first map the element to its
 * module through ModuleUtilCore. Then they ask that module's FacetManager for the facet registered
 * under DjangoFacetType.ID. Presence checks also reject null and disposed modules. As a Python
 * path contributor, the facet adds no extra paths but lets content roots act as top-level
 * packages.
 */
package com.jetbrains.django.facet;

import com.intellij.facet.Facet;
import com.intellij.facet.FacetManager;
import com.intellij.facet.FacetType;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.module.ModuleUtilCore;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.jetbrains.django.util.DjangoCoreUtil;
import com.jetbrains.python.facet.PythonPathContributingFacet;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DjangoFacet extends Facet<DjangoFacetConfiguration> implements PythonPathContributingFacet{
  public DjangoFacet(@NotNull FacetType facetType, @NotNull Module module, @NotNull String name, @NotNull DjangoFacetConfiguration config,
                     Facet parentFacet) {
    super(facetType, module, name, config, parentFacet);
  }

  @Nullable
  public static DjangoFacet getInstance(@NotNull Module module) {
    final FacetManager facetManager = FacetManager.getInstance(module);
    final Facet facet = facetManager.getFacetByType(DjangoFacetType.ID);
    // Facets stored under this type id are DjangoFacet instances; the result is null when the
    // module has none.
    return (DjangoFacet) facet;
  }

  @Nullable
  public static DjangoFacet getInstance(@NotNull PsiElement elem) {
    final Module module = ModuleUtilCore.findModuleForPsiElement(elem);
    if (module == null) return null;
    return getInstance(module);
  }

  public static boolean isPresent(@NotNull PsiElement elem) {
    final Module module = ModuleUtilCore.findModuleForPsiElement(elem);
    return isPresent(module);
  }

  public static boolean isPresent(final Module module) {
    // Null and disposal are checked first, so FacetManager is never queried for a missing or
    // disposed module.
    return module != null && !module.isDisposed() && getInstance(module) != null;
  }

  public static boolean isPresentInAnyModule(final Project project) {

    // Stops at the first module carrying the facet; a project with no modules gives false.
    for (Module module : ModuleManager.getInstance(project).getModules()) {
      if (isPresent(module)) return true;
    }

    return false;
  }

  public static boolean isInProject(@NotNull PsiElement element) {
    Module module = ModuleUtilCore.findModuleForPsiElement(element);

    // Fallback chain: the element's own module, else the only module of a one-module project, else
    // the project's Django module from DjangoCoreUtil. For example, a file outside every module in
    // a single-module project is judged by that one module.
    if (module == null) {
      final Module[] modules = ModuleManager.getInstance(element.getProject()).getModules();
      if (modules.length == 1) module = modules[0];
    }

    if (module == null) {
      module = DjangoCoreUtil.getDjangoModule(element.getProject());
    }

    return isPresent(module);
  }

  @Override
  public List<String> getAdditionalPythonPath() {
    return Collections.emptyList();
  }

  @Override
  public boolean acceptRootAsTopLevelPackage() {
    return true;
  }
}
