/*
 * Looks up localized XML duplicates detection messages from messages.XmlDuplicatesDetectionBundle;
 * PropertyKey ties each key to that bundle.
 */
package com.jetbrains.clones.languagescope.xml

import com.intellij.DynamicBundle
import org.jetbrains.annotations.PropertyKey

private const val BUNDLE = "messages.XmlDuplicatesDetectionBundle"

object XmlDuplicatesDetectionBundle : DynamicBundle(XmlDuplicatesDetectionBundle::class.java, BUNDLE) {
  fun message(@PropertyKey(resourceBundle = BUNDLE) key: String, vararg params: Any): String = getMessage(key, *params)
}
