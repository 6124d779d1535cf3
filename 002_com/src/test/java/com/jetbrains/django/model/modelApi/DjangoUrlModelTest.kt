/*
 * Declares URL confs as Python PSI, with path and re_path entries named by a name keyword. It
 * checks the arguments DjangoUrlModel finds for a URL name: their names, in route order, and which
 * values each accepts. The second test reaches a named URL through include of a module-name
 * string.
 */
package com.jetbrains.django.model.modelApi

import com.jetbrains.django.DjangoProject
import com.jetbrains.django.assign
import com.jetbrains.django.call
import com.jetbrains.django.ref
import com.jetbrains.django.str
import com.jetbrains.python.psi.impl.PyKeywordArgumentImpl
import com.jetbrains.python.psi.impl.PyListLiteralExpressionImpl
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path

class DjangoUrlModelTest {
  @Test
  fun `a named URL of the root URL conf has the arguments its route declares`(@TempDir root: Path) {
    val site = DjangoProject(root)
    site.file("site/settings.py", "site.settings", assign("ROOT_URLCONF", str("site.urls")))
    site.file("site/urls.py", "site.urls", assign("urlpatterns", PyListLiteralExpressionImpl(
      call(ref("path"), str("articles/<int:year>/<slug>/"), ref("year_archive"), PyKeywordArgumentImpl("name", str("year"))),
      call(ref("re_path"), str("^archive/(?P<month>[0-9]{2})/$"), ref("month_archive"), PyKeywordArgumentImpl("name", str("month"))))))
    site.addDjangoFacet()

    val year = DjangoUrlModel.getUrlByName(site.module, "year")!!.arguments
    assertEquals(listOf("year", "slug"), year.map { it.name })
    assertEquals(listOf(true, false), listOf(year[0].isValid("2024"), year[0].isValid("x")))
    // An argument without a converter gives null from isValid for any value, rather than true or
    // false.
    assertNull(year[1].isValid("any"))

    val month = DjangoUrlModel.getUrlByName(site.module, "month")!!.arguments.single()
    assertEquals("month", month.name)
    // The group [0-9]{2} needs exactly two digits, so 07 passes and 7 fails.
    assertEquals(listOf(true, false), listOf(month.isValid("07"), month.isValid("7")))
    // An unknown URL name gives null.
    assertNull(DjangoUrlModel.getUrlByName(site.module, "day"))
  }

  @Test
  fun `a named URL of a URL conf included by its module name is found`(@TempDir root: Path) {
    val site = DjangoProject(root)
    site.file("site/settings.py", "site.settings", assign("ROOT_URLCONF", str("site.urls")))
    site.file("site/urls.py", "site.urls", assign("urlpatterns", PyListLiteralExpressionImpl(
      call(ref("path"), str("orders/"), call(ref("include"), str("orders.urls"))))))
    site.file("orders/__init__.py", "orders")
    site.file("orders/urls.py", "orders.urls", assign("urlpatterns", PyListLiteralExpressionImpl(
      call(ref("path"), str("<int:pk>/"), ref("detail", ref("views")), PyKeywordArgumentImpl("name", str("order-detail"))))))
    site.addDjangoFacet()

    // order-detail is declared only in orders.urls, so it can only be found through the include in
    // the root conf.
    assertEquals("pk", DjangoUrlModel.getUrlByName(site.module, "order-detail")!!.arguments.single().name)
  }
}
