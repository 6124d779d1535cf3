// Stand-in for the host platform: the message bus, delivering to the handlers subscribed to a topic and to the listeners the plug-in descriptors declare for it.
package com.intellij.util.messages

import com.intellij.openapi.Disposable
import com.intellij.openapi.application.ApplicationManager
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

class Topic<L : Any>(val displayName: String, val listenerClass: Class<L>) {
  constructor(listenerClass: Class<L>) : this(listenerClass.name, listenerClass)
}

class MessageBus {
  internal val handlers = mutableMapOf<Topic<*>, MutableList<Any>>()

  fun connect(): MessageBusConnection = MessageBusConnection(this)

  /** A connection disposed with [parent]. */
  fun connect(parent: Disposable): MessageBusConnection = connect().also { com.intellij.openapi.util.Disposer.register(parent, it) }

  @Suppress("UNCHECKED_CAST")
  fun <L : Any> syncPublisher(topic: Topic<L>): L {
    val handler = InvocationHandler { _, method, args ->
      if (method.declaringClass == Any::class.java) return@InvocationHandler null
      val declared = ApplicationManager.getApplication().listeners(topic.listenerClass.name)
      // A listener that throws stops delivery to the rest here, as InvocationTargetException; the
      // platform bus still calls the other listeners.
      for (target in synchronized(handlers) { handlers[topic].orEmpty().toList() } + declared) {
        method.invoke(target, *(args ?: emptyArray()))
      }
      null
    }
    return Proxy.newProxyInstance(topic.listenerClass.classLoader, arrayOf(topic.listenerClass), handler) as L
  }
}

class MessageBusConnection(private val bus: MessageBus) : Disposable {
  private val subscribed = mutableListOf<Pair<Topic<*>, Any>>()

  fun <L : Any> subscribe(topic: Topic<L>, handler: L) {
    synchronized(bus.handlers) { bus.handlers.getOrPut(topic) { mutableListOf() }.add(handler) }
    subscribed.add(topic to handler)
  }

  override fun dispose() {
    synchronized(bus.handlers) { subscribed.forEach { (topic, handler) -> bus.handlers[topic]?.remove(handler) } }
  }
}
