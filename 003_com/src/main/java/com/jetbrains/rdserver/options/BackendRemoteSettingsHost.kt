/*
 * Hosts the backend side of a remote settings dialog for one client app session. It publishes a
 * RemoteSettingsSession into the protocol's remote settings model under this host's key and serves
 * each configurable the client opens. Refresh requests are merged and run on EDT. A current
 * session is replaced only once its canBeDisposed flag is true; otherwise it is marked
 * plannedToDispose and a refresh follows when the flag turns true. Per-configurable apply, reset
 * and modification checks run under the local client id, and Swing components are created once,
 * cached by identity, transferred to the client and disposed after the session's apply or cancel.
 */
package com.jetbrains.rdserver.options

import com.intellij.codeWithMe.ClientId
import com.intellij.codeWithMe.ClientId.Companion.withExplicitClientId
import com.intellij.ide.DataManager
import com.intellij.ide.plugins.DynamicPluginListener
import com.intellij.openapi.actionSystem.DataProvider
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.EDT
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.ConfigurationException
import com.intellij.openapi.options.UnnamedConfigurable
import com.intellij.openapi.options.ex.ConfigurableCardPanel
import com.intellij.openapi.options.ex.Settings
import com.intellij.openapi.options.newEditor.SettingsTreeView
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.ui.Messages
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.text.HtmlBuilder
import com.intellij.openapi.util.text.HtmlChunk
import com.jetbrains.codeWithMe.model.BeControlConfigurableComponentContent
import com.jetbrains.codeWithMe.model.ConfigurableComponent
import com.jetbrains.codeWithMe.model.ConfigurableModel
import com.jetbrains.codeWithMe.model.EmptyConfigurableComponentContent
import com.jetbrains.codeWithMe.model.ReflectionLookup
import com.jetbrains.codeWithMe.model.RemoteSettingsModel
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import com.jetbrains.codeWithMe.model.RemoteSettingsSessionKey
import com.jetbrains.codeWithMe.model.TopComponentControllerModel
import com.jetbrains.codeWithMe.model.TopComponentModel
import com.jetbrains.codeWithMe.model.remoteSettingsModel
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.platform.rdProjectId
import com.jetbrains.rd.ui.bedsl.dsl.label
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.viewNotNull
import com.jetbrains.rdserver.SplitBackendBundle
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.rdserver.lux.util.createDirectTransferComponent
import java.awt.Component
import java.lang.reflect.InvocationTargetException
import java.util.IdentityHashMap
import java.util.concurrent.atomic.AtomicBoolean
import javax.swing.JComponent
import javax.swing.JDialog
import javax.swing.JPanel
import javax.swing.SwingUtilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One host serves one lifetime and client session; every subscription and coroutine it starts is
 * bound to that lifetime, and project may be null.
 */
