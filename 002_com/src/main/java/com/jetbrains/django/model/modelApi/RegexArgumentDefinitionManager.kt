/*
 * Reads URL arguments from a regex route: each group of the parsed expression becomes an argument
 * named after the group, with the group's inner pattern as its pattern and its check.
 */
package com.jetbrains.django.model.modelApi

import com.jetbrains.django.DjangoFQNamesProvider
import com.jetbrains.django.DjangoFunctionParams
import com.jetbrains.python.extensions.asPattern
import org.intellij.lang.regexp.RegExpFile
import org.intellij.lang.regexp.psi.RegExpGroup

object RegexArgumentDefinitionManager : ArgumentDefinitionManager<RegExpGroup, RegExpFile>(RegExpFile::class.java, DjangoFunctionParams.URL_ROUTE) {
  override fun getUrlArgumentsFromFile(file: RegExpFile): List<DjangoUrlArgumentDefinition<RegExpGroup>> {
    return file.groups.map { RegexArgumentDefinition(it) }
  }

  override val function: DjangoFQNamesProvider
    get() = DjangoFQNamesProvider.URL_RE_PATH_FUNCTION

  private class RegexArgumentDefinition(group: RegExpGroup) : DjangoUrlArgumentDefinition<RegExpGroup>(group) {

    /**
     * An unnamed group gives a null name.
     */
    override val name: String? = group.groupName

    override val pattern: String?
      get() = element?.pattern?.text

    override fun isValid(text: String): Boolean? {
      // The whole text must match, so "12" passes [0-9]+ but "12a" does not; any null step along
      // the chain gives null.
      return element?.pattern?.asPattern()?.matcher(text)?.matches()
    }
  }
}
