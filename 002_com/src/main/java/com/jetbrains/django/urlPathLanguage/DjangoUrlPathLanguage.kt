/*
 * Defines the DjangoUrlPath language and ties it to its one file type.
 */
package com.jetbrains.django.urlPathLanguage

import com.intellij.lang.Language

object DjangoUrlPathLanguage : Language("DjangoUrlPath") {
  override fun getAssociatedFileType(): DjangoUrlFileType {
    return DjangoUrlFileType
  }

}
