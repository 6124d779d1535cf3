// Stand-in for the host platform: helpers on sets of qualified Python names.
package com.jetbrains.python.extensions

import com.jetbrains.python.nameResolver.FQNamesProvider
import com.jetbrains.python.psi.PyQualifiedExpression

/** The last components of the provider's names. */
fun FQNamesProvider.getShortNames(): List<String> = names.map { it.substringAfterLast('.') }.distinct()

/** Whether the expression's referenced name is the short name of one of the provider's names. */
fun FQNamesProvider.shortNameMatches(expression: com.jetbrains.python.psi.PyExpression?): Boolean =
  (expression as? PyQualifiedExpression)?.referencedName?.let { it in getShortNames() } ?: false
