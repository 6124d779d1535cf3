/*
 * Builds chooser popups over a table, list or tree, and copies most builder options into a
 * per-session settings object and a list content provider. Each recording override first stores
 * its argument there and then delegates to the base builder, so the base builder and a backend
 * popup both get the same option. createPopup runs the base creation through the session's UI
 * helper. When a backend lookup key is present, it either attaches the content provider to the
 * backend popup it gets back or builds a new backend popup from the gathered settings. Options
 * should be set before createPopup, because that call hands the recorded state over.
 */
package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.ui.GenericListComponentUpdater
import com.intellij.openapi.ui.popup.IPopupChooserBuilder
import com.intellij.openapi.ui.popup.JBPopup
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.ui.popup.PopupChooserBuilder
import com.intellij.openapi.util.Computable
import com.intellij.ui.ActiveComponent
import com.intellij.ui.JBSplitter
import com.intellij.ui.components.JBScrollPane
import com.intellij.util.Consumer
import com.intellij.util.Function
import com.intellij.util.Processor
import com.jetbrains.rdserver.ui.feelLuckUi.BackendFeelLuckyUiHelper
import com.jetbrains.rdserver.ui.popup.settings.BeListPopupContentProvider
import com.jetbrains.rdserver.ui.popup.settings.BePopupSettings
import java.awt.Component
import java.awt.Dimension
import java.awt.Font
import java.awt.event.ActionListener
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JPanel
import javax.swing.JScrollPane
import javax.swing.JTable
import javax.swing.JTree
import javax.swing.KeyStroke
import javax.swing.ListCellRenderer

/**
 * Chooser builder that sends each option down two paths: into the base PopupChooserBuilder, and
 * into settings or contentProvider for backend popups. Overrides that only call super record
 * nothing here.
 */
@Suppress("UsagesOfObsoleteApi")
class BackendBePopupChooserBuilder<T> : PopupChooserBuilder<T> {

    /**
     * Window-level options such as title, footer, toolbars, cancel and focus behaviour, sizing and
     * listeners. It is built once per builder for the constructor's session and is first adjusted
     * by the content provider.
     */
    private val settings: BePopupSettings
    /**
     * List-level options such as choice callbacks, filtering, selection, font and scrolling. The
     * same instance is handed to whichever backend popup createPopup returns.
     */
    private val contentProvider: BeListPopupContentProvider<T>

    /**
     * The three constructors differ only in the wrapped component type. Each creates the provider
     * first and then lets it modify the fresh settings, so any defaults it writes can still be
     * overridden by later setter calls.
     */
    constructor(session: ClientAppSession, table: JTable) : super(table) {
        contentProvider = BeListPopupContentProvider(table)
        settings = BePopupSettings(session).also(contentProvider::modifySettings)
    }

    constructor(session: ClientAppSession, jList: JList<T>) : super(jList) {
        contentProvider = BeListPopupContentProvider(jList)
        settings = BePopupSettings(session).also(contentProvider::modifySettings)
    }

    constructor(session: ClientAppSession, tree: JTree) : super(tree) {
        contentProvider = BeListPopupContentProvider(tree)
        settings = BePopupSettings(session).also(contentProvider::modifySettings)
    }

    /**
     * Returns this instead of the base result, so chained calls keep this subclass's overrides in
     * effect.
     */
    override fun setTitle(title: String): PopupChooserBuilder<T> {
        settings.title = title
        super.setTitle(title)
        return this
    }

    /**
     * The Consumer and Runnable forms go into separate provider fields. Setting one does not clear
     * the other.
     */
    override fun setItemChosenCallback(callback: Consumer<in T>): IPopupChooserBuilder<T> {
        contentProvider.itemChosenCallBack = callback
        return super.setItemChosenCallback(callback)
    }

    /**
     * Multi-selection callback. It receives the set of chosen items and is stored apart from the
     * single-item callbacks.
     */
    override fun setItemsChosenCallback(callback: Consumer<in MutableSet<out T>>): IPopupChooserBuilder<T> {
        contentProvider.itemsChosenCallBack = callback
        return super.setItemsChosenCallback(callback)
    }

