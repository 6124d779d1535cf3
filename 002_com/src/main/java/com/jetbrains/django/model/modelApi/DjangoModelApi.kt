/*
 * Gives a view of one Django module: its URL configuration, installed applications, model classes,
 * template folders and installed Django package. The create functions build it from the module's
 * Django facet. They use the project root from the facet configuration, the settings file, and the
 * directory that contains the settings file, which later lookups use as the base for URL files.
 * Package queries go through the module's Python SDK package manager, and each of them yields null
 * when there is no SDK or Django is not installed.
 */
package com.jetbrains.django.model.modelApi

import com.intellij.openapi.module.ModuleUtilCore
import com.intellij.openapi.module.Module
import com.intellij.openapi.projectRoots.Sdk
import com.intellij.openapi.util.Pair
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiManager
import com.intellij.psi.search.GlobalSearchScope
import com.intellij.psi.stubs.StubIndex
import com.intellij.util.concurrency.annotations.RequiresReadLock
import com.jetbrains.django.DjangoFQNamesProvider
import com.jetbrains.django.codeInsight.DjangoSettingsPy
import com.jetbrains.django.facet.DjangoFacet
import com.jetbrains.django.facet.DjangoFacetConfiguration
import com.jetbrains.django.model.applications.DjangoApplicationModel
import com.jetbrains.django.model.modelApi.templateLoaders.DjangoTemplateLoaderStrategy
import com.jetbrains.django.util.DjangoCoreUtil
import com.jetbrains.django.util.DjangoPsiUtil
import com.jetbrains.python.Result
import com.jetbrains.python.Result.Failure
import com.jetbrains.python.Result.Success
import com.jetbrains.python.nameResolver.NameResolverTools
import com.jetbrains.python.packaging.PyRequirement
import com.jetbrains.python.packaging.common.PythonPackage
import com.jetbrains.python.packaging.management.PythonPackageManager
import com.jetbrains.python.packaging.management.getInstalledPackageSnapshot
import com.jetbrains.python.psi.PyClass
import com.jetbrains.python.psi.PyElement
import com.jetbrains.python.psi.PyFile
import com.jetbrains.python.psi.PyTargetExpression
import com.jetbrains.python.psi.PyUtil
import com.jetbrains.python.psi.stubs.PyVariableNameIndex
import com.jetbrains.python.psi.types.PyClassType
import com.jetbrains.python.psi.types.PyType
import com.jetbrains.python.psi.types.TypeEvalContext
import com.jetbrains.python.sdk.pythonSdk
import java.util.function.Function
import kotlin.jvm.JvmStatic

