/*
 * Holds shared values for DjangoUrlPath: the file node type used by the parser definition and the
 * token-to-colour map used by the highlighter.
 */
@file:JvmName("DjangoUrlPathLanguageKt")

package com.jetbrains.django.urlPathLanguage

import com.intellij.openapi.editor.DefaultLanguageHighlighterColors
import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.psi.tree.IElementType
import com.intellij.psi.tree.IFileElementType

internal val djangoUrlElementType = IFileElementType(DjangoUrlPathLanguage)
/**
 * Both angle brackets use this key, which defaults to the semicolon colour.
 */
private val gtLt = TextAttributesKey.createTextAttributesKey("DJANGO_URL_PATH.GT_LT", DefaultLanguageHighlighterColors.SEMICOLON)

/**
 * Only GT, LT and COLON are coloured; every other token maps to nothing.
 */
internal val djangoUrlPathHighlight: Map<IElementType, TextAttributesKey> = mapOf(
  DjangoUrlPathTypes.GT to gtLt,
  DjangoUrlPathTypes.LT to gtLt,
  DjangoUrlPathTypes.COLON to TextAttributesKey.createTextAttributesKey("DJANGO_URL_PATH.ID", DefaultLanguageHighlighterColors.CONSTANT)
)
