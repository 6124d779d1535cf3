/*
 * An empty class whose private constructor stops other code from creating instances.
 */
package com.intellij.platform.split.connection.launch

class UtilityHolder private constructor()