class DjangoModelApi private constructor(private val webSiteDirectory: PsiDirectory,
                                         val djangoModule: Module,
                                         val djangoProjectRoot: VirtualFile,
                                         val settingsFile: VirtualFile) {
  /**
   * The SDK is read once at construction, and the package manager is fetched from it on every
   * access.
   */
  private val sdk: Sdk? = djangoModule.pythonSdk
  val packageManager: PythonPackageManager? get() = if (sdk != null) PythonPackageManager.forSdk(djangoModule.project, sdk) else null

  fun isDjangoPackageMatches(requirement: PyRequirement, defaultValue: Boolean): Boolean {
    return isDjangoPackageMatches(requirement) ?: defaultValue
  }

  /**
   * This returns null when there is no package manager or Django is not in the installed package
   * snapshot; the overload above replaces that null with the given default.
   */
  fun isDjangoPackageMatches(requirement: PyRequirement): Boolean? {
    return djangoPackage?.matches(requirement)
  }

  val rootUrls: List<DjangoUrlModel>
    get() {
      val file = urlConfFile ?: return emptyList()
      return DjangoUrlModel.getUrlsByFile(file)
    }

  /**
   * Collects models from every application returned by applications, in settings order.
   */
  fun getModelClasses(context: TypeEvalContext) : List<DjangoModelClass> {
    val result = ArrayList<DjangoModelClass>()
    for (app in applications) {
      result.addAll(app.getModelClasses(context))
    }
    return result
  }

  @get:RequiresReadLock
  val applications: List<DjangoApplicationModel>
    get() {
      val result = ArrayList<DjangoApplicationModel>()
      // An installed app that throws NoSuchApplicationException is skipped silently, so the list
      // can be shorter than the installed app entries in settings.
      for (moduleInfo in DjangoSettingsPy.getInstalledApps(djangoModule)) {
        try {
          result.add(DjangoApplicationModel(moduleInfo, djangoModule, djangoProjectRoot))
        }
        catch (e: NoSuchApplicationException) {
        }
      }
      return result
    }

  fun getTemplateFolders(): List<Pair<VirtualFile, Class<*>>> {
      val result = ArrayList<Pair<VirtualFile, Class<*>>>()
      // A folder reported by two loaders appears twice, once paired with each loader's class.
      for (loader in DjangoTemplateLoaderStrategy.getLoaders(this)) {
          for (folder in loader.getTemplateFolders(this)) {
              result.add(Pair.create(folder, loader.javaClass))
          }
      }
      return result
  }

  fun getDjangoVersionParts(): List<String>? {
    val aPackage = djangoPackage ?: return null
    return DjangoCoreUtil.getDjangoVersionParts(aPackage.toPyPackage())
  }

  /**
   * Reads the package named by PACKAGE_NAME from the installed package snapshot.
   */
  val djangoPackage: PythonPackage?
    get() {
      return packageManager?.getInstalledPackageSnapshot(PACKAGE_NAME)
    }

  val urlConfFile: PyFile?
    get() {
      var urlPyFile: PsiFile? = null

      // ROOT_URLCONF is looked up relative to the directory containing the settings file first;
      // urls.py in that directory is the fallback, and a found file that is not a PyFile yields
      // null.
      val urlconf = DjangoSettingsPy.getRootUrlconf(djangoModule)
      if (urlconf != null) {
        urlPyFile = DjangoPsiUtil.findFileInRoots(urlconf, webSiteDirectory)
      }

      if (urlPyFile == null) {
        urlPyFile = webSiteDirectory.findFile("urls.py")
      }

      return PyUtil.`as`(urlPyFile, PyFile::class.java)
    }

  fun collectAllUrlsFromCache(files: MutableSet<in PyFile>) {
    val project = djangoModule.project
    // The stub index finds every variable named urlpatterns in all scope, libraries included; each
    // defining file is added to the caller's set, so repeated files collapse.
    val elements = StubIndex.getElements(PyVariableNameIndex.KEY, "urlpatterns", project,
                                         GlobalSearchScope.allScope(project), PyTargetExpression::class.java)
    for (urlPatternVar in elements) {
      val element = urlPatternVar.containingFile
      if (element is PyFile) {
        files.add(element)
      }
    }
  }

  companion object {
    const val PACKAGE_NAME: String = "Django"

    @JvmStatic
    @RequiresReadLock
    fun create(djangoModule: Module): Result<DjangoModelApi, String> {
      // Each missing piece ends the build with a Failure naming the module, in this order: facet,
      // project root, settings file, its parent folder, and that folder as a PSI directory.
      val facet = DjangoFacet.getInstance(djangoModule) ?: return Failure("Facet not found in module $djangoModule")

      val rootFile = (facet.getConfiguration() as DjangoFacetConfiguration).projectRootFolderFile ?: return Failure("Root not found in module $djangoModule")

      val djangoProjectRoot = rootFile
      val psiManager = PsiManager.getInstance(djangoModule.project)

      val settingsFile = DjangoCoreUtil.getSettingsFile(facet) ?: return Failure("Settings file not found in module $djangoModule")
      val parent = settingsFile.getParent() ?: return Failure("WebSite virtual folder not found in module $djangoModule")
      // The directory that contains the settings file becomes the base directory for URL file
      // lookups.
      val directory = psiManager.findDirectory(parent) ?: return Failure("WebSite directory not found in module $djangoModule")

      return Success(DjangoModelApi(directory, djangoModule, djangoProjectRoot, settingsFile))
    }

    @JvmStatic
    @RequiresReadLock
    fun create(djangoElement: PyElement): Result<DjangoModelApi, String> {
      // An element outside any module fails here before any facet lookup happens.
      val djangoModule = ModuleUtilCore.findModuleForPsiElement(djangoElement)
                         ?: return Failure("No module found for element $djangoElement")

      return create(djangoModule)
    }

    @JvmStatic
    fun notDjangoModule(element: PsiElement): Boolean {
      val module = ModuleUtilCore.findModuleForPsiElement(element)
      // An element without a module gives false, so only elements in a module without a Django
      // facet count as outside Django.
      return module != null && !DjangoFacet.isPresent(module)
    }

    @JvmStatic
    fun getFieldsWithTypes(context: TypeEvalContext, clazz: PyClass, typeProvider: Function<in PyTargetExpression, out PyType>, fieldParent: DjangoFQNamesProvider): List<DjangoField> {
      val result = ArrayList<DjangoField>()

      // An attribute needs a name, an assigned value, and a value whose type is a class type;
      // otherwise it is dropped even when typeProvider gives a type.
      for (targetExpression in clazz.getClassAttributesInherited(context)) {
        val name = targetExpression.name ?: continue
        val assignment = targetExpression.findAssignedValue() ?: continue
        val valueType = context.getType(assignment)
        val fieldClassType = PyUtil.`as`(valueType, PyClassType::class.java)
        val proposedFieldType = typeProvider.apply(targetExpression)

        // A proposed type keeps the attribute regardless of its class; otherwise, for example,
        // title = models.CharField() is kept with a null type only if CharField subclasses
        // fieldParent.
        if (proposedFieldType != null && fieldClassType != null) {
          result.add(DjangoField(targetExpression, proposedFieldType, name, fieldClassType))
        }
        else if (fieldClassType != null && NameResolverTools.isSubclass(fieldClassType.pyClass, fieldParent, context)) {
          result.add(DjangoField(targetExpression, null, name, fieldClassType))
        }
      }

      return result
    }
  }
}
