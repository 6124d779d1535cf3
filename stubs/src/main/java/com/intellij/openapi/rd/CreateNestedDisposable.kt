// Stand-in for the host platform: a disposable disposed when the lifetime ends.
package com.intellij.openapi.rd

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.util.lifetime.Lifetime

fun Lifetime.createNestedDisposable(): Disposable = Disposer.newDisposable().also { d -> onTermination { Disposer.dispose(d) } }
