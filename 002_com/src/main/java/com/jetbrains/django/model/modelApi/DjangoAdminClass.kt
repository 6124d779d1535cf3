/*
 * Wraps a Python class that subclasses Django's ModelAdmin and links it to the model classes it is
 * registered for. For one admin class, models come first from register decorators on the class. If
 * there are none, they come either from the file-based admin register index, when the registry
 * flag is on, or from register calls in the admin class's own file. The companion goes the other
 * way and finds admin classes for a model. It filters index keys by model name, reloads each file,
 * and re-resolves the stored offsets, so entries that no longer resolve are dropped.
 */
package com.jetbrains.django.model.modelApi

import com.intellij.codeInsight.lookup.LookupElement
import com.intellij.codeInsight.lookup.LookupElementBuilder
import com.intellij.openapi.project.DumbService
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.vfs.VfsUtilCore
import com.intellij.openapi.vfs.findPsiFile
import com.intellij.psi.search.GlobalSearchScope
import com.intellij.psi.util.PsiTreeUtil
import com.intellij.util.indexing.FileBasedIndex
import com.jetbrains.django.DjangoFQNamesProvider
import com.jetbrains.django.indexing.DJANGO_ADMIN_REGISTER_MODEL_INDEX_ID
import com.jetbrains.django.indexing.DjangoAdminRegisterModelIndex
import com.jetbrains.django.model.applications.DjangoUnnamedApplicationModel
import com.jetbrains.django.ui.DjangoBundle
import com.jetbrains.python.nameResolver.NameResolverTools
import com.jetbrains.python.psi.PyCallExpression
import com.jetbrains.python.psi.PyClass
import com.jetbrains.python.psi.PyFile
import com.jetbrains.python.psi.PyFunction
import com.jetbrains.python.psi.PyKeywordArgument
import com.jetbrains.python.psi.PyReferenceExpression
import com.jetbrains.python.psi.PySequenceExpression
import com.jetbrains.python.psi.types.TypeEvalContext

/**
 * Instances come only from createFrom, which checks the ModelAdmin subclass relation; equality and
 * hashing follow the wrapped PyClass alone.
 */
class DjangoAdminClass private constructor(val adminClass: PyClass) {

  /**
   * The check is non-strict, so a file equal to the application root folder would also count as
   * inside it.
   */
  fun isDefinedInApplication(applicationModel: DjangoUnnamedApplicationModel) =
    VfsUtilCore.isAncestor(applicationModel.applicationRootFolder.virtualFile, adminClass.containingFile.virtualFile, false)

  /**
   * A method with exactly two parameters, such as def short_title(self, obj), counts as a display
   * method; inherited methods are included, but those whose file is outside the project, such as
   * library files, are dropped.
   */
  private fun getCustomDisplayMethods(typeEvalContext: TypeEvalContext): List<PyFunction> {
    val psiManager = adminClass.manager
    return adminClass
      .getMethodsInherited(typeEvalContext)
      .filter { it.parameterList.parameters.size == 2 } // "self" and object to display
      .filter { psiManager.isInProject(it.containingFile.originalElement) }
  }

  /**
   * Each lookup is tagged with the bundle's "custom field" type text, so completion can show these
   * apart from real model fields.
   */
  fun buildDisplayMethodLookups(typeEvalContext: TypeEvalContext): List<LookupElement> =
    getCustomDisplayMethods(typeEvalContext).map { method ->
      LookupElementBuilder.createWithIcon(method).withTypeText(DjangoBundle.message("django.admin.custom.field"))
    }

  /**
   * Decorator registrations take precedence, and the other sources are consulted only when the
   * class has no register decorator with reference arguments.
   */
  fun getRegisteredModelReferences(): List<PyReferenceExpression> {
    val registeredModelsFromAnnotation = getRegisteredModelsFromAnnotation()
    if (registeredModelsFromAnnotation.isNotEmpty()) {
      return registeredModelsFromAnnotation
    }
    
    // The index covers register calls in any file in all scope, while the fallback scan only sees
    // register calls in the file that defines this admin class.
    return if (Registry.`is`("django.modelAdmin.index.enabled")) getRegisteredModelReferencesFromIndex() 
           else getRegisteredModelsFromRegisterMethod()
  }

