/*
 * Defines the Django facet kind. The "django" type id is shared by facet lookups in DjangoFacet,
 * by facet creation and by default configurations. The type only accepts Python modules.
 * createDjangoFacet adds a facet by building it into a modifiable facet model and committing that
 * model inside a write action.
 */
package com.jetbrains.django.facet;

import com.intellij.facet.Facet;
import com.intellij.facet.FacetManager;
import com.intellij.facet.FacetType;
import com.intellij.facet.FacetTypeId;
import com.intellij.facet.ModifiableFacetModel;
import com.intellij.facet.ProjectFacetManager;
import com.intellij.openapi.application.WriteAction;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleType;
import com.intellij.openapi.project.Project;
import com.jetbrains.django.DjangoIcons;
import com.jetbrains.django.ui.DjangoBundle;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DjangoFacetType extends FacetType<DjangoFacet, DjangoFacetConfiguration> {
  /**
   * DjangoFacet.getInstance looks up facets by this id.
   */
  public static final FacetTypeId<DjangoFacet> ID = new FacetTypeId<>("django");

  public static DjangoFacetType getInstance() {
    return findInstance(DjangoFacetType.class);
  }

  /**
   * Private; the platform creates the registered instance, which getInstance fetches via
   * findInstance.
   */
  private DjangoFacetType() {
    super(ID, "django", DjangoBundle.message("django.facet.name"));
  }

  @Override
  public DjangoFacetConfiguration createDefaultConfiguration() {
    return new DjangoFacetConfiguration();
  }

  @Override
  public DjangoFacet createFacet(@NotNull final Module module, final String name, @NotNull final DjangoFacetConfiguration configuration,
                                 @Nullable final Facet underlyingFacet) {
    return new DjangoFacet(this, module, name, configuration, underlyingFacet);
  }

  @Override
  public boolean isSuitableModuleType(ModuleType moduleType) {
    // Only modules whose type id is exactly "PYTHON_MODULE" may carry this facet.
    return moduleType.getId().equals("PYTHON_MODULE");
  }

  @Deprecated
  public static void createDjangoFacet(Module module, DjangoFacetConfiguration configuration) {
    FacetManager facetManager = FacetManager.getInstance(module);
    ModifiableFacetModel model = facetManager.createModifiableModel();
    DjangoFacetType facetType = DjangoFacetType.getInstance();
    // Passing null for the underlying facet makes it a top-level facet with the type's default
    // name.
    Facet facet = facetManager.createFacet(facetType, facetType.getDefaultFacetName(), configuration, null);
    model.addFacet(facet);
    // The facet joins the module only on commit, and the commit runs in a write action.
    WriteAction.run(model::commit);
  }

  public static DjangoFacetConfiguration createDefaultConfiguration(Project project) {
    // Asks the project facet manager to build the default configuration for this type, instead of
    // constructing one directly.
    return ProjectFacetManager.getInstance(project).createDefaultConfiguration(getInstance());
  }

  @Override
  public Icon getIcon() {
    return DjangoIcons.Django;
  }
}
