/*
 * Shows a thin-client project view whose tree content comes from a pane binding:
 * ThinClientTreeModel supplies the nodes, an AsyncTreeModel wraps it, and the JTree displays the
 * wrapper. createComponent builds the tree once, installs its mouse, keyboard, popup, speed-search
 * and optional drag-and-drop handling, then publishes the tree through treeProperty, which dispose
 * clears. Selection turns a node id into a tree path with a visitor, and falls back to the
 * select-in target when a file is given. Refreshes run through the model's runOrInvokeLater, walk
 * the async model, and pass the paths they find back to ThinClientTreeModel.refresh.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.icons.AllIcons
import com.intellij.ide.actions.OpenInRightSplitActionProvider
import com.intellij.ide.dnd.DnDManager
import com.intellij.ide.projectView.impl.AbstractProjectViewPane
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.CommonShortcuts
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.openapi.util.ActionCallback
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.ui.DoubleClickListener
import com.intellij.ui.PopupHandler
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.TreeUIHelper
import com.intellij.ui.tree.AsyncTreeModel
import com.intellij.ui.tree.RestoreSelectionListener
import com.intellij.ui.tree.TreeVisitor
import com.intellij.util.application
import com.intellij.util.ui.tree.TreeUtil
import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDSource
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDTarget
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.Icon
import javax.swing.JComponent
import javax.swing.JTree
import javax.swing.SwingUtilities
import javax.swing.ToolTipManager
import javax.swing.tree.TreePath

/**
 * Implements ProjectViewPaneWithAsyncSelect, so selectCB hands back a callback that is completed
 * only after the asynchronous path search ends.
 */
class ThinClientProjectViewPane(val binding: ThinClientProjectViewPaneBinding) : AbstractProjectViewPane(binding.project), AbstractProjectViewPane.ProjectViewPaneWithAsyncSelect {
  private val myTreeModel = ThinClientTreeModel(binding)
  /**
   * The pane is passed as the parent Disposable, so the async wrapper's lifetime is bound to the
   * pane's.
   */
  private val myAsyncTreeModel = AsyncTreeModel(myTreeModel, true, this)
  /**
   * Created on the first createComponent call and reused on every later one.
   */
  private var myPanel: JComponent? = null

  /**
   * Exposes the model under the async wrapper; the tree itself displays myAsyncTreeModel.
   */
  val model: ThinClientTreeModel = myTreeModel

  /**
   * One instance serves both createSelectInTarget and the file fallback in selectCB.
   */
  val selectInTarget = ThinClientProjectViewSelectInTarget(this)

  override fun getId(): String = binding.model.id

  override fun getWeight() = binding.model.weight

  /**
   * Every ordering, grouping and filtering option of the base pane reports false here, so none of
   * those view settings apply to this pane.
   */
  override fun supportsManualOrder(): Boolean = false

  override fun supportsAbbreviatePackageNames(): Boolean = false

  override fun supportsCompactDirectories(): Boolean = false

  override fun supportsFlattenModules(): Boolean = false

  override fun supportsHideEmptyMiddlePackages(): Boolean = false

  override fun supportsShowExcludedFiles(): Boolean = false

  override fun supportsShowLibraryContents(): Boolean = false

  override fun supportsShowModules(): Boolean = false

  override fun supportsFoldersAlwaysOnTop(): Boolean = false

  override fun supportsSortByType(): Boolean = false

  override fun supportsSortByTime(): Boolean = false

  override fun getTitle(): String {
    return binding.model.name
  }

  /**
   * Falls back to the default project tool window icon when the binding model carries no icon.
   */
  override fun getIcon(): Icon {
    return binding.model.icon?.fromModel() ?: AllIcons.Toolwindows.ToolWindowProject
  }

