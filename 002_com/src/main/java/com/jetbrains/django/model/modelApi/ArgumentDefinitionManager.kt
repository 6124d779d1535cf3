package com.jetbrains.django.model.modelApi

import com.intellij.extapi.psi.PsiFileBase
import com.intellij.psi.PsiElement
import com.intellij.psi.impl.source.tree.injected.InjectedLanguageUtil
import com.jetbrains.django.DjangoFQNamesProvider
import com.jetbrains.django.DjangoFunctionParams
import com.jetbrains.python.psi.PyArgumentList

/**
 * Retrieves argument definitions for a [DjangoUrlModel] from a file injected into a call argument.
 *
 * Each implementation of this class is designed to retrieve the definitions in a different way.
 *
 * @param languageFile the class of the injected file to look for definitions in
 * @param parameter the call parameter whose value holds the injected file
 */
abstract class ArgumentDefinitionManager<T : PsiElement, L : PsiFileBase>(
    private val languageFile: Class<L>,
    private val parameter: DjangoFunctionParams,
) {
    /**
     * Names the Django callable whose calls this manager reads; subclasses choose it.
     */
    abstract val function: DjangoFQNamesProvider

    /**
     * Gets arguments for a URL.
     *
     * Note that this function calls a subclass' [getUrlArgumentsFromFile] to return the definitions from the injected file.
     *
     * @param argumentList the arguments for a URL path defined in the urls.py file
     *
     * @return a list of [DjangoUrlArgumentDefinition]s, or an empty list if there's no injected definition file.
     */
    fun getUrlArguments(argumentList: PyArgumentList): List<DjangoUrlArgumentDefinition<T>> {
        // A missing value for the parameter and a value with no injected file of the expected
        // class both end in an empty list, so callers cannot tell the two cases apart.
        val definitionFile = argumentList.getValueExpressionForParam(parameter)?.let {
            InjectedLanguageUtil.findInjectedFile(it, languageFile)
        } ?: return emptyList()
        // Only reached once an injected file of type L was found, so subclasses never receive
        // null.
        return getUrlArgumentsFromFile(definitionFile)
    }

    /**
     * Gets the argument definitions from a definitions file.
     *
     * Subclasses implement the file-specific way to retrieve definitions from the definition file.
     *
     * @param file The injected definitions file.
     */
    abstract fun getUrlArgumentsFromFile(file: L): List<DjangoUrlArgumentDefinition<T>>
}
