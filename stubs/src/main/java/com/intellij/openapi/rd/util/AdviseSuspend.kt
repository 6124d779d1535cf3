// Stand-in for the host platform: handles each value of a source in a coroutine of the lifetime, on the UI thread.
package com.intellij.openapi.rd.util

import com.intellij.openapi.application.EDT
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.ISource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun <T> ISource<T>.adviseSuspendPreserveClientId(lifetime: Lifetime, handler: suspend (T) -> Unit) =
  advise(lifetime) { value -> lifetime.coroutineScope.launch(Dispatchers.EDT) { handler(value) } }