class BackendRemoteSettingsHost(
  private val lifetime: Lifetime,
  private val project: Project?,
  internal val session: ClientAppSession,
) {

  /**
   * Shared by every host: the masked string tables, the dialog window key and the logger.
   */
  companion object {
    // String constants are stored masked and decoded on first use
    private const val PACKED_STRINGS_FIRST = ""
    private const val PACKED_STRINGS_SECOND = ""
    /**
     * Applied cyclically by unpackStrings, which picks entry i % 7 for the character at index i of
     * each chunk.
     */
    private val PACKED_STRINGS_MASK = intArrayOf(52, 34, 42, 80, 67, 28, 62)
    /**
     * 256 entries indexed by the low byte of a masked string's first character; decodeString
     * subtracts the chosen entry from both of its starting keys.
     */
    private val STRING_SHIFT_TABLE = intArrayOf(
      182, 92, 149, 224, 32, 60, 82, 1, 134, 253, 46, 197, 211, 190, 76, 74,
      146, 202, 195, 144, 103, 40, 160, 140, 199, 23, 35, 215, 252, 255, 56, 170,
      108, 69, 0, 220, 237, 91, 171, 176, 181, 208, 20, 245, 240, 158, 94, 64,
      10, 51, 39, 67, 126, 238, 123, 180, 167, 241, 225, 53, 179, 205, 101, 174,
      219, 8, 18, 5, 196, 151, 133, 242, 192, 125, 246, 54, 3, 127, 59, 41,
      50, 132, 48, 173, 128, 141, 109, 84, 145, 166, 186, 107, 78, 42, 105, 209,
      113, 251, 229, 136, 183, 118, 227, 228, 29, 233, 70, 216, 114, 147, 85, 93,
      232, 73, 13, 212, 162, 68, 124, 120, 187, 169, 111, 121, 24, 4, 112, 154,
      250, 189, 201, 188, 2, 191, 244, 98, 129, 159, 214, 234, 110, 88, 207, 17,
      130, 152, 177, 52, 37, 175, 6, 213, 14, 116, 161, 16, 115, 156, 27, 55,
      142, 155, 89, 223, 11, 66, 204, 230, 21, 96, 200, 102, 178, 221, 139, 143,
      248, 165, 26, 36, 218, 77, 137, 249, 81, 194, 58, 34, 193, 49, 148, 131,
      226, 99, 90, 87, 206, 231, 31, 184, 254, 135, 97, 80, 25, 243, 239, 83,
      75, 86, 71, 153, 117, 138, 164, 79, 104, 217, 57, 72, 63, 247, 47, 28,
      222, 12, 62, 157, 45, 150, 95, 9, 198, 122, 100, 168, 236, 210, 22, 235,
      185, 61, 19, 163, 38, 33, 30, 44, 119, 7, 172, 65, 15, 106, 43, 203,
    )
    /**
     * Holds 30 slots: the first pack fills from index 0, and the second continues at the index the
     * first call returns, so the two packs never overlap.
     */
    private val encryptedStrings: Array<String?> = arrayOfNulls<String>(30).also {
      val next = unpackStrings(PACKED_STRINGS_FIRST, 8, 105, PACKED_STRINGS_MASK, it, 0)
      unpackStrings(PACKED_STRINGS_SECOND, 11, 73, PACKED_STRINGS_MASK, it, next)
    }
    /**
     * Parallel cache to encryptedStrings; a null slot means that string has not been decoded yet.
     */
    private val decryptedStrings = arrayOfNulls<String>(30)

    /**
     * Uses salt 0x40bf, so the same slot and key pair maps to a different index here than in
     * NewSessionStrings, which uses 0x2646.
     */
    private fun decryptString(slot: Int, seed: Int, key: Int): String =
      decodeString(encryptedStrings, decryptedStrings, STRING_SHIFT_TABLE, 0x40bf, slot, seed, key)

    /**
     * Client property put on the root pane of a dialog that shows a settings component.
     */
    val SETTINGS_HOST_WINDOW_KEY: Key<Boolean> = Key.create(decryptString(320728290 - 7400, -320728290 - -16581, 106446790168414L.toInt()))
    internal val LOG: Logger = Logger.getInstance(BackendRemoteSettingsHost::class.java)
  }

  /**
   * Identifies this host's entry in model.remoteSettingsSessions; refreshes read and replace only
   * this entry, and a null project gives a null project id.
   */
  internal val key: RemoteSettingsSessionKey = RemoteSettingsSessionKey(project?.rdProjectId)

  /**
   * Keyed by reference identity, not equals, so two configurables that compare equal still get
   * separate components; getComponent fills it lazily and disposeComponents empties it.
   */
  private val initializedConfigurables = IdentityHashMap<Configurable, JComponent>()

  /**
   * True while a refresh coroutine is queued but has not started; this lets requestRefresh merge
   * calls.
   */
  private val isRefreshRequested = AtomicBoolean(false)

  /**
   * Read from the session's protocol on every access, not stored in the host.
   */
  internal val model: RemoteSettingsModel get() = session.protocol.remoteSettingsModel

  /**
   * Returns the cached component. When none is cached, it creates and caches one only if
   * createIfNeeded is set; otherwise it returns null and creates nothing.
   */
  internal fun getComponent(configurable: Configurable, createIfNeeded: Boolean): JComponent? {
    var component = initializedConfigurables[configurable]
    if (component == null && createIfNeeded) {
      component = ConfigurableCardPanel.createConfigurableComponent(configurable)
      initializedConfigurables[configurable] = component
    }
    return component
  }

  /**
   * Releases the UI of every cached configurable, then clears the cache so the next getComponent
   * call builds fresh components.
   */
  private fun disposeComponents() {
    for (configurable in initializedConfigurables.keys) {
      configurable.disposeUIResources()
    }
    initializedConfigurables.clear()
  }

  /**
   * The EDT block runs to completion before the plugin listener is subscribed; the message bus
   * connection is disposed with a disposable nested in the host lifetime.
   */
  fun bind(): Job = lifetime.coroutineScope.launch {
    withContext(Dispatchers.EDT, BackendRemoteSettingsHostBindClosure1x1(this@BackendRemoteSettingsHost))
    // listen to dynamic plugin events
    ApplicationManager.getApplication().messageBus.connect(lifetime.createNestedDisposable())
      .subscribe(DynamicPluginListener.TOPIC, BackendRemoteSettingsHostBindClosure1x2(this@BackendRemoteSettingsHost))
  }

  /**
   * Schedules a refresh of the remote settings model on EDT; requests made before it runs are merged.
   */
  internal fun requestRefresh() {
    // Only the caller that flips false to true launches a coroutine; for example, three calls
    // before it runs produce one refresh.
    if (!isRefreshRequested.compareAndSet(false, true)) return
    lifetime.coroutineScope.launch(Dispatchers.EDT) {
      // The flag is cleared before refreshing, so a request that arrives during the refresh
      // schedules another run instead of being dropped.
      isRefreshRequested.set(false)
      refreshRemoteSettingsModel()
    }
  }

  /**
   * Puts a new session into [model], or waits until the current session can be disposed.
   */
  private suspend fun refreshRemoteSettingsModel() {
    // A session in the map is never overwritten while its canBeDisposed is false; the branches
    // below enforce this.
    val oldSession = model.remoteSettingsSessions[key]
    suspend fun createSession() {
      model.remoteSettingsSessions[key] = createNewSession()
    }

    when {
      oldSession == null -> {
        LOG.trace(decryptString(67763190 + (-19554).toChar().code, 67763190 + (-8734).toChar().code, 138010251947816L.toInt()))
        createSession()
      }
      oldSession.canBeDisposed.value -> {
        LOG.trace(decryptString(67763190 + (-19555).toChar().code, -67763190 + -(-16650).toChar().code, 138010251947816L.toInt()))
        createSession()
      }
      // A session already marked plannedToDispose has a watcher from an earlier pass, so returning
      // avoids a second subscription.
      oldSession.plannedToDispose.value -> {
        // return if already subscribed and planned to dispose
        LOG.trace(decryptString(67763190 + (-19557).toChar().code, 67763190 + (-16544).toChar().code, 138010251947816L.toInt()))
        return
      }
      else -> {
        // Marks the session and waits. When canBeDisposed reports true, requestRefresh runs, and
        // that pass takes the canBeDisposed branch and replaces the session.
        LOG.trace(decryptString(67763190 + (-19556).toChar().code, 67763190 + (-19345).toChar().code, 138010251947816L.toInt()))
        oldSession.plannedToDispose.set(true)
        oldSession.canBeDisposed.advise(lifetime) {
          LOG.trace(decryptString(1699060410 - 27920, 1699060410 - 26573, 67059023441153L.toInt()) + it + "")
          // False values are only logged, because only a transition to true allows replacement.
          if (!it) return@advise
          LOG.trace(decryptString(1699060410 - 27919, -1699060410 - -26014, 67059023441153L.toInt()))
          requestRefresh()
        }
      }
    }
  }

  /**
   * Builds the session off EDT on the default dispatcher; a non-controller session gets a session
   * with empty configurable and group lists and no handlers.
   */
  internal suspend fun createNewSession(): RemoteSettingsSession = withContext(Dispatchers.Default) {
    if (!session.isController) {
      // only the controller gets settings content
      return@withContext RemoteSettingsSession(emptyList(), emptyList())
    }
    // A fresh storage for each session supplies the infos sent to the client and later resolves
    // configurable ids back to instances.
    val storage = BackendConfigurablesStorage(project)
    val remoteSession = RemoteSettingsSession(storage.configurablesInfos, storage.groupInfos)
    // Collects every configurable whose model the client opened, so apply checks isModified only
    // on those and never on the whole tree.
    val probablyChangedConfigurables = mutableSetOf<UnnamedConfigurable>()
    val group = BackendRemoteSettingsHostCreateNewSessionGroupClosure2x1(storage)
    val mySettings = BackendRemoteSettingsHostCreateNewSessionMySettingsClosure2x1(remoteSession, this@BackendRemoteSettingsHost, probablyChangedConfigurables, listOf(group))

    // The provider is registered only if the lifetime is still alive and is removed when it ends;
    // it answers Settings.KEY with mySettings and returns null for every other key.
    val dataContextPanel = JPanel() // stub to register data context into
    lifetime.bracketIfAlive({
                              DataManager.registerDataProvider(dataContextPanel, DataProvider {
                                if (Settings.KEY.`is`(it)) mySettings else null
                              })
                            }, {
      DataManager.removeDataProvider(dataContextPanel)
    })

    // Applies before disposing, because isModified and apply run against the live UI components
    // that disposeComponents releases.
    remoteSession.apply.advise(lifetime) {
      applyChangesIfNeed(probablyChangedConfigurables)
      probablyChangedConfigurables.clear()
      disposeComponents()
    }
    // Cancel drops the tracked set and the components without applying anything.
    remoteSession.cancel.advise(lifetime) {
      probablyChangedConfigurables.clear()
      disposeComponents()
    }

    // Created on first use, when the first content component is built, and then shared by every
    // configurable of this session.
    val spotlightsManager = lazy {
      BackendSpotlightsManager(project, listOf(group), remoteSession, lifetime, lifetime.coroutineScope)
    }

    // Runs once for each configurable model the client adds; configurableModelLifetime ends when
    // that entry is removed, which also detaches the handlers installed for it.
    remoteSession.configurablesModels.view(lifetime) { configurableModelLifetime, configurableId, configurableModel ->
      val configurable = storage.getConfigurable(configurableId)
      if (configurable == null) {
        // An unknown id gets error content and is not tracked, so apply never touches it.
        showConfigurableNotFoundError(configurableId, configurableModel, configurableModelLifetime)
        return@view
      }
      probablyChangedConfigurables.add(configurable)
      initConfigurableModel(configurableModel, configurable, configurableModelLifetime, spotlightsManager, dataContextPanel)
    }
    LOG.trace(NewSessionStrings.decrypt(-1326166260 - 18755, 1326166260 - 7372, 40032063988623L.toInt()))
    return@withContext remoteSession
  }

  /**
   * Every handler is tied to configurableModelLifetime, so requests for a removed model are no
   * longer served.
   */
  private fun initConfigurableModel(
    configurableModel: ConfigurableModel,
    configurable: Configurable,
    configurableModelLifetime: Lifetime,
    spotlightsManager: Lazy<BackendSpotlightsManager>,
    dataContextPanel: JComponent,
  ) {
    // The component is created eagerly under the local client id, before the client asks for
    // content, and cached so disposeComponents releases it.
    val contentComponent: JComponent? = withExplicitClientId(ClientId.localId) {
                                                               // cached so that disposeComponents releases it
                                                               getComponent(configurable, true)
                                                             }

    // A ConfigurationException is logged and shown to the user; any other exception thrown by
    // apply is not caught here.
    configurableModel.apply.advise(configurableModelLifetime) {
      try {
        withExplicitClientId(ClientId.localId) {
          configurable.apply()
        }
      }
      catch (e: ConfigurationException) {
        LOG.warn(e)
        showOnApplyExceptionMessage(e, configurable)
      }
    }

    configurableModel.reset.advise(configurableModelLifetime) {
      withExplicitClientId(ClientId.localId) {
        configurable.reset()
      }
    }

    // Answers each check request by computing isModified and publishing the result into the
    // model's isModified property.
    configurableModel.checkIsModified.advise(configurableModelLifetime) {
      val isModified = withExplicitClientId(ClientId.localId) {
        configurable.isModified
      }
      configurableModel.isModified.set(isModified)
    }

    // Builds content each time a non-null content model appears; lt ends when that model is
    // replaced or cleared.
    configurableModel.contentComponent.viewNotNull(configurableModelLifetime) { lt, contentComponentModel ->
      createComponent(contentComponentModel, configurable, contentComponent, lt, spotlightsManager.value, dataContextPanel)
    }

    // The top component is wired only when the configurable provides a TopComponentProvider;
    // otherwise topComponentModel is never observed.
    val topComponentProvider: Configurable.TopComponentProvider? = configurable.asTopComponentProvider()
    if (topComponentProvider != null) {
      configurableModel.topComponentModel.viewNotNull(configurableModelLifetime) { lt, topComponentModel ->
        createComponent(topComponentModel, topComponentProvider, lt)
      }
    }
  }

  /**
   * Logs the missing id as an error and fills each non-null content model that appears with a
   * label holding the message.
   */
  private fun showConfigurableNotFoundError(
    configurableId: String,
    configurableModel: ConfigurableModel,
    lifetime: Lifetime,
  ) {
    val errorMessage = SplitBackendBundle.message(decryptString(-826396350 - -20622, 826396350 - (-24910).toChar().code, 119833056166247L.toInt()), configurableId)
    LOG.error(errorMessage)
    configurableModel.contentComponent.advise(lifetime) { contentComponentModel ->
      contentComponentModel?.apply {
        val errorComponent = BeControlConfigurableComponentContent(errorMessage.label())
        content.set(errorComponent)
      }
    }
  }

  private fun createComponent(
    contentModel: ConfigurableComponent,
    configurable: Configurable,
    configurableComponent: JComponent?,
    lifetime: Lifetime,
    spotlightsManager: BackendSpotlightsManager,
    dataContextPanel: JComponent,
  ) {
    // A null component means the configurable has no UI, so the client receives empty content
    // instead of a transferred component.
    if (configurableComponent == null) {
      // no component, so empty content will be created
      contentModel.content.set(EmptyConfigurableComponentContent())
      return
    }

    spotlightsManager.installSpotlightPainter(configurableComponent, configurable, lifetime)
    val beContent = createDirectTransferComponent(lifetime, session, configurableComponent, dataContextComponent = dataContextPanel)
    // Finds a window only if the component already sits in a hierarchy; if the window is not a
    // JDialog, nothing is marked.
    val window = SwingUtilities.getWindowAncestor(configurableComponent)
    (window as? JDialog)?.rootPane?.putClientProperty(SETTINGS_HOST_WINDOW_KEY, true)

    contentModel.content.set(BeControlConfigurableComponentContent(beContent))
  }

  private fun createComponent(
    topComponentModel: TopComponentModel,
    topComponentProvider: Configurable.TopComponentProvider,
    lifetime: Lifetime,
  ) {
    // The controller model is published before the provider builds its component, so the callback
    // passed to the provider can already use it.
    val topControllerModel = TopComponentControllerModel()
    topComponentModel.topComponentControllerModel.set(topControllerModel)
    val callback: Configurable.TopComponentController = BackendRemoteSettingsHostCreateComponentComponentControllerClosure(topControllerModel, lifetime, this)
    val component: Component = topComponentProvider.getCenterComponent(callback)
    val beComponent: BeControl = createDirectTransferComponent(lifetime, session, component)
    topComponentModel.topComponent.set(beComponent)
  }

  /**
   * Applies the configurables that report modifications and logs timing statistics.
   *
   * @param probablyChangedConfigurables - set of configurables that probably changed, filtered by isModified before apply
   */
  private fun applyChangesIfNeed(probablyChangedConfigurables: Set<UnnamedConfigurable>) {
    // timestamp source resolved reflectively
    fun readTimestamp(): Long {
      // Resolves a static method through ReflectionLookup and calls it with no arguments; an
      // InvocationTargetException is unwrapped so callers see the method's own exception.
      val arguments = ReflectionLookup.packEmpty()
      val method = ReflectionLookup.resolveMethod(3998761850091004223L, 81834210768626L)
      return try {
        method.invoke(null, *arguments) as Long
      }
      catch (e: InvocationTargetException) {
        throw e.targetException
      }
    }

    val startTime = readTimestamp()
    var checkFailures = 0
    var applyFailures = 0
    // A configurable whose isModified throws is logged and treated as unmodified, so one failure
    // does not stop the others from being checked.
    val modifiedConfigurables = probablyChangedConfigurables.filter {
      try {
        withExplicitClientId(ClientId.localId) {
          it.isModified
        }
      }
      catch (e: Throwable) {
        checkFailures++
        LOG.error(e)
        false
      }
    }
    // Time spent on modification checks alone, in the units readTimestamp returns.
    val sinceModificationCheck = readTimestamp() - startTime
    // A ConfigurationException is reported to the user and not counted; any other Throwable is
    // logged and counted in applyFailures, and the loop goes on.
    for (settings in modifiedConfigurables) {
      try {
        withExplicitClientId(ClientId.localId) {
          settings.apply()
        }
      }
      catch (e: ConfigurationException) {
        LOG.warn(e)
        showOnApplyExceptionMessage(e, settings)
      }
      catch (e: Throwable) {
        applyFailures++
        LOG.error(e)
      }
    }
    // Apply time is the total elapsed minus the check time; for example, readings of 0, 30 and 530
    // give 30 for the checks and 500 for apply.
    val sinceApply = readTimestamp() - startTime - sinceModificationCheck
    val sizeOfModified = probablyChangedConfigurables.size
    val sizeOfActuallyModified = modifiedConfigurables.size
    val statistics = decryptString(-2096071440 - 1705, 2096071440 + 20355, 81834210768626L.toInt()) + sinceModificationCheck +
                     decryptString(-2096071440 - 1706, -2096071440 - 9901, 81834210768626L.toInt()) + sinceApply +
                     decryptString(-2096071440 - 1711, 2096071440 + 13678, 81834210768626L.toInt()) + sizeOfModified +
                     decryptString(-2096071440 - 1712, 2096071440 + 31556, 81834210768626L.toInt()) + sizeOfActuallyModified +
                     decryptString(-2096071440 - 1709, 2096071440 + 27993, 81834210768626L.toInt()) + applyFailures +
                     decryptString(-2096071440 - 1710, -2096071440 - -681, 81834210768626L.toInt()) + applyFailures

    // The statistics are traced only when checks take at most 100 and apply at most 1000; for
    // example, 30 and 500 are traced, while 150 and 10 produce a warning.
    if (sinceModificationCheck <= 100L && sinceApply <= 1000L) {
      LOG.trace(statistics)
    }
    else {
      LOG.warn(decryptString(-2096071440 - 1683, -2096071440 - 18390, 81834210768626L.toInt()) + statistics)
    }
  }

  /**
   * A Configurable gets a heading with its display name and its own project; any other settings
   * type gets a generic heading.
   */
  private fun showOnApplyExceptionMessage(e: ConfigurationException, settings: UnnamedConfigurable) {
    val html = HtmlBuilder()
    var configurableProject: Project? = null
    if (settings is Configurable) {
      html.append(SplitBackendBundle.message(decryptString(-44563800 + -(-32058).toChar().code, -44563800 + -(-22771).toChar().code, 102924551667532L.toInt()), settings.displayName)).br()
      configurableProject = SettingsTreeView.prepareProject(null, settings)
    }
    else {
      val title = SplitBackendBundle.message(decryptString(-44563800 + -(-32056).toChar().code, -44563800 + -(-9347).toChar().code, 102924551667532L.toInt()))
      html.append(title).br()
    }
    html.append(e.messageHtml)
    // Falls back to the first project session's project; with no project sessions, the dialog gets
    // a null project.
    val debuggedSession = session.projectSessions.firstOrNull()
    Messages.showMessageDialog(configurableProject ?: debuggedSession?.project, html.wrapWith(HtmlChunk.html()).toString(), e.title, Messages.getErrorIcon())
  }
}

