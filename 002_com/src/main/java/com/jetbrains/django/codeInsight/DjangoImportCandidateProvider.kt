/*
 * Offers auto-import candidates for an unresolved Python name, taken only from Django library
 * sources. addImportCandidates passes a chain of gates: the registry flag, non-null arguments, a
 * module, an SDK home path and Django being available. It then runs the same lookup once for
 * classes and once for functions. Each lookup searches the stub index in the module's content and
 * runtime scope, keeps only elements whose file sits in a Django library directory, and adds at
 * most one import. The import path is the element's module path, shortened by one more component
 * when the package's __init__ already imports that module.
 */
package com.jetbrains.django.codeInsight

import com.intellij.openapi.module.Module
import com.intellij.openapi.module.ModuleUtilCore
import com.intellij.openapi.util.registry.Registry
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiFileSystemItem
import com.intellij.psi.PsiNamedElement
import com.intellij.psi.PsiReference
import com.intellij.psi.search.GlobalSearchScope
import com.intellij.psi.stubs.StubIndex
import com.intellij.psi.stubs.StubIndexKey
import com.intellij.psi.util.QualifiedName
import com.jetbrains.django.util.DjangoCoreUtil
import com.jetbrains.python.codeInsight.imports.AutoImportQuickFix
import com.jetbrains.python.codeInsight.imports.PyImportCandidateProvider
import com.jetbrains.python.psi.PyClass
import com.jetbrains.python.psi.PyFile
import com.jetbrains.python.psi.PyFunction
import com.jetbrains.python.psi.PyQualifiedNameOwner
import com.jetbrains.python.psi.PyUtil
import com.jetbrains.python.psi.impl.PyPsiUtils
import com.jetbrains.python.psi.stubs.PyClassNameIndex
import com.jetbrains.python.psi.stubs.PyFunctionNameIndex
import com.jetbrains.python.sdk.legacy.PythonSdkUtil

class DjangoImportCandidateProvider : PyImportCandidateProvider {

  companion object {
    /**
     * Name of the directory searched for at each level while walking up from a candidate's file.
     */
    private const val DJANGO = "django"
    private const val SITE_PACKAGES = "site-packages"
  }

  override fun addImportCandidates(reference: PsiReference?, name: String?, quickFix: AutoImportQuickFix?) {
    // The registry key defaults to false, so this provider does nothing unless the key is enabled.
    if (!Registry.`is`("django.separate.imports", false)) return
    if (reference == null || name == null || quickFix == null) return
    val module = ModuleUtilCore.findModuleForPsiElement(reference.element) ?: return
    // Django availability is checked against the interpreter path, so a module without a Python
    // SDK gets no candidates.
    val sdkPath = getInterpreterPath(module) ?: return
    if (!DjangoCoreUtil.isDjangoAvailable(module, sdkPath)) return
    addElementsByType(module, name, quickFix, PyClassNameIndex.KEY, PyClass::class.java)
    // Functions are looked up after classes, so a name matching both can add two imports.
    addElementsByType(module, name, quickFix, PyFunctionNameIndex.KEY, PyFunction::class.java)
  }

  private fun <T : PsiNamedElement> addElementsByType(module: Module, name: String, quickFix: AutoImportQuickFix, key: StubIndexKey<String, T>,
                                                      requiredClass: Class<T>) {
    // Only the first index hit that owns a qualified name is used; any further matches are
    // dropped.
    val element = findElementByName(module, name, key, requiredClass)
                    .filterIsInstance<PyQualifiedNameOwner>()
                    .firstOrNull() ?: return
    // Dropping the last component turns the element's qualified name into its module path, e.g.
    // django.db.models.base.Model becomes django.db.models.base.
    var qName = QualifiedName.fromDottedString(element.qualifiedName ?: return).removeLastComponent()
    // Resolves the __init__ file of the directory that holds the element's file, when that package
    // element is a PyFile.
    val packageInit = PyUtil.getContainingPyFile(element)?.containingDirectory?.let { PyUtil.getPackageElement(it, null) as? PyFile }
    // If the package's __init__ already re-exports the module, import from the package itself
    if (packageInit != null && PyPsiUtils.containsImport(packageInit, qName.toString())) {
      // Continuing the example, django.db.models.base becomes django.db.models.
      qName = qName.removeLastComponent()
    }
    quickFix.addImport(element, element.containingFile as PsiFileSystemItem, qName)
  }

  private fun <T : PsiNamedElement> findElementByName(module: Module, name: String, key: StubIndexKey<String, T>,
                                                      requiredClass: Class<T>): Iterable<PsiNamedElement> {
    val project = module.project
    // The runtime scope is built without tests, so test-only dependencies are not searched.
    val scope = GlobalSearchScope.union(arrayOf(module.moduleContentScope, GlobalSearchScope.moduleRuntimeScope(module, false)))
    val elements = StubIndex.getElements(key, name, project, scope, requiredClass)
    // Index hits outside a Django library location are discarded here.
    return elements.filter { isInsideDjangoLib(it.containingFile) }
  }

  // Walks up from the file looking for a "django" directory that is either a Django checkout or installed in site-packages
  private fun isInsideDjangoLib(file: PsiFile?): Boolean {
    var currentLocation = file?.virtualFile
    while (currentLocation != null) {
      // Only direct children of the current directory are checked, so the match happens at the
      // level that contains the django directory.
      val djangoDir = currentLocation.children.find { it.isDirectory && it.name == DJANGO }
      if (djangoDir != null) {
        if (DjangoCoreUtil.findDjangoBin(djangoDir) != null) return true
        val parent = djangoDir.parent
        // For example, a file under venv/lib/site-packages/django/db/ matches once the walk
        // reaches site-packages.
        if (parent != null && parent.isDirectory && parent.name == SITE_PACKAGES) return true
      }
      currentLocation = currentLocation.parent
    }
    // Reaching the file-system root without a match means the element is not library Django code.
    return false
  }

  private fun getInterpreterPath(module: Module): String? {
    val sdk = PythonSdkUtil.findPythonSdk(module)
    // Null when there is no Python SDK or the SDK has no home path.
    return sdk?.homePath
  }
}
