// Stand-in for the host platform: a safe cast usable in call chains.
package com.intellij.util

inline fun <reified T> Any?.asSafely(): T? = this as? T
