// Stand-in for the host platform: removes a holder's value of a key, in the Kotlin call form.
package com.intellij.openapi.util

fun <T> UserDataHolder.removeUserData(key: Key<T>): T? = getUserData(key).also { putUserData(key, null) }