  override fun createComponent(): JComponent {
    // The tree and its listeners are built only while myTree is null, so repeated calls add no
    // duplicate handlers.
    if (myTree == null) {
      myTree = ThinClientProjectViewTree(myProject, myAsyncTreeModel)
      // The tree name is the pane id followed by a suffix taken from the companion string table.
      myTree.name = getId() + decryptString(-1705001949, -1704985296, 120428293009698L.toInt())
      myTree.isRootVisible = false
      myTree.showsRootHandles = true

      TreeUtil.installActions(myTree)
      ToolTipManager.sharedInstance().registerComponent(myTree)
      val projectTree = myTree
      // Returning true consumes the double click, so a double click on a leaf does not toggle it;
      // on a folder it returns false and expansion proceeds normally.
      object : DoubleClickListener() {
        override fun onDoubleClick(event: MouseEvent): Boolean {
          // a double click on a leaf is consumed so it does not toggle expansion
          val path = projectTree.getPathForLocation(event.x, event.y) ?: return false
          return projectTree.model.isLeaf(path.lastPathComponent)
        }
      }.installOn(myTree)
      // These calls come after myTree is assigned because initTreeHandlers and enableDnD register
      // against that tree.
      initTreeHandlers()
      enableDnD()
      TreeUIHelper.getInstance().installTreeSpeedSearch(myTree)
      // Published only after setup, so subscribers receive a fully configured tree.
      treeProperty.set(myTree)

      myTree.addMouseListener(object : MouseAdapter() {
        override fun mousePressed(e: MouseEvent) {
          // a right click selects the row under the cursor before the popup is shown
          if (!SwingUtilities.isRightMouseButton(e)) return
          val clickedTree = e.component as? JTree ?: return
          val path = clickedTree.getClosestPathForLocation(e.x, e.y) ?: return
          if (!clickedTree.isPathSelected(path)) clickedTree.selectionPath = path
        }
      })

      myTree.addTreeSelectionListener(RestoreSelectionListener())

      // The context menu shows the action group supplied by the binding model.
      PopupHandler.installPopupMenu(tree, binding.model.popupActionGroup, decryptString(-1705001948, -1705014338, 120428293009698L.toInt()))
    }
    if (myPanel == null) {
      myPanel = ScrollPaneFactory.createScrollPane(myTree)
    } else SwingUtilities.updateComponentTreeUI(myPanel)
    return myPanel!!
  }

  /**
   * Reactive holder of the tree; it is null before createComponent and again after dispose.
   */
  val treeProperty = Property<JTree?>(null)

  override fun dispose() {
    // Cleared before super.dispose so that subscribers let go of the tree before the base pane
    // tears it down.
    treeProperty.set(null)
    super.dispose()
  }

  private fun initTreeHandlers() {
    // Escape action: it is enabled only while the cut marker holds entries, and it clears them and
    // invalidates the model so that nodes marked for cut are drawn again without the mark.
    object: DumbAwareAction() {
      override fun getActionUpdateThread(): ActionUpdateThread {
        return ActionUpdateThread.EDT
      }

      override fun actionPerformed(e: AnActionEvent) {
        ThinClientCopyPasteProvider.cutMarker.clear()
        updateFromRoot()
      }

      override fun update(e: AnActionEvent) {
        e.presentation.isEnabled = ThinClientCopyPasteProvider.cutMarker.any()
      }
    }.registerCustomShortcutSet(CommonShortcuts.ESCAPE, tree)

    // Enter action: it is enabled only when the event yields at least one navigatable id, and
    // passes those ids to binding.navigate.
    object : DumbAwareAction() {
      override fun getActionUpdateThread(): ActionUpdateThread {
        return ActionUpdateThread.EDT
      }

      override fun actionPerformed(e: AnActionEvent) {
        binding.navigate(e.navigatableIDs, true)
      }

      override fun update(e: AnActionEvent) {
        val empty = e.navigatableIDs.isEmpty()
        e.presentation.isEnabled = !empty
      }
    }.registerCustomShortcutSet(CommonShortcuts.ENTER, tree)
  }

  /**
   * Adds the shared copy, cut, paste and delete provider and the current selection to the data
   * context.
   */
  override fun uiDataSnapshot(sink: DataSink) {
    super.uiDataSnapshot(sink)
    sink[PlatformDataKeys.DELETE_ELEMENT_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.COPY_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.CUT_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.PASTE_PROVIDER] = ThinClientCopyPasteProvider

    // Copied into locals because each property access walks the selection again.
    val selectedNodes = selectedNodes
    val selectedVirtualFiles = selectedVirtualFiles

    // SELECTED_ITEM is set only for exactly one selected node; with zero or several selected nodes
    // it is null.
    sink[PlatformCoreDataKeys.SELECTED_ITEM] = selectedNodes.singleOrNull()
    sink[PlatformCoreDataKeys.SELECTED_ITEMS] = selectedNodes
    sink[CommonDataKeys.VIRTUAL_FILE] = selectedVirtualFiles.singleOrNull()
    // ifEmpty maps an empty selection to null, so no empty array is published.
    sink[CommonDataKeys.VIRTUAL_FILE_ARRAY] = selectedVirtualFiles.ifEmpty { null }
    // Always reports that it can open in the right split, and navigates with an extra true
    // argument.
    sink[OpenInRightSplitActionProvider.DATA_KEY] = object : OpenInRightSplitActionProvider {
      override fun canOpenInRightSplit(e: AnActionEvent): Boolean {
        return true
      }

      override fun openInRightSplit(e: AnActionEvent): Boolean {
        binding.navigate(e.navigatableIDs, true, true)
        return true
      }

    }
  }

