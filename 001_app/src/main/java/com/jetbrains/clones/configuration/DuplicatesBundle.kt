/*
 * Looks up localized duplicates detection messages from messages.DuplicatesBundle; message formats
 * the key's text with params.
 */
package com.jetbrains.clones.configuration

import com.intellij.DynamicBundle
import org.jetbrains.annotations.PropertyKey

private const val BUNDLE = "messages.DuplicatesBundle"

object DuplicatesBundle : DynamicBundle(DuplicatesBundle::class.java, BUNDLE) {
  fun message(@PropertyKey(resourceBundle = BUNDLE) key: String, vararg params: Any): String = getMessage(key, *params)
}
