// Stand-in for the host platform: the facets of a module.
package com.intellij.facet;

import com.intellij.openapi.module.Module;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FacetManager {
  private static final Map<Module, FacetManager> ourManagers = new ConcurrentHashMap<>();
  private final Module myModule;
  final List<Facet> myFacets = new ArrayList<>();

  private FacetManager(Module module) {
    myModule = module;
  }

  public static FacetManager getInstance(Module module) {
    return ourManagers.computeIfAbsent(module, FacetManager::new);
  }

  @SuppressWarnings("unchecked")
  public <F extends Facet> F getFacetByType(FacetTypeId<F> typeId) {
    for (Facet facet : myFacets) if (facet.getTypeId() == typeId) return (F)facet;
    return null;
  }

  public ModifiableFacetModel createModifiableModel() {
    return new ModifiableFacetModel(this);
  }

  public <F extends Facet, C extends FacetConfiguration> F createFacet(FacetType<F, C> type, String name, C configuration, Facet underlying) {
    return type.createFacet(myModule, name, configuration, underlying);
  }
}
