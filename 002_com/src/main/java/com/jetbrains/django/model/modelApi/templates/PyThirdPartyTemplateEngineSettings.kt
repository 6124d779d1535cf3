package com.jetbrains.django.model.modelApi.templates

import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.python.psi.PyExpression

/**
 * Template engine settings for third party backends. We know nothing about them, so it is just an empty subclass
 * of [PyTemplateEngineSettings].
 */
class PyThirdPartyTemplateEngineSettings(backend: String,
                                         dirs: List<VirtualFile>,
                                         isAppDirs: Boolean,
                                         name: String?,
                                         nameExpression: PyExpression?)
  : PyTemplateEngineSettings(backend, dirs, isAppDirs, name, nameExpression)