    override fun setItemChosenCallback(runnable: Runnable): PopupChooserBuilder<T> {
        contentProvider.itemChosenRunnable = runnable
        return super.setItemChosenCallback(runnable)
    }

    override fun setSouthComponent(cmp: JComponent): PopupChooserBuilder<T> {
        settings.footer = cmp
        return super.setSouthComponent(cmp)
    }

    /**
     * The callback may be null and is stored as given, so a null value also replaces an earlier
     * pin callback in settings.
     */
    override fun setCouldPin(callback: Processor<in JBPopup?>?): PopupChooserBuilder<T> {
        settings.pinCallback = callback
        return super.setCouldPin(callback)
    }

    override fun setRequestFocus(requestFocus: Boolean): PopupChooserBuilder<T> {
        settings.requestFocus = requestFocus
        return super.setRequestFocus(requestFocus)
    }

    override fun setResizable(forceResizable: Boolean): PopupChooserBuilder<T> {
        settings.resizable = forceResizable
        return super.setResizable(forceResizable)
    }

    override fun setMovable(forceMovable: Boolean): PopupChooserBuilder<T> {
        settings.movable = forceMovable
        return super.setMovable(forceMovable)
    }

    /**
     * A null key is recorded as null and passed on unchanged.
     */
    override fun setDimensionServiceKey(key: String?): PopupChooserBuilder<T> {
        settings.dimensionServiceKey = key
        return super.setDimensionServiceKey(key)
    }

    /**
     * Stored separately from the key itself. Whether the key is also used for the popup's position
     * depends on both values being set.
     */
    override fun setUseDimensionServiceForXYLocation(use: Boolean): PopupChooserBuilder<T> {
        settings.useKeyForXYLocation = use
        return super.setUseDimensionServiceForXYLocation(use)
    }

    override fun setCommandButton(commandButton: ActiveComponent): PopupChooserBuilder<T> {
        settings.rightToolbarComponent = commandButton
        return super.setCommandButton(commandButton)
    }

    override fun setModalContext(modalContext: Boolean): PopupChooserBuilder<T> {
        settings.modal = modalContext
        return super.setModalContext(modalContext)
    }

    override fun setMinSize(dimension: Dimension?): PopupChooserBuilder<T> {
        settings.minimumSize = dimension
        return super.setMinSize(dimension)
    }

    /**
     * Only delegates. The key binding is not recorded in settings or the content provider, and the
     * same holds for every other pure pass-through override in this class.
     */
    override fun registerKeyboardAction(keyStroke: KeyStroke?, actionListener: ActionListener?): PopupChooserBuilder<T> {
        return super.registerKeyboardAction(keyStroke, actionListener)
    }

    override fun setCancelKeyEnabled(enabled: Boolean): PopupChooserBuilder<T> {
        settings.cancelKeyEnabled = enabled
        return super.setCancelKeyEnabled(enabled)
    }

    override fun setCancelCallback(callback: Computable<Boolean>?): PopupChooserBuilder<T> {
        settings.cancelCallback = callback
        return super.setCancelCallback(callback)
    }

    override fun setCancelOnClickOutside(cancelOnClickOutside: Boolean): PopupChooserBuilder<T> {
        settings.cancelOnClickOutside = cancelOnClickOutside
        return super.setCancelOnClickOutside(cancelOnClickOutside)
    }

    override fun setSettingButton(button: Component?): PopupChooserBuilder<T> {
        settings.leftToolbarComponent = button
        return super.setSettingButton(button)
    }

    /**
     * Each call appends to the settings' listener collection, so repeated calls collect several
     * listeners, and a null argument is appended as it is.
     */
    override fun addListener(listener: JBPopupListener?): PopupChooserBuilder<T> {
        settings.popupListeners.add(listener)
        return super.addListener(listener)
    }

