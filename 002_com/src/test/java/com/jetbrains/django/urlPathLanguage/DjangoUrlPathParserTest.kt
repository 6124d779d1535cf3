/*
 * Parses a route with the URL path file type. Closed argument brackets become definitions with a
 * name and an optional type, while the unclosed last one stays plain text, so the file's text is
 * unchanged.
 */
package com.jetbrains.django.urlPathLanguage

import com.intellij.openapi.project.Project
import com.intellij.psi.PsiFileFactory
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DjangoUrlPathParserTest {
  @Test
  fun `a route parses into its argument definitions, an unclosed one into plain text`() {
    val route = PsiFileFactory.getInstance(object : Project {}).createFileFromText("route.urlpath", DjangoUrlFileType,
                                                                                 "shop/<int:year>/<slug>/<str:broken/") as DjangoUrlPathFile
    assertEquals(listOf("year" to "int", "slug" to null),
                 route.argumentDefinitions.map { it.argName.literal.text to it.argType?.literal?.text })
    assertEquals("shop/<int:year>/<slug>/<str:broken/", route.text)
  }
}
