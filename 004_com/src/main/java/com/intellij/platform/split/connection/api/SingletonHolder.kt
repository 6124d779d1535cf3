/*
 * Declares an empty Kotlin object, so the language provides exactly one instance.
 */
package com.intellij.platform.split.connection.api

object SingletonHolder
