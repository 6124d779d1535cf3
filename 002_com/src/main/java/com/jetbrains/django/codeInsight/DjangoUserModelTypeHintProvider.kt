/*
 * Resolves the `_User` placeholder type hint to the project's configured Django user model.
 * parseTypeHint returns null unless a Django module exists and the hint is a reference named
 * `_User` from the `django.contrib.auth.models` stub. It then reads `AUTH_USER_MODEL` from that
 * module's settings file, falling back to `django.contrib.auth.models.User`.
 */
package com.jetbrains.django.codeInsight

import com.intellij.openapi.module.Module
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Ref
import com.intellij.openapi.vfs.findPsiFile
import com.intellij.psi.PsiElement
import com.jetbrains.django.util.DjangoCoreUtil
import com.jetbrains.python.codeInsight.typing.PyTypeHintProvider
import com.jetbrains.python.extensions.qName
import com.jetbrains.python.psi.PyExpression
import com.jetbrains.python.psi.PyFile
import com.jetbrains.python.psi.PyQualifiedNameOwner
import com.jetbrains.python.psi.PyReferenceExpression
import com.jetbrains.python.psi.PyStringLiteralExpression
import com.jetbrains.python.psi.types.PyClassTypeImpl
import com.jetbrains.python.psi.types.PyType
import com.jetbrains.python.psi.types.TypeEvalContext
import com.jetbrains.python.pyi.PyiFile

class DjangoUserModelTypeHintProvider : PyTypeHintProvider {
  override fun parseTypeHint(typeHint: PyExpression, alias: PyQualifiedNameOwner?, resolved: PsiElement, context: TypeEvalContext): Ref<PyType>? {
    // A null result leaves the hint unchanged, so projects without a Django module are never
    // affected.
    val djangoModule = DjangoCoreUtil.getDjangoModule(resolved.project) ?: return null
    if (typeHint !is PyReferenceExpression) return null
    if (isUserPlaceholder(typeHint)) {
      val type = resolveAuthModelFromLazyReference(djangoModule)
      return type?.let { Ref.create(it) }
    }
    return null
  }

  private fun isUserPlaceholder(typeHint: PyReferenceExpression): Boolean =
    (typeHint.name == "_User") &&
    ((typeHint.containingFile.getContext() ?: typeHint.containingFile) as? PyiFile)?.qName.toString() == "django.contrib.auth.models"

  private fun resolveAuthModelFromLazyReference(djangoModule: Module): PyType? {
    val settingsFile = DjangoCoreUtil.getSettingsFile(djangoModule) ?: return null
    val project: Project = djangoModule.project
    val settings = settingsFile.findPsiFile(project) as? PyFile ?: return null
    (settings.findTopLevelAttribute("AUTH_USER_MODEL")?.findAssignedValue() as? PyStringLiteralExpression)?.let {
      return DjangoTypeProvider.getModelTypeFromStringLiteral(it)
    }
    // Also reached when the setting is absent or its value is not a string literal.
    return PyClassTypeImpl.createTypeByQName(settings, "django.contrib.auth.models.User", false)
  }
}
