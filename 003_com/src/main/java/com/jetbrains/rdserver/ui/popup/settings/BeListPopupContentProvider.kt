package com.jetbrains.rdserver.ui.popup.settings

import com.intellij.util.Consumer
import com.intellij.util.Function
import java.awt.Font
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JTable
import javax.swing.JTree

/** The list, table or tree a popup lets the client choose from, and what its builder asked to happen on a choice. */
class BeListPopupContentProvider<T> private constructor(private val component: JComponent) {
  /**
   * The private constructor takes any component; the public ones allow only a list, table or tree,
   * the kinds chooseItem handles.
   */
  constructor(table: JTable) : this(table as JComponent)
  constructor(list: JList<T>) : this(list as JComponent)
  constructor(tree: JTree) : this(tree as JComponent)

  var itemChosenCallBack: Consumer<in T>? = null
  var itemsChosenCallBack: Consumer<in MutableSet<out T>>? = null
  var itemChosenRunnable: Runnable? = null
  var itemSelectedCallback: Consumer<in T>? = null
  var namerForFiltering: Function<in T, String>? = null
  var filterAlwaysVisible: Boolean = false
  var autoSelectIfEmpty: Boolean = true
  var shouldScrollToPreselectedValue: Boolean = true
  var closeOnEnter: Boolean = true
  var autoselectOnMove: Boolean = true
  var font: Font? = null

  fun modifySettings(settings: BePopupSettings) {
    // The popup shows this very component as its content.
    settings.content = component
  }

  /** The client chose the item at [index]: it is selected and handed to the callbacks. */
  fun chooseItem(index: Int) {
    // The cast is unchecked: item is null for a tree with no selected path.
    @Suppress("UNCHECKED_CAST")
    val item = when (component) {
      is JList<*> -> { component.selectedIndex = index; component.model.getElementAt(index) }
      is JTable -> { component.setRowSelectionInterval(index, index); component.getValueAt(index, 0) }
      is JTree -> { component.setSelectionRow(index); component.selectionPath?.lastPathComponent }
      else -> null
    } as T
    // Each callback that is set runs: the single item, then the item as a one-item set, then the
    // runnable.
    itemChosenCallBack?.consume(item)
    itemsChosenCallBack?.consume(mutableSetOf(item))
    itemChosenRunnable?.run()
  }
}
