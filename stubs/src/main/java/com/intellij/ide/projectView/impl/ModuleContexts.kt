// Stand-in for the host platform: the modules a project-view selection stands for (directories that are a module's content root).
package com.intellij.ide.projectView.impl

import com.intellij.openapi.module.Module
import com.intellij.openapi.module.ModuleManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.roots.ModuleRootManager
import com.intellij.psi.PsiDirectory

fun moduleContext(project: Project, element: Any?): Module? {
  val file = (element as? PsiDirectory)?.virtualFile ?: return null
  return ModuleManager.getInstance(project).modules.firstOrNull { file in ModuleRootManager.getInstance(it).contentRoots }
}

fun moduleContexts(project: Project, elements: Array<out Any>): List<Module> = elements.mapNotNull { moduleContext(project, it) }.distinct()