  private fun getRegisteredModelReferencesFromIndex(): List<PyReferenceExpression> {
    // Indexes cannot be queried in dumb mode, so the result is empty until indexing finishes.
    if (DumbService.isDumb(adminClass.project)) return emptyList()

    val index = FileBasedIndex.getInstance()
    val indexId = DJANGO_ADMIN_REGISTER_MODEL_INDEX_ID
    // Keys are matched on the admin class's short name alone; each hit is mapped back to the
    // PyReferenceExpression at its stored model offset, and files that are not PyFiles or offsets
    // with no reference there are skipped.
    return index.getAllKeys(indexId, adminClass.project)
      .filter { it.modelAdminClassName == adminClass.name }
      .flatMap { adminRegisterIndexed ->
        
        index.getContainingFiles(indexId, adminRegisterIndexed, GlobalSearchScope.allScope(adminClass.project))
          .mapNotNull { virtualFile ->
            (virtualFile.findPsiFile(adminClass.project) as? PyFile)?.let { psiFile ->

              PsiTreeUtil.findElementOfClassAtOffset(
                psiFile,
                adminRegisterIndexed.modelReferenceOffset,
                PyReferenceExpression::class.java,
                false
              )
            }
          }
      }
  }
  
  /**
   * References that do not resolve to a class, or resolve to a class that createIfModel rejects,
   * are dropped.
   */
  fun getRegisteredModels(typeEvalContext: TypeEvalContext): List<DjangoModelClass> {
    return getRegisteredModelReferences()
      .mapNotNull { it.reference.resolve() as? PyClass }
      .mapNotNull { DjangoModelClass.createIfModel(it, typeEvalContext) }
  }

  private fun getRegisteredModelsFromAnnotation(): List<PyReferenceExpression> {
    return parseRegisterDecoratorsFromClass(adminClass)
  }

  private fun getRegisteredModelsFromRegisterMethod(): List<PyReferenceExpression> {
    val pyFile = adminClass.containingFile as? PyFile ?: return emptyList()

    // Each pair holds the model references of one register call and its admin argument, which may
    // be null.
    val parsedRegisterExpressions = parseRegisterCallsFromFile(pyFile)
    return parsedRegisterExpressions
      .flatMap { (modelReferenceExpressions, adminReferenceExpression) ->
        val pyClass = adminReferenceExpression?.reference?.resolve() as? PyClass
        // Only calls whose admin argument resolves to this same class contribute models; calls
        // without an admin argument resolve to null and add nothing.
        if (pyClass == adminClass) {
          modelReferenceExpressions
        } else {
          emptyList()
        }
      }
  }