/**
 * Masked strings used by [BackendRemoteSettingsHost.createNewSession], unpacked on first use.
 */
private object NewSessionStrings {
  private const val PACKED_STRINGS = ""
  private val PACKED_STRINGS_MASK = intArrayOf(13, 120, 70, 26, 115, 33, 11)
  private val STRING_SHIFT_TABLE = intArrayOf(
    51, 196, 69, 168, 77, 175, 26, 236, 95, 31, 74, 57, 202, 227, 245, 192,
    34, 205, 253, 10, 213, 61, 132, 162, 232, 222, 160, 7, 39, 102, 118, 21,
    209, 148, 20, 12, 23, 71, 224, 64, 115, 134, 29, 178, 49, 42, 40, 45,
    75, 247, 94, 212, 169, 164, 161, 239, 90, 182, 127, 200, 187, 138, 255, 158,
    145, 11, 44, 181, 184, 113, 195, 58, 251, 137, 139, 114, 159, 219, 228, 185,
    254, 25, 68, 98, 111, 234, 208, 155, 153, 89, 154, 172, 13, 107, 238, 8,
    189, 88, 78, 53, 3, 231, 216, 207, 73, 19, 170, 152, 250, 165, 93, 9,
    142, 151, 41, 109, 15, 177, 97, 80, 103, 116, 24, 5, 81, 130, 126, 6,
    229, 36, 70, 206, 52, 237, 244, 243, 221, 60, 156, 83, 176, 122, 91, 157,
    112, 22, 1, 47, 188, 72, 86, 173, 76, 210, 179, 65, 79, 141, 197, 143,
    230, 54, 240, 55, 27, 211, 56, 133, 218, 121, 18, 96, 246, 0, 110, 249,
    37, 136, 124, 223, 105, 38, 225, 46, 123, 233, 32, 131, 167, 87, 183, 144,
    59, 129, 190, 204, 194, 4, 214, 193, 43, 163, 220, 101, 35, 100, 16, 62,
    33, 235, 120, 217, 92, 140, 241, 149, 17, 125, 2, 50, 180, 82, 30, 201,
    104, 108, 48, 198, 191, 147, 117, 252, 215, 166, 199, 150, 203, 242, 186, 146,
    106, 85, 226, 14, 66, 248, 99, 171, 174, 128, 119, 135, 84, 28, 63, 67,
  )
  /**
   * Two slots are filled from one pack starting at index 0.
   */
  private val encryptedStrings: Array<String?> = arrayOfNulls<String>(2).also {
    unpackStrings(PACKED_STRINGS, 29, 88, PACKED_STRINGS_MASK, it, 0)
  }
  private val decryptedStrings = arrayOfNulls<String>(2)

