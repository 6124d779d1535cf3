/*
 * Each accept call forwards its argument unchanged to the wrapped function, so a Kotlin lambda can
 * be handed to Java APIs that expect a Consumer.
 */
package com.jetbrains.rdserver.projectView

import java.util.function.Consumer

// Adapts a Kotlin function to java.util.function.Consumer
internal class BackendProjectViewPaneBindingSamJavaUtilFunctionConsumerClosure0<T : Any?>(private val function: (T) -> Unit): Consumer<T> {
  override fun accept(p0: T) {
    this.function.invoke(p0)
  }

}