  override fun enableDnD() {
    // Drag and drop is skipped in a headless environment, when the binding model disables it, or
    // when the registry flag is off.
    if (application.isHeadlessEnvironment) {
      return
    }

    if (!binding.model.dndEnabled) return;

    if (Registry.`is`(decryptString(242342308, -242332483, 34522704794792L.toInt()))) {
      myTree.setDragEnabled(true)
      val target = ThinClientDnDTarget(this)
      val source = ThinClientDnDSource(this)
      val manager = DnDManager.getInstance()
      manager.registerSource(source, myTree)
      manager.registerTarget(target, myTree)
    }
  }

  override fun createSelectInTarget(): ThinClientProjectViewSelectInTarget {
    return selectInTarget
  }

  /**
   * restoreExpandedPaths is ignored; both overloads do the same work.
   */
  override fun updateFromRoot(restoreExpandedPaths: Boolean): ActionCallback {
    return updateFromRoot()
  }

  fun updateFromRoot(): ActionCallback {
    // REJECTED before createComponent has built the tree; otherwise DONE as soon as invalidate
    // returns.
    if (myTree == null) return ActionCallback.REJECTED
    myTreeModel.invalidate()
    return ActionCallback.DONE
  }

  fun updatePresentationsFromRoot() {
    if (myTree == null) return
    // Collects every path the async model already holds (allowLoading false, so no children are
    // loaded for this), then refreshes only their presentation, since structure is false.
    myTreeModel.runOrInvokeLater {
      val list = mutableListOf<TreePath>()
      val promise = myAsyncTreeModel.accept({
                                              list.add(it)
                                              TreeVisitor.Action.CONTINUE
                                            }, false)
      promise.onSuccess {
        myTreeModel.refresh(list, false)
      }
    }
  }

  /**
   * Refreshes only the single path the visitor lands on; a null result refreshes nothing.
   */
  fun refresh(visitor: TreeVisitor, allowLoading: Boolean, structure: Boolean) {
    myTreeModel.runOrInvokeLater {
      myAsyncTreeModel.accept(visitor, allowLoading).onSuccess {
        it?.let { myTreeModel.refresh(listOf(it), structure) }
      }
    }
  }

  override fun select(element: Any?, file: VirtualFile?, requestFocus: Boolean) {
    selectCB(element, file, requestFocus)
  }

  override fun selectCB(element: Any?, file: VirtualFile?, requestFocus: Boolean): ActionCallback {
    val callback = ActionCallback()
    ((element as? ThinClientProjectViewNode)?.id?.let { select(it, requestFocus) } ?: Promises.cancelledPromise<TreePath>())
      .onSuccess { callback.setDone() }
      .onError {
        // The file fallback runs only after the id search fails; with no file, the callback is
        // rejected.
        if (file != null) {
          selectInTarget.selectIn(myProject, file, requestFocus).onSuccess {
            callback.setDone()
          }.onError {
            callback.setRejected()
          }
        }
        else {
          callback.setRejected()
        }
      }
    return callback
  }

  fun select(id: Int, requestFocus: Boolean): Promise<TreePath> {
    // The visitor matches the node with this id using the binding model.
    val visitor = ThinClientTreeVisitor(binding.model, id)
    LOG.debug {
      "${decryptString(-1450941803, 1450951833, 14106123562885L.toInt())}$id${decryptString(-1450941804, 1450952885, 14106123562885L.toInt())}$requestFocus"
    }

    return select(visitor, requestFocus)
  }

  fun select(visitor: TreeVisitor, requestFocus: Boolean): Promise<TreePath> {
    // Expands the tree until the visitor finds its path, then selects it and, if asked, focuses
    // the tree; a null path leaves the selection unchanged.
    return TreeUtil.promiseMakeVisible(tree, visitor).onSuccess { treePath ->
      if (treePath != null) {
        TreeUtil.selectPath(tree, treePath)
        if (requestFocus) tree.requestFocus()
      }
    }
  }

  private val selectedNodes: Array<AbstractTreeNode<*>>
    get() = super.getSelectedNodes(AbstractTreeNode::class.java).toTypedArray()

  private val selectedVirtualFiles: Array<VirtualFile>
    get() = selectedNodes.mapNotNull { (it as? ThinClientProjectViewNode)?.virtualFile }.toTypedArray()

