// Stand-in for the host platform: changes to a module's facets, applied on commit.
package com.intellij.facet;

import java.util.ArrayList;
import java.util.List;

public class ModifiableFacetModel {
  private final FacetManager myManager;
  private final List<Facet> myAdded = new ArrayList<>();

  ModifiableFacetModel(FacetManager manager) {
    myManager = manager;
  }

  public void addFacet(Facet facet) {
    myAdded.add(facet);
  }

  public void commit() {
    myManager.myFacets.addAll(myAdded);
    myAdded.clear();
  }
}
