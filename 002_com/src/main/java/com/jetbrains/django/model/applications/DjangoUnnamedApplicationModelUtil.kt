/*
 * Finds the Django application root that holds a given file by walking up from the file's
 * directory, and wraps that folder with its module as an unnamed application model. The walk stops
 * at the first directory that has an app config file or that is the root of an installed
 * application. Installed applications are read from the module's Django model API, with the same
 * project filter in both collectors: one suspends inside a smart read action, the other expects
 * the caller to hold the read lock. The other helpers give a file's path relative to a root folder
 * and turn an unnamed model into a full application model.
 */
package com.jetbrains.django.model.applications

import com.intellij.openapi.application.smartReadAction
import com.intellij.openapi.module.Module
import com.intellij.openapi.module.ModuleUtilCore
import com.intellij.openapi.vfs.VfsUtilCore
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiManager
import com.intellij.util.concurrency.annotations.RequiresReadLock
import com.jetbrains.django.model.modelApi.DjangoModelApi
import com.jetbrains.python.psi.types.TypeEvalContext
import java.nio.file.Path
import java.nio.file.Paths
import org.jetbrains.annotations.ApiStatus

object DjangoUnnamedApplicationModelUtil {
  fun createFromFileInsideApp(
    psiFile: PsiFile,
    installedApps: List<DjangoApplicationModel> = emptyList()
  ): DjangoUnnamedApplicationModel? {
    // Root folders go into a set so that each ancestor check during the walk is a single lookup.
    val installedAppsVirtualFilesSet = installedApps.map { it.applicationRootFolder.virtualFile }.toSet()

    var currentDirectory = psiFile.parent

    // For a/b/c.py where a is an installed app root and b has no app config file, the walk goes
    // from b to a and stops at a; running past the top yields null.
    while (currentDirectory != null && !hasAppConfigFile(currentDirectory) &&
      !installedAppsVirtualFilesSet.contains(currentDirectory.virtualFile)
    ) {
      currentDirectory = currentDirectory.parent
    }

    if (currentDirectory == null) {
      return null
    }

    // A file outside any module gives null even when a matching folder was found.
    val module = ModuleUtilCore.findModuleForPsiElement(psiFile) ?: return null

    return DjangoUnnamedApplicationModel(currentDirectory, module)
  }

  private fun hasAppConfigFile(dir: PsiDirectory): Boolean = DjangoAppConfigClassUtil.getAppConfigFileFromApplicationRootFolder(dir) != null

  @ApiStatus.Internal
  suspend fun collectInstalledAppsInProject(moduleWithDjango: Module): List<DjangoApplicationModel> {
    val psiManager = PsiManager.getInstance(moduleWithDjango.project)
    // smartReadAction waits for smart mode and then runs the block under a read lock, so the model
    // API can use indexes.
    return smartReadAction(moduleWithDjango.project) {
      // A failed API creation becomes null, which gives an empty list.
      val djangoModelApi = DjangoModelApi.create(moduleWithDjango).successOrNull
      djangoModelApi?.applications.orEmpty()
        .filter { psiManager.isInProject(it.applicationRootFolder) }
    }
  }

  @RequiresReadLock
  @ApiStatus.Internal
  fun collectInstalledAppsInProjectSync(moduleWithDjango: Module): List<DjangoApplicationModel> {
    val psiManager = PsiManager.getInstance(moduleWithDjango.project)
    val djangoModelApi = DjangoModelApi.create(moduleWithDjango).successOrNull
    return djangoModelApi?.applications.orEmpty()
      .filter { psiManager.isInProject(it.applicationRootFolder) }
  }

  fun evaluateRelativePathFromAppRoot(psiFile: PsiFile, djangoRoot: PsiDirectory): Path? {
    val virtualFile = psiFile.virtualFile ?: return null
    // Null when the file is not under djangoRoot.
    val relativePathString = VfsUtilCore.getRelativePath(
      virtualFile,
      djangoRoot.virtualFile
    ) ?: return null
    val relativePath = Paths.get(relativePathString)

    // A file at "models/base.py" under the root gives a name count of 2; an empty relative path
    // gives null.
    val relativePathFromAppRoot = if (relativePath.nameCount > 0) relativePath else return null
    return relativePathFromAppRoot
  }

  fun DjangoUnnamedApplicationModel.transformToApplicationModel(): DjangoApplicationModel {
    val typeEvalContext = TypeEvalContext.codeInsightFallback(applicationRootFolder.project)
    // With no app config class found, the config is built from the folder name alone.
    val appConfig = DjangoAppConfigClassUtil.getAppConfigFromApplicationRootFolder(applicationRootFolder, typeEvalContext)
                    ?: DjangoAppConfig.createFromQualifiedName(applicationRootFolder.name)
    // Throws IllegalStateException when the folder is in no module.
    val module = checkNotNull(ModuleUtilCore.findModuleForPsiElement(applicationRootFolder)) { "Django module was not found" }
    return DjangoApplicationModel(appConfig, module, applicationRootFolder)
  }
}