  companion object {
    // Applied cyclically by character index modulo 7 in unpackSegments.
    private val SEGMENT_KEYS = intArrayOf(81, 85, 35, 39, 69, 126, 5)

    // 256 entries, indexed by the low byte of a string's first char in decryptString.
    private val CHAR_KEYS = intArrayOf(
      161, 233, 100, 12, 243, 253, 180, 23, 227, 97,
      68, 183, 72, 11, 117, 122, 251, 6, 188, 98,
      205, 201, 75, 235, 40, 204, 120, 42, 240, 46,
      66, 224, 128, 16, 168, 157, 142, 51, 129, 155,
      136, 194, 112, 220, 170, 236, 199, 232, 114, 59,
      35, 208, 210, 246, 189, 203, 212, 80, 24, 95,
      172, 248, 84, 198, 153, 143, 178, 28, 13, 165,
      65, 38, 190, 177, 197, 73, 164, 247, 222, 81,
      216, 43, 171, 152, 245, 17, 48, 126, 140, 131,
      4, 242, 231, 187, 8, 162, 200, 193, 182, 30,
      64, 123, 127, 115, 14, 181, 76, 206, 18, 34,
      241, 218, 37, 149, 119, 215, 31, 133, 87, 71,
      255, 5, 179, 57, 82, 27, 103, 96, 239, 146,
      137, 91, 94, 156, 118, 154, 63, 33, 151, 109,
      141, 32, 226, 101, 191, 175, 124, 217, 29, 78,
      54, 214, 195, 60, 47, 230, 207, 234, 211, 3,
      184, 108, 185, 93, 145, 244, 219, 221, 166, 148,
      176, 107, 90, 67, 25, 2, 254, 19, 223, 15,
      160, 121, 49, 26, 144, 138, 213, 56, 130, 88,
      89, 147, 58, 237, 163, 62, 192, 250, 50, 228,
      36, 125, 167, 10, 102, 1, 44, 41, 150, 186,
      52, 22, 113, 139, 159, 134, 53, 174, 70, 106,
      209, 92, 45, 85, 104, 99, 135, 238, 79, 169,
      9, 55, 158, 7, 69, 74, 86, 110, 229, 39,
      225, 77, 105, 20, 83, 0, 202, 132, 252, 111,
      249, 116, 173, 61, 196, 21
    )

    // encryptedStrings is filled once in init; decryptedStrings is a cache of the same size,
    // filled lazily slot by slot.
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    init {
      val strings = arrayOfNulls<String>(25)
      // two packed blobs; every segment after the first is preceded by its length as a char
      val count = unpackSegments("", 7, 26, strings, 0)
      unpackSegments("", 4, 102, strings, count)
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(25)
    }

    // Reads segments in sequence and returns the next free index in into. Trace with firstLength
    // 7: position goes from -1 to 0, chars 0..6 are read, position moves to 7, and if data is
    // longer, the char at 7 gives the next length, which is then read starting at 8. Each char is
    // XORed with blobKey xor SEGMENT_KEYS[index % 7].
    private fun unpackSegments(data: String, firstLength: Int, blobKey: Int, into: Array<String?>, start: Int): Int {
      var count = start
      var position = -1
      var length = firstLength
      while (true) {
        position++
        val chars = data.substring(position, position + length).toCharArray()
        var index = 0
        do {
          chars[index] = (chars[index].code xor (blobKey xor SEGMENT_KEYS[index % 7])).toChar()
          index++
        } while (index < chars.size)
        into[count++] = String(chars).intern()
        position += length
        if (position >= data.length) return count
        length = data[position].code
      }
    }

    // decodes the packed string at the slot derived from the first and last argument, caching the result
    private fun decryptString(index: Int, key: Int, seed: Int): String {
      // The low 16 bits of the mixed value pick the slot, which must land inside the 25 entries of
      // the tables.
      val slot = (index xor seed xor 0xffff8d02.toInt()) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The shift comes from CHAR_KEYS by the low byte of the stored string's first char and is
        // subtracted from both starting keys.
        val shift = CHAR_KEYS[chars[0].code and 0xff]
        val mixed = key xor seed
        // The even key starts from the low byte of key xor seed minus the shift, wrapped into
        // 0..255; for example, a low byte of 10 with a shift of 30 gives -20, then 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        // The odd key does the same with bits 8 to 15 of key xor seed.
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions keep separate running keys. After each XOR, the key rotates right
        // by 3 within 8 bits and is XORed with the decoded char; for example, key 1 rotates to 32.
        // Each char therefore depends on every earlier char of the same parity.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Cached and interned, so later calls for the same slot return the stored string without
        // decoding again.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }
}
