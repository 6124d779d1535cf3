/*
 * Checks that the registered type provider gives a model's CharField attribute the type str once
 * the module has the Django facet. Without the facet, the attribute keeps the type of the call
 * that assigns it.
 */
package com.jetbrains.django.codeInsight

import com.jetbrains.django.DjangoProject
import com.jetbrains.django.assign
import com.jetbrains.django.call
import com.jetbrains.django.cls
import com.jetbrains.django.fromImport
import com.jetbrains.django.ref
import com.jetbrains.python.psi.PyClass
import com.jetbrains.python.psi.types.PyClassType
import com.jetbrains.python.psi.types.TypeEvalContext
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path

class DjangoTypeProviderTest {
  @Test
  fun `a model field is typed by the value its field class holds, in Django modules only`(@TempDir root: Path) {
    val site = DjangoProject(root)
    val models = site.file("blog/models.py", "blog.models",
                           fromImport("django.db.models.base", "Model"),
                           fromImport("django.db.models.fields", "CharField"),
                           cls("Book", ref("Model"), body = listOf(assign("title", call(ref("CharField"))))))
    // The class attribute title of Book, assigned a CharField() call in the class body.
    val title = (models.findTopLevelClass("Book") as PyClass).findClassAttribute("title", false, null)!!
    // The same context is used for both assertions, so the second result must follow the facet
    // added in between.
    val context = TypeEvalContext.codeAnalysis(site.project, models)
    // Without the facet, the attribute's type is the class whose call creates it.
    assertEquals("django.db.models.fields.CharField", (context.getType(title) as PyClassType).classQName)

    site.addDjangoFacet()
    // With the facet, the value type of the field is used, which resolves to the str class defined
    // in the builtins file.
    assertEquals("str", (context.getType(title) as PyClassType).classQName)
  }
}