    override fun setFilteringEnabled(namer: Function<Any, String>?): PopupChooserBuilder<T> {
        // The namer is kept only when a lookup key exists and the namer is non-null. Otherwise the
        // provider's namer is set to null. Wrapping the method reference adapts a Function<Any,
        // String> to the provider's item-typed namer.
        contentProvider.namerForFiltering = if (BackendBeAbstractPopup.lookupKey == null || namer == null) null else Function(namer::`fun`)
        return super.setFilteringEnabled(namer)
    }

    /**
     * Unlike setFilteringEnabled, this stores the namer without checking the lookup key. Whichever
     * of the two methods is called last decides the provider's namer.
     */
    override fun setNamerForFiltering(namer: Function<in T, String>?): PopupChooserBuilder<T> {
        contentProvider.namerForFiltering = namer
        return super.setNamerForFiltering(namer)
    }

    override fun setFilterAlwaysVisible(state: Boolean): PopupChooserBuilder<T> {
        contentProvider.filterAlwaysVisible = state
        return super.setFilterAlwaysVisible(state)
    }

    /**
     * Recorded for the provider before the base builder sees the flag.
     */
    override fun setAutoSelectIfEmpty(autoSelect: Boolean): PopupChooserBuilder<T> {
        contentProvider.autoSelectIfEmpty = autoSelect
        return super.setAutoSelectIfEmpty(autoSelect)
    }

    override fun setSelectionMode(selection: Int): IPopupChooserBuilder<T> {
        return super.setSelectionMode(selection)
    }

    /**
     * Only the scroll flag is recorded. The preselected value itself goes to the base builder
     * alone.
     */
    override fun setSelectedValue(preselection: T, shouldScroll: Boolean): IPopupChooserBuilder<T> {
        contentProvider.shouldScrollToPreselectedValue = shouldScroll
        return super.setSelectedValue(preselection, shouldScroll)
    }

    /**
     * A null consumer is stored as null, which replaces any earlier selection callback in the
     * provider.
     */
    override fun setItemSelectedCallback(c: Consumer<in T>?): IPopupChooserBuilder<T> {
        contentProvider.itemSelectedCallback = c
        return super.setItemSelectedCallback(c)
    }

    /**
     * The font is kept in the provider, and a null value is passed through as well.
     */
    override fun setFont(f: Font?): IPopupChooserBuilder<T> {
        contentProvider.font = f
        return super.setFont(f)
    }

    override fun setRenderer(renderer: ListCellRenderer<in T>?): IPopupChooserBuilder<T> {
        return super.setRenderer(renderer)
    }

    override fun createPopup(): JBPopup {
        // The helper is looked up for the session captured in settings, so all popups from this
        // builder go through the same per-session helper.
        val feelUi = BackendFeelLuckyUiHelper.getInstance(settings.session)
        // Read before the base popup is created, so the whole method decides with a single
        // snapshot of the key.
        val lookupKey = BackendBeAbstractPopup.lookupKey
        // Base creation runs inside allowComponentPopup, and the untyped result is cast back to
        // JBPopup.
        val popup = feelUi.allowComponentPopup { super.createPopup() } as JBPopup
        // A backend popup gets the content provider attached; any other popup is replaced by a new backend popup
        return lookupKey?.let {
            // Example: with a key present and a base popup that is not a backend popup, the base
            // popup is dropped and a new one is built from the settings and provider recorded so
            // far. With no key, the base popup is returned unchanged.
            when(popup) {
                is BackendBeAbstractPopup -> {
                    popup.popupContentProvider = contentProvider
                    popup
                }
                else -> BackendBeAbstractPopup(settings, contentProvider)
            }
        } ?: popup
    }

    override fun getBackgroundUpdater(): GenericListComponentUpdater<T?>? {
        return super.getBackgroundUpdater()
    }

    override fun withHintUpdateSupply(): IPopupChooserBuilder<T> {
        return super.withHintUpdateSupply()
    }

    override fun addAdditionalChooseKeystroke(keyStroke: KeyStroke?): PopupChooserBuilder<T> {
        return super.addAdditionalChooseKeystroke(keyStroke)
    }

    override fun setContentSplitter(splitter: JBSplitter): PopupChooserBuilder<T> {
        return super.setContentSplitter(splitter)
    }

