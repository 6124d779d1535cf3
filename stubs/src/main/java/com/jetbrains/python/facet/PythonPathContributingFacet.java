// Stand-in for the host platform: a facet that adds entries to the Python path.
package com.jetbrains.python.facet;

import java.util.List;

public interface PythonPathContributingFacet {
  List<String> getAdditionalPythonPath();

  boolean acceptRootAsTopLevelPackage();
}