  override fun hashCode(): Int = adminClass.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as DjangoAdminClass
    if (adminClass != other.adminClass) return false
    return true
  }

  companion object {

    /**
     * A key whose registered model name matches may occur in several files, and findInFile
     * confirms each file by resolving at the stored offsets, so a name clash with another model
     * yields no admin class for that file.
     */
    fun findForModel(djangoModel: DjangoModelClass, context: TypeEvalContext) : List<DjangoAdminClass> {
      val project = djangoModel.pyClass.project;
      val index = FileBasedIndex.getInstance()
      return index.getAllKeys(DJANGO_ADMIN_REGISTER_MODEL_INDEX_ID, project)
        .filter { it.registeredModelName == djangoModel.pyClass.name }
        .map { adminRegisterIndexed ->
          val pyFiles =
            index.getContainingFiles(DJANGO_ADMIN_REGISTER_MODEL_INDEX_ID, adminRegisterIndexed, GlobalSearchScope.allScope(project))
              .mapNotNull { virtualFile -> virtualFile.findPsiFile(project) as? PyFile }
          adminRegisterIndexed to pyFiles
        }
        .flatMap { (adminRegisterIndexed, pyFiles) ->
          pyFiles
            .mapNotNull { findInFile(djangoModel, context, it, adminRegisterIndexed) }
        }
    }
    
    /**
     * This is the index among positional arguments only: in register(Book, BookAdmin), BookAdmin
     * is at 1.
     */
    private const val ADMIN_CLASS_ARGUMENT_POSITION = 1

    /**
     * Returns null for any class that does not subclass MODEL_ADMIN_CLASS under the given context.
     */
    fun createFrom(pyClass: PyClass, context: TypeEvalContext): DjangoAdminClass? = if (NameResolverTools.isSubclass(pyClass, DjangoFQNamesProvider.MODEL_ADMIN_CLASS, context)) {
      DjangoAdminClass(pyClass)
    } else null

    internal fun parseRegisterDecoratorsFromClass(pyClass: PyClass): List<PyReferenceExpression> =
      pyClass.decoratorList
        ?.decorators
        ?.mapNotNull { it.expression as? PyCallExpression }
        ?.filter { NameResolverTools.isCalleeShortCut(it, DjangoFQNamesProvider.ADMIN_REGISTER_DECORATOR) }
        ?.flatMap { registerDecorator -> registerDecorator.arguments.filterIsInstance<PyReferenceExpression>()} ?: emptyList()

    /**
     * The visitor fills the list during accept, so the list is only read after the walk returns.
     */
    internal fun parseRegisterCallsFromFile(pyFile: PyFile): List<Pair<List<PyReferenceExpression>, PyReferenceExpression?>> {
      val djangoAdminRegisterExpressions = mutableListOf<PyCallExpression>()
      pyFile.accept(DjangoAdminClassCompanionParseRegisterCallsFromFileClosure(djangoAdminRegisterExpressions))
      return djangoAdminRegisterExpressions
        .map(::parseRegisterCall)
    }

    private fun parseRegisterCall(pyCallExpression: PyCallExpression): Pair<List<PyReferenceExpression>, PyReferenceExpression?> {
      // The admin_class keyword wins over position: register(Book, admin_class=BookAdmin) has only
      // one positional argument, so getOrNull(1) alone would give null.
      val adminClassReferenceExpression =
        pyCallExpression.arguments.filterIsInstance<PyKeywordArgument>().firstOrNull { it.name == "admin_class" }?.valueExpression
        ?: pyCallExpression.arguments.filter { it !is PyKeywordArgument }.getOrNull(ADMIN_CLASS_ARGUMENT_POSITION)

      // For register([Author, Book], BookAdmin), the sequence gives Author and Book and drops
      // elements that are not references; a single reference gives a one-element list, and any
      // other expression, or no argument at all, gives an empty list.
      val modelReferenceExpressions =
        when (
          val modelOrIterableExpression = pyCallExpression.arguments.filterIsInstance<PyKeywordArgument>().firstOrNull { it.name == "model_or_iterable" }?.valueExpression
           ?: pyCallExpression.arguments.firstOrNull { it !is PyKeywordArgument }
        ) {
          is PySequenceExpression -> modelOrIterableExpression.elements.filterIsInstance<PyReferenceExpression>()
          is PyReferenceExpression -> listOf(modelOrIterableExpression)
          else -> emptyList()
        }

      // An admin argument that is not a reference expression becomes null, so callers cannot match
      // it to a class.
      return modelReferenceExpressions to (adminClassReferenceExpression as? PyReferenceExpression)
    }

    private fun findInFile(djangoModel: DjangoModelClass,
                           context: TypeEvalContext,
                           pyFile: PyFile,
                           adminRegisterIndexed: DjangoAdminRegisterModelIndex.AdminRegisterIndexed): DjangoAdminClass? {
      // If the file has changed since indexing and no reference sits at the stored offset, the
      // entry is ignored.
      val modelReference = PsiTreeUtil.findElementOfClassAtOffset(
        pyFile,
        adminRegisterIndexed.modelReferenceOffset,
        PyReferenceExpression::class.java,
        false
      ) ?: return null
      val pyModelClass = modelReference.reference.resolve() as? PyClass
      // This rejects entries whose model reference resolves to a different class with the same
      // short name.
      if (pyModelClass != djangoModel.pyClass) return null

      // Decorator entries store the offset of the admin class itself, while call entries store the
      // offset of the admin argument, which still has to be resolved to a class.
      val adminPyClass = when (adminRegisterIndexed.registerType) {
        DjangoAdminRegisterModelIndex.RegisterType.DECORATOR -> PsiTreeUtil.findElementOfClassAtOffset(
          pyFile,
          adminRegisterIndexed.modelAdminReferenceOffset,
          PyClass::class.java,
          false
        )
        DjangoAdminRegisterModelIndex.RegisterType.FUNCTION_CALL -> PsiTreeUtil.findElementOfClassAtOffset(
          pyFile,
          adminRegisterIndexed.modelAdminReferenceOffset,
          PyReferenceExpression::class.java,
          false
        )?.reference?.resolve() as? PyClass
      } ?: return null

      // The final ModelAdmin subclass check can still turn a resolved class into null.
      return createFrom(adminPyClass, context)
    }
  }
}