  /**
   * Same decoding as the host's tables, but with this object's own shift table and salt.
   */
  fun decrypt(slot: Int, seed: Int, key: Int): String =
    decodeString(encryptedStrings, decryptedStrings, STRING_SHIFT_TABLE, 0x2646, slot, seed, key)
}

/**
 * Splits [packed] into chunks, each following chunk prefixed by its length, unmasks every chunk
 * and stores it into [target] starting at [startIndex]. Returns the next free index.
 */
private fun unpackStrings(packed: String, firstLength: Int, xorKey: Int, mask: IntArray, target: Array<String?>, startIndex: Int): Int {
  // The first chunk length is passed in, and each later length is read from the character just
  // after the previous chunk. For example, with firstLength 3 and packed "abc", char 2, "de": it
  // takes 0..3, reads 2 at position 3, takes 4..6 and returns because 6 equals the length.
  var index = startIndex
  var position = 0
  var chunkLength = firstLength
  while (true) {
    val chars = packed.substring(position, position + chunkLength).toCharArray()
    for (i in chars.indices) {
      // The mask index restarts at zero for each chunk, because i counts positions within the
      // chunk.
      chars[i] = (chars[i].code xor (xorKey xor mask[i % 7])).toChar()
    }
    target[index++] = String(chars).intern()
    position += chunkLength
    if (position >= packed.length) return index
    chunkLength = packed[position].code
    position++
  }
}

