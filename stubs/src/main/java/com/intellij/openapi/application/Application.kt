// Stand-in for the host platform: the application, holding what the plug-in descriptors (META-INF/plugin.xml on the class path) register:
// services (created once and cached), application listeners, extensions, starters and actions.
package com.intellij.openapi.application

import com.intellij.openapi.Disposable
import com.intellij.util.messages.MessageBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element

/** One `<extension …/>` element of a plug-in descriptor: its extension point and attributes. */
class ExtensionBean(val pointName: String, val attributes: Map<String, String>) {
  /** Language extensions name their class in `implementationClass`. */
  val implementation: String?
    get() = attributes["implementation"] ?: attributes["implementationClass"]
}

open class Application : com.intellij.openapi.components.ComponentManagerEx, com.intellij.openapi.components.ComponentManager,
                       com.intellij.openapi.util.UserDataHolder, Disposable {
  private val serviceClasses = mutableMapOf<String, String>()
  private val services = mutableMapOf<String, Any>()
  private val listenerClasses = mutableMapOf<String, MutableList<String>>()
  private val listenerInstances = mutableMapOf<String, List<Any>>()
  private val extensionBeans = mutableListOf<ExtensionBean>()
  private val extensionInstances = mutableMapOf<ExtensionBean, Any>()
  private val actionClasses = linkedMapOf<String, String>()
  private val actionInstances = mutableMapOf<String, Any>()

  val messageBus: MessageBus = MessageBus()
  @get:JvmName("coroutineScope")
  val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob())

  override fun getCoroutineScope(): CoroutineScope = coroutineScope
  /** Internal mode is the host's setting `-Didea.is.internal=true`. */
  val isInternal: Boolean get() = java.lang.Boolean.getBoolean("idea.is.internal")
  val isHeadlessEnvironment: Boolean get() = java.awt.GraphicsEnvironment.isHeadless()

  /** Set once [exit] is called: the stand-in does not end the JVM. */
  @Volatile var isExitRequested: Boolean = false
    private set

  init {
    val loader = Application::class.java.classLoader
    // A descriptor on the class path twice (a module's classes folder and its jar) is read once.
    for (text in loader.getResources("META-INF/plugin.xml").toList().map { it.readText() }.distinct()) {
      readDescriptor(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(text.byteInputStream()).documentElement)
    }
  }

  private fun readDescriptor(root: Element) {
    for (section in root.children()) {
      when (section.tagName) {
        "extensions" -> {
          val ns = section.getAttribute("defaultExtensionNs").ifEmpty { "com.intellij" }
          for (e in section.children()) {
            val attrs = (0 until e.attributes.length).associate { e.attributes.item(it).nodeName to e.attributes.item(it).nodeValue }
            // Services with a client attribute are skipped here; the platform keeps those per
            // client session.
            if (e.tagName == "applicationService" && attrs["client"] == null) {
              val impl = attrs["serviceImplementation"] ?: continue
              serviceClasses[attrs["serviceInterface"] ?: impl] = impl
            }
            else {
              extensionBeans.add(ExtensionBean("$ns.${e.tagName}", attrs))
            }
          }
        }
        "actions" -> for (e in section.children()) {
          if (e.getAttribute("internal") != "true" || isInternal) actionClasses[e.getAttribute("id")] = e.getAttribute("class")
        }
        "applicationListeners" -> for (e in section.children()) {
          listenerClasses.getOrPut(e.getAttribute("topic")) { mutableListOf() }.add(e.getAttribute("class"))
        }
      }
    }
  }

  private fun Element.children(): List<Element> =
    (0 until childNodes.length).map { childNodes.item(it) }.filterIsInstance<Element>()

  private fun instantiate(className: String): Any {
    val cls = Class.forName(className, true, Application::class.java.classLoader)
    cls.declaredFields.firstOrNull { it.name == "INSTANCE" && java.lang.reflect.Modifier.isStatic(it.modifiers) }?.let { return it.get(null) }
    val noArg = cls.declaredConstructors.firstOrNull { it.parameterCount == 0 }
    if (noArg != null) return noArg.apply { isAccessible = true }.newInstance()
    val withScope = cls.declaredConstructors.first { it.parameterCount == 1 && it.parameterTypes[0] == CoroutineScope::class.java }
    return withScope.apply { isAccessible = true }.newInstance(coroutineScope)
  }

  @Suppress("UNCHECKED_CAST")
  fun <T> getService(serviceClass: Class<T>): T? {
    // A class named in no descriptor gives null, even a light @Service class, which the platform
    // creates on first request.
    val impl = serviceClasses[serviceClass.name] ?: return null
    return synchronized(services) { services.getOrPut(serviceClass.name) { instantiate(impl) } } as T
  }

  override suspend fun <T : Any> getServiceAsync(serviceClass: Class<T>): T =
    getService(serviceClass) ?: error("service ${serviceClass.name} is not registered")

  /** The listeners the descriptors declare for the topic whose listener interface is [topicClassName]. */
  fun listeners(topicClassName: String): List<Any> = synchronized(listenerInstances) {
    listenerInstances.getOrPut(topicClassName) { listenerClasses[topicClassName].orEmpty().map(::instantiate) }
  }

  fun extensionBeans(pointName: String): List<ExtensionBean> = extensionBeans.filter { it.pointName == pointName }

  fun extension(bean: ExtensionBean): Any = synchronized(extensionInstances) {
    extensionInstances.getOrPut(bean) { instantiate(bean.implementation ?: error("no implementation in ${bean.attributes}")) }
  }

  /** The ids of the actions and groups the descriptors register; internal ones only in an internal application. */
  val actionIds: Set<String> get() = actionClasses.keys

  /** The action or group registered under [id], created once. */
  fun action(id: String): Any? = synchronized(actionInstances) {
    actionInstances[id] ?: actionClasses[id]?.let { instantiate(it).also { action -> actionInstances[id] = action } }
  }

  /** The id of [action] if it is one of the registered actions created so far. */
  fun actionId(action: Any): String? = synchronized(actionInstances) { actionInstances.entries.firstOrNull { it.value === action }?.key }

  /**
   * Runs on the calling thread with no read lock, unlike the platform.
   */
  fun runReadAction(runnable: Runnable) = runnable.run()

  /** The listeners told of each write action ([WriteAction]), each until its parent is disposed. */
  val applicationListeners: MutableList<ApplicationListener> = java.util.concurrent.CopyOnWriteArrayList()

  fun addApplicationListener(listener: ApplicationListener, parent: Disposable) {
    applicationListeners.add(listener)
    com.intellij.openapi.util.Disposer.register(parent) { applicationListeners.remove(listener) }
  }

  fun invokeLater(runnable: Runnable) = EdtExecutor.execute(runnable)

  fun executeOnPooledThread(task: Runnable): java.util.concurrent.Future<*> = java.util.concurrent.ForkJoinPool.commonPool().submit(task)
  /**
   * The modality state is ignored, as in invokeLater(runnable).
   */
  fun invokeLater(runnable: Runnable, state: ModalityState) = EdtExecutor.execute(runnable)

  fun exit() = exit(false, false, false)

  /**
   * The arguments are ignored; nothing is confirmed or restarted, unlike the platform.
   */
  fun exit(force: Boolean, exitConfirmed: Boolean, restart: Boolean) {
    isExitRequested = true
  }

  override fun dispose() {}
}

object ApplicationManager {
  @Volatile private var application: Application? = null

  @JvmStatic fun getApplication(): Application =
    application ?: synchronized(this) { application ?: Application().also { application = it } }
}
