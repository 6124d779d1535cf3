// Stand-in for the host platform: disposables and their children.
package com.intellij.openapi.util

import com.intellij.openapi.Disposable

object Disposer {
  private val children = java.util.WeakHashMap<Disposable, MutableList<Disposable>>()

  @JvmStatic fun newDisposable(): Disposable = Disposable {}

  @JvmStatic fun register(parent: Disposable, child: Disposable) {
    synchronized(children) { children.getOrPut(parent) { mutableListOf() }.add(child) }
  }

  @JvmStatic fun dispose(disposable: Disposable) {
    synchronized(children) { children.remove(disposable) }?.asReversed()?.forEach(::dispose)
    disposable.dispose()
  }
}
