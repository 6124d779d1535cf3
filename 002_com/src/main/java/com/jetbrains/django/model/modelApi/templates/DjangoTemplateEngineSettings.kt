/*
 * Holds settings for the Django template backend: it passes the fixed backend class path, along
 * with the given directories, app-dirs flag, name and name expression, to the shared engine
 * settings, and it also keeps a mutable list of builtins.
 */
package com.jetbrains.django.model.modelApi.templates

import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.python.psi.PyExpression

class DjangoTemplateEngineSettings(dirs: List<VirtualFile>, isAppDirs: Boolean, name: String?, nameExpression: PyExpression?,
                                   val builtins: MutableList<String>) : PyTemplateEngineSettings("django.template.backends.django.DjangoTemplates",
                                                                                                 dirs,
                                                                                                 isAppDirs,
                                                                                                 name,
                                                                                                 nameExpression)
