// Stand-in for the host platform: the logger named after the receiver's class.
package com.intellij.openapi.diagnostic

fun Any.thisLogger(): Logger = Logger.getInstance(javaClass)
