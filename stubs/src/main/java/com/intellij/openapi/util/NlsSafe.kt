// Stand-in for the host platform: marks a string that needs no translation.
package com.intellij.openapi.util

@Retention(AnnotationRetention.BINARY)
annotation class NlsSafe
