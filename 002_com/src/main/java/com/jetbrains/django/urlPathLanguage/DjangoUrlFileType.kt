/*
 * Registers the DjangoUrlPath file type, using the language id as both name and description, with
 * no icon.
 */
package com.jetbrains.django.urlPathLanguage

import com.intellij.openapi.fileTypes.LanguageFileType
import javax.swing.Icon

object DjangoUrlFileType: LanguageFileType(DjangoUrlPathLanguage) {
  override fun getName() = DjangoUrlPathLanguage.id
  override fun getDescription() = DjangoUrlPathLanguage.id
  override fun getDefaultExtension() = "urlpath"
  override fun getIcon(): Icon? = null
}
