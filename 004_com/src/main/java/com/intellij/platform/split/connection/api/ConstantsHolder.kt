/*
 * An empty class whose private constructor stops any other code from creating instances.
 */
package com.intellij.platform.split.connection.api

class ConstantsHolder private constructor()
