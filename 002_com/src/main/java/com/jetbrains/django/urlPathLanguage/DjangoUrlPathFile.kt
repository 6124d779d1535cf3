/*
 * Root PSI file of the DjangoUrlPath language, exposing its argument definitions and taking
 * references from contributors.
 */
package com.jetbrains.django.urlPathLanguage

import com.intellij.extapi.psi.PsiFileBase
import com.intellij.psi.ContributedReferenceHost
import com.intellij.psi.FileViewProvider
import com.intellij.psi.PsiReference
import com.intellij.psi.PsiReferenceService
import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.django.urlPathLanguage.psi.DjangoUrlPathArgDefinition

class DjangoUrlPathFile(fileViewProvider: FileViewProvider) : PsiFileBase(fileViewProvider, DjangoUrlPathLanguage), ContributedReferenceHost {

  override fun getFileType() = DjangoUrlFileType


  /**
   * This searches the whole subtree again on every access. Nothing is cached.
   */
  val argumentDefinitions: Iterable<DjangoUrlPathArgDefinition>
    get() = PsiTreeUtil.findChildrenOfType(this, DjangoUrlPathArgDefinition::class.java)

  /**
   * References come only from PsiReferenceService contributors; this class computes none itself.
   */
  override fun getReferences(): Array<PsiReference> =
    PsiReferenceService.getService().getContributedReferences(this)


}
