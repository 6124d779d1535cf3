// Stand-in for the host platform: a kind of facet (extension point com.intellij.facetType).
package com.intellij.facet;

import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleType;
import javax.swing.Icon;

public abstract class FacetType<F extends Facet, C extends FacetConfiguration> {
  public static final ExtensionPointName<FacetType> EP_NAME = ExtensionPointName.create("com.intellij.facetType");
  private final FacetTypeId<F> myId;
  private final String myStringId;
  private final String myPresentableName;

  protected FacetType(FacetTypeId<F> id, String stringId, String presentableName) {
    myId = id;
    myStringId = stringId;
    myPresentableName = presentableName;
  }

  /** The registered instance of the facet type class. */
  public static <T extends FacetType> T findInstance(Class<T> aClass) {
    return EP_NAME.findExtension(aClass);
  }

  public final FacetTypeId<F> getId() {
    return myId;
  }

  public String getDefaultFacetName() {
    return myPresentableName;
  }

  public abstract C createDefaultConfiguration();

  public abstract F createFacet(Module module, String name, C configuration, Facet underlyingFacet);

  public abstract boolean isSuitableModuleType(ModuleType moduleType);

  public Icon getIcon() {
    return null;
  }
}
