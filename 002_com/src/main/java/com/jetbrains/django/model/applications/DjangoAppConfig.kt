/*
 * Builds Django application metadata either from a dotted module name alone or from an AppConfig
 * class, with fallbacks for missing or unevaluable attributes.
 */
package com.jetbrains.django.model.applications

import com.intellij.psi.util.QualifiedName
import com.intellij.util.concurrency.annotations.RequiresReadLock
import com.jetbrains.django.model.DjangoLocalizationEvaluator
import com.jetbrains.python.psi.PyClass
import com.jetbrains.python.psi.impl.PyEvaluator
import org.jetbrains.annotations.ApiStatus

/**
 * Metadata about Django application.
 */
@ApiStatus.Internal
class DjangoAppConfig private constructor(val name: String, val label: String, val verboseName: String?) {
  companion object {
    fun createFromQualifiedName(qualifiedName: String): DjangoAppConfig {
      // For "project.blog" the label defaults to "blog".
      val defaultName = QualifiedName.fromDottedString(qualifiedName).lastComponent ?: qualifiedName
      return DjangoAppConfig(qualifiedName, defaultName, null)
    }

    @RequiresReadLock
    fun createFromAppConfigClass(appConfig: PyClass, qualifiedName: String): DjangoAppConfig {
      val name = appConfig.findClassAttribute("name", true, null)?.findAssignedValue()
                   ?.let { PyEvaluator.evaluate<String>(it, String::class.java) } ?: qualifiedName
      // The label falls back to the last component of the resolved name, not of qualifiedName. For
      // example, name = "a.b.c" gives label "c".
      val label = appConfig.findClassAttribute("label", true, null)?.findAssignedValue()
                    ?.let { PyEvaluator.evaluate<String>(it, String::class.java) }
                  ?: QualifiedName.fromDottedString(name).lastComponent
                  ?: qualifiedName
      // verbose_name may be a string or a gettext call. Any other value leaves it null.
      val verboseName = appConfig.findClassAttribute("verbose_name", true, null)?.findAssignedValue()
        ?.let { DjangoLocalizationEvaluator.evaluate(it) }
      return DjangoAppConfig(name, label, verboseName)
    }
  }
}
