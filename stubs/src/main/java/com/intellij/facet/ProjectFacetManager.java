// Stand-in for the host platform: the facets of all modules of a project.
package com.intellij.facet;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.project.Project;
import java.util.ArrayList;
import java.util.List;

public class ProjectFacetManager {
  private final Project myProject;

  private ProjectFacetManager(Project project) {
    myProject = project;
  }

  public static ProjectFacetManager getInstance(Project project) {
    return new ProjectFacetManager(project);
  }

  public <F extends Facet<?>> List<Module> getModulesWithFacet(FacetTypeId<F> typeId) {
    List<Module> result = new ArrayList<>();
    for (Module module : ModuleManager.getInstance(myProject).getModules()) {
      if (FacetManager.getInstance(module).getFacetByType(typeId) != null) result.add(module);
    }
    return result;
  }

  public <C extends FacetConfiguration> C createDefaultConfiguration(FacetType<?, C> facetType) {
    return facetType.createDefaultConfiguration();
  }
}