    override fun setAdText(ad: String?): PopupChooserBuilder<T> {
        return super.setAdText(ad)
    }

    override fun setAccessibleName(title: String?): IPopupChooserBuilder<T> {
        return super.setAccessibleName(title)
    }

    override fun getVisibleRowCount(): Int {
        return super.getVisibleRowCount()
    }

    override fun setVisibleRowCount(visibleRowCount: Int): IPopupChooserBuilder<T> {
        return super.setVisibleRowCount(visibleRowCount)
    }

    override fun setCloseOnEnter(closeOnEnter: Boolean): PopupChooserBuilder<T> {
        // The Enter behaviour is recorded for the provider, which then knows whether choosing an
        // item should also close the popup.
        contentProvider.closeOnEnter = closeOnEnter
        return super.setCloseOnEnter(closeOnEnter)
    }

    override fun setFocusOwners(focusOwners: Array<Component>): PopupChooserBuilder<T> {
        return super.setFocusOwners(focusOwners)
    }

    override fun setAdText(ad: String?, alignment: Int): PopupChooserBuilder<T> {
        // Only this two-argument overload records the text. The one-argument setAdText only
        // delegates.
        settings.adText = ad
        return super.setAdText(ad, alignment)
    }

    override fun getItemsNamer(): Function<in T?, String?>? {
        return super.getItemsNamer()
    }

    /**
     * Returns a new JBScrollPane on every call instead of the base builder's pane, so callers must
     * not expect to get the same instance twice.
     */
    override fun getScrollPane(): JScrollPane {
        return JBScrollPane()
    }

    override fun getChooserComponent(): JComponent {
        return super.getChooserComponent()
    }

    override fun setEastComponent(cmp: JComponent): PopupChooserBuilder<T> {
        return super.setEastComponent(cmp)
    }

    override fun setAlpha(alpha: Float): PopupChooserBuilder<T> {
        return super.setAlpha(alpha)
    }

    override fun setMayBeParent(mayBeParent: Boolean): PopupChooserBuilder<T> {
        return super.setMayBeParent(mayBeParent)
    }

    override fun getPreferableFocusComponent(): JComponent {
        return super.getPreferableFocusComponent()
    }

    override fun addCenterComponentToContentPane(contentPane: JPanel?, component: JComponent?) {
        super.addCenterComponentToContentPane(contentPane, component)
    }

    override fun setAutoselectOnMouseMove(doAutoSelect: Boolean): PopupChooserBuilder<T> {
        // Recorded so the provider can follow the mouse-move selection setting.
        contentProvider.autoselectOnMove = doAutoSelect
        return super.setAutoselectOnMouseMove(doAutoSelect)
    }

    override fun isAutoselectOnMouseMove(): Boolean {
        return super.isAutoselectOnMouseMove()
    }

    override fun setCancelOnWindowDeactivation(cancelOnWindowDeactivation: Boolean): PopupChooserBuilder<T> {
        // Window deactivation and the opening of another window are recorded as separate cancel
        // conditions in settings.
        settings.cancelOnWindowDeactivation = cancelOnWindowDeactivation
        return super.setCancelOnWindowDeactivation(cancelOnWindowDeactivation)
    }

    override fun setCancelOnOtherWindowOpen(cancelOnWindow: Boolean): IPopupChooserBuilder<T?> {
        // Its return type is the nullable-item builder interface, but it still returns the base
        // result after recording the flag.
        settings.cancelOnOtherWindowOpen = cancelOnWindow
        return super.setCancelOnOtherWindowOpen(cancelOnWindow)
    }

    override fun setAutoPackHeightOnFiltering(autoPackHeightOnFiltering: Boolean): IPopupChooserBuilder<T?> {
        // Only delegates. The auto-pack setting stays with the base builder and is not recorded in
        // settings or the provider.
        return super.setAutoPackHeightOnFiltering(autoPackHeightOnFiltering)
    }

    override fun isAutoPackHeightOnFiltering(): Boolean {
        return super.isAutoPackHeightOnFiltering()
    }
}
