// Stand-in for the host platform: the backend's code vision anchor as the editor's (a removed map entry's value is not kept: Default).
package com.jetbrains.rdclient.codeVision

import com.intellij.codeInsight.codeVision.CodeVisionAnchorKind
import com.jetbrains.rd.ide.model.CodeVisionAnchorKindModel

fun CodeVisionAnchorKindModel?.toIdeaModel(): CodeVisionAnchorKind =
  if (this == null) CodeVisionAnchorKind.Default else CodeVisionAnchorKind.valueOf(name)
