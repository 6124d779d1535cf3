/*
 * Reads the named arguments of a parsed Django path route by wrapping each argument definition in
 * the file, so callers can get its name, its converter text and a validity check.
 */
package com.jetbrains.django.model.modelApi

import com.jetbrains.django.DjangoFQNamesProvider
import com.jetbrains.django.DjangoFunctionParams
import com.jetbrains.django.urlPathLanguage.DjangoUrlPathFile
import com.jetbrains.django.urlPathLanguage.psi.DjangoUrlPathArgDefinition

object PathArgumentDefinitionManager : ArgumentDefinitionManager<DjangoUrlPathArgDefinition, DjangoUrlPathFile>(DjangoUrlPathFile::class.java, DjangoFunctionParams.URL_ROUTE) {

  override val function: DjangoFQNamesProvider
    get() = DjangoFQNamesProvider.URL_PATH_FUNCTION

  override fun getUrlArgumentsFromFile(file: DjangoUrlPathFile): List<DjangoUrlArgumentDefinition<DjangoUrlPathArgDefinition>> {
    return file.argumentDefinitions.map { PathArgumentDefinition(it) }
  }

  private class PathArgumentDefinition(definition: DjangoUrlPathArgDefinition) : DjangoUrlArgumentDefinition<DjangoUrlPathArgDefinition>(definition) {

    /**
     * The name is read once at construction, while the pattern and the check read the element each
     * time and give null when it is null.
     */
    override val name: String = definition.argName.text


    override val pattern: String?
      get() {
        // The converter text comes from the argument's type, so an argument written without a type
        // has a null pattern.
        return element?.argType?.text
      }

    // Only the "int" converter can be checked; other converters give no answer
    override fun isValid(text: String): Boolean? {
      // For example, with the int converter "42" gives true and "4a" gives false.
      return if (element?.argType?.literal?.text == "int") {
        text.toIntOrNull() != null
      }
      else null
    }
  }
}
