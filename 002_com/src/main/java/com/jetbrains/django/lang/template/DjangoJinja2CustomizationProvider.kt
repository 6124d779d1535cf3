/*
 * Returns the same DjangoJinja2Customization singleton for every project; the project argument is
 * ignored.
 */
package com.jetbrains.django.lang.template

import com.intellij.jinja.template.Jinja2Customization
import com.intellij.jinja.template.Jinja2CustomizationProvider
import com.intellij.openapi.project.Project

class DjangoJinja2CustomizationProvider : Jinja2CustomizationProvider{
  override fun getJinja2Customization(project: Project): Jinja2Customization {
    return DjangoJinja2Customization
  }
}
