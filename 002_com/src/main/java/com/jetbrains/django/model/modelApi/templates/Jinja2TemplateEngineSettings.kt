/*
 * Holds settings for the Jinja2 template backend and passes its fixed backend class path and the
 * given values unchanged to the shared engine settings.
 */
package com.jetbrains.django.model.modelApi.templates

import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.python.psi.PyExpression

class Jinja2TemplateEngineSettings(dirs: List<VirtualFile>, isAppDirs: Boolean, name: String?,
                                   nameExpression: PyExpression?) : PyTemplateEngineSettings(
  "django.template.backends.jinja2.Jinja2", dirs, isAppDirs, name, nameExpression)
