// Stand-in for the host platform: the template folders a module's settings name.
package com.intellij.template.lang.core.templateLanguages;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.vfs.VirtualFile;
import java.util.ArrayList;
import java.util.List;

public class TemplatesService {
  private final List<VirtualFile> myTemplateFolders = new ArrayList<>();

  public TemplatesService(Module module) {
  }

  public static TemplatesService getInstance(Module module) {
    return module.getService(TemplatesService.class);
  }

  /** The template language the module's settings choose: no settings choose one here. */
  public com.intellij.lang.Language getTemplateLanguage() {
    return null;
  }

  public List<VirtualFile> getTemplateFolders() {
    return myTemplateFolders;
  }
}
