// Stand-in for the host platform: a facet: a framework's settings attached to a module.
package com.intellij.facet;

import com.intellij.openapi.module.Module;

public class Facet<C extends FacetConfiguration> {
  private final FacetType myFacetType;
  private final C myConfiguration;
  private final Facet myUnderlyingFacet;

  /**
   * The module and name are dropped here; the platform facet keeps both.
   */
  public Facet(FacetType facetType, Module module, String name, C configuration, Facet underlyingFacet) {
    myFacetType = facetType;
    myConfiguration = configuration;
    myUnderlyingFacet = underlyingFacet;
  }

  public FacetType getType() {
    return myFacetType;
  }

  public FacetTypeId getTypeId() {
    return myFacetType.getId();
  }

  public C getConfiguration() {
    return myConfiguration;
  }
}