/**
 * Decodes the masked string selected by [slot] and [key], caching the result in [decoded].
 */
private fun decodeString(
  encrypted: Array<String?>,
  decoded: Array<String?>,
  shiftTable: IntArray,
  salt: Int,
  slot: Int,
  seed: Int,
  key: Int,
): String {
  // Only the low 16 bits of slot xor key xor salt form the index, and the result must fall inside
  // both arrays.
  val index = (slot xor key xor salt) and 0xffff
  decoded[index]?.let { return it }
  // The first character selects the shift, so both starting keys depend on it as well as on seed
  // xor key.
  val chars = encrypted[index]!!.toCharArray()
  val shift = shiftTable[chars[0].code and 0xff]
  val mixedSeed = seed xor key
  // Each key is wrapped into 0..255; for example, mixedSeed 0x1234 with shift 0x40 gives evenKey
  // 0x34 - 0x40 = -12, so 244, and oddKey 0x12 - 0x40 = -46, so 210.
  var evenKey = (mixedSeed and 0xff) - shift
  if (evenKey < 0) evenKey += 256
  var oddKey = ((mixedSeed and 0xffff) ushr 8) - shift
  if (oddKey < 0) oddKey += 256
  for (i in chars.indices) {
    if (i % 2 == 0) {
      chars[i] = (chars[i].code xor evenKey).toChar()
      // Rotates the 8-bit key right by 3 and mixes in the decoded character, so each even-position
      // character depends on all earlier even ones; odd positions form a separate chain.
      evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
    }
    else {
      chars[i] = (chars[i].code xor oddKey).toChar()
      oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
    }
  }
  // Interned and cached, so later calls with the same index return the same instance without
  // decoding again.
  val result = String(chars).intern()
  decoded[index] = result
  return result
}
