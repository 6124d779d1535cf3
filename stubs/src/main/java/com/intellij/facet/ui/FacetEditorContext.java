// Stand-in for the host platform: what a facet's editor tabs are given.
package com.intellij.facet.ui;

import com.intellij.openapi.project.Project;

public interface FacetEditorContext {
  Project getProject();
}
