// Stand-in for the host platform: gives the template dialect of a project (extension point com.intellij.jinja.customizationProvider).
package com.intellij.jinja.template;

import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.project.Project;

public interface Jinja2CustomizationProvider {
  ExtensionPointName<Jinja2CustomizationProvider> EP_NAME = ExtensionPointName.create("com.intellij.jinja.customizationProvider");

  Jinja2Customization getJinja2Customization(Project project);
}
