/*
 * Reads the TEMPLATES entries of a module's Django settings and turns each dictionary literal into
 * a typed template-engine settings object. getSettings caches the whole list per module, and
 * createFromDict statically evaluates each dictionary, picks the Django, Jinja2 or generic
 * subclass from the BACKEND string, and resolves DIRS entries to virtual files. The name
 * expression is kept only through a smart pointer, so it can be read again after edits to the
 * settings file.
 */
package com.jetbrains.django.model.modelApi.templates

import com.intellij.openapi.module.Module
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.SmartPointerManager
import com.intellij.psi.SmartPsiElementPointer
import com.intellij.psi.util.CachedValueProvider
import com.intellij.psi.util.CachedValuesManager
import com.intellij.psi.util.PsiModificationTracker
import com.jetbrains.django.codeInsight.DjangoSettingsPy
import com.jetbrains.python.psi.PyDictLiteralExpression
import com.jetbrains.python.psi.PyExpression
import com.jetbrains.python.psi.PySequenceExpression
import com.jetbrains.python.psi.impl.PyEvaluator
import com.jetbrains.python.psi.impl.PyPathEvaluator
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * nameExpression is a plain constructor parameter, not a property; it is used only to build the
 * smart pointer below.
 */
open class PyTemplateEngineSettings(val backend: String,
                                    val dirs: List<VirtualFile>,
                                    val isAppDirs: Boolean,
                                    val name: String?,
                                    nameExpression: PyExpression?) {

  companion object {
    const val DJANGO_ENGINE = "django.template.backends.django.DjangoTemplates"
    const val JINJA2_ENGINE = "django.template.backends.jinja2.Jinja2"

    @JvmStatic
    fun getSettings(module: Module): List<PyTemplateEngineSettings> {
      // The list is recomputed whenever PsiModificationTracker.MODIFICATION_COUNT changes, so any
      // PSI edit in the project rebuilds it. Dictionaries for which createFromDict returns null
      // are dropped from it.
      return CachedValuesManager.getManager(module.project).getCachedValue(module) {
        CachedValueProvider.Result.create(
          DjangoSettingsPy.getTemplateDicts(module).mapNotNull(this::createFromDict),
          PsiModificationTracker.MODIFICATION_COUNT)

      }
    }


    private const val AUTOESCAPE = "autoescape"

    const val CONTEXT_PROCESSORS = "context_processors"
    const val DEBUG = "debug"

    private const val LOADERS = "loaders"
    private const val STRING_IF_INVALID = "string_if_invalid"
    const val FILE_CHARSET = "file_charset"
    private const val LIBRARIES = "libraries"

    const val BUILTINS = "builtins"

    @JvmField
    val OPTIONS_KEYS: Set<String> = setOf(AUTOESCAPE,
                                          CONTEXT_PROCESSORS,
                                          DEBUG,
                                          LOADERS,
                                          STRING_IF_INVALID,
                                          FILE_CHARSET,
                                          LIBRARIES,
                                          BUILTINS)

    private fun createFromDict(settingsDict: PyDictLiteralExpression): PyTemplateEngineSettings? {
      // A key is dropped if it does not evaluate to a string or DjangoTemplateEngineKey.fromString
      // rejects it. With duplicate keys, toMap keeps the last value.
      val settingsMap = settingsDict.elements.mapNotNull { elt ->
        PyEvaluator.evaluate(elt.key, String::class.java)?.let { DjangoTemplateEngineKey.fromString(it) }?.let { it to elt.value }
      }.toMap()

      // If BACKEND is missing or does not evaluate to a string, the whole dictionary is skipped.
      val backend = PyEvaluator.evaluate(settingsMap[DjangoTemplateEngineKey.BACKEND], String::class.java) ?: return null

      // If APP_DIRS is absent or cannot be evaluated, it is treated as false.
      val appDirs = PyEvaluator.evaluateAsBoolean(settingsMap[DjangoTemplateEngineKey.APP_DIRS]) ?: false

      val name = PyEvaluator.evaluate(settingsMap[DjangoTemplateEngineKey.NAME], String::class.java)

      // DIRS is read only when it is a literal sequence. Any entry that PyPathEvaluator cannot
      // evaluate, or that has no existing file in the settings file's file system, is silently
      // dropped. For example, two entries with only one existing directory give a list of one.
      val dirs: List<VirtualFile> = (settingsMap[DjangoTemplateEngineKey.DIRS] as? PySequenceExpression)?.let { dirsExpression ->
        val fs = settingsDict.containingFile.virtualFile.fileSystem
        dirsExpression.elements
          .asSequence()
          .mapNotNull(PyPathEvaluator::evaluatePath)
          .mapNotNull { fs.findFileByPath(it) }
          .toList()
      } ?: emptyList()

      if (backend == DJANGO_ENGINE) {
        val optionsExpression = settingsMap[DjangoTemplateEngineKey.OPTIONS] as? PyDictLiteralExpression
        // OPTIONS keys are kept whether or not they appear in OPTIONS_KEYS. Only BUILTINS is read
        // from them here.
        val optionsMap = optionsExpression?.elements?.mapNotNull { elt ->
          PyEvaluator.evaluate(elt.key, String::class.java)?.let { it to elt.value }
        }?.toMap() ?: emptyMap()
        // Only elements that evaluate to strings are kept, so a variable or call in builtins is
        // left out.
        val builtins = (optionsMap[BUILTINS] as? PySequenceExpression)?.elements?.mapNotNull { elt ->
          PyEvaluator.evaluate(elt, String::class.java)
        } ?: emptyList()
        return DjangoTemplateEngineSettings(dirs = dirs, isAppDirs = appDirs, name = name,
                                            nameExpression = settingsMap[DjangoTemplateEngineKey.NAME],
                                            builtins = builtins.toMutableList()
        )
      }
      else if (backend == JINJA2_ENGINE) {
        return Jinja2TemplateEngineSettings(dirs = dirs, isAppDirs = appDirs, name = name,
                                            nameExpression = settingsMap[DjangoTemplateEngineKey.NAME])
      }
      else {
        // Any other backend string keeps its raw value, with no engine-specific options.
        return PyThirdPartyTemplateEngineSettings(backend,
                                                  dirs = dirs, isAppDirs = appDirs, name = name,
                                                  nameExpression = settingsMap[DjangoTemplateEngineKey.NAME])
      }
    }
  }

  private val mySmartNameExpression: SmartPsiElementPointer<PyExpression>? = nameExpression?.let { SmartPointerManager.createPointer(it) }

  /**
   * Returns null when the original expression was null or the pointer can no longer be restored.
   */
  val nameExpression: PyExpression?
    get() = mySmartNameExpression?.element


  override fun toString(): String {
    return "$backend: (name :$name, apps:$isAppDirs), dirs: $dirs"
  }

}
