package com.jetbrains.rdserver.projectView

import com.intellij.ide.FileSelectInContext
import com.intellij.ide.SelectInTarget
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndResult
import com.jetbrains.codeWithMe.model.RdProjectViewDndAccepted
import com.jetbrains.codeWithMe.model.RdProjectViewDndMove
import com.jetbrains.codeWithMe.model.RdProjectViewDndRejected
import com.jetbrains.codeWithMe.model.RdProjectViewNavigation
import com.jetbrains.rd.ide.model.RdFileId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.io.IOException
import java.nio.file.Files
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** Mirrors a project-view tree to a client: nodes by id, the expanded ones, the selection; the client's requests act on the host's tree. */
class BackendProjectViewPaneBinding(private val project: Project, private val selectInTarget: SelectInTarget, private val scope: CoroutineScope) {
  /** A child of a node as the client gets it. */
  class ChildInfo(val id: Int, val name: String, val isLeaf: Boolean)

  /** Told when the selection of the client's view changes. */
  fun interface SelectionListener {
    fun onModelSelectionChanged(binding: BackendProjectViewPaneBinding, node: AbstractTreeNode<*>?)
  }

  /**
   * Ids start at 0 and are never reused, even after a node is gone.
   */
  private val nextId = AtomicInteger()
  private val nodes = ConcurrentHashMap<Int, AbstractTreeNode<*>>()
  /**
   * This is the reverse of nodes, and idOf keeps the two in step. Nodes that are equal by equals
   * and hashCode share one id.
   */
  private val ids = ConcurrentHashMap<AbstractTreeNode<*>, Int>()
  val expanded: MutableSet<Int> = ConcurrentHashMap.newKeySet()
  val childrenSent: MutableMap<Int, List<ChildInfo>> = ConcurrentHashMap()
  private val listeners = CopyOnWriteArrayList<SelectionListener>()
  /**
   * Stays -1 until startSyncingSuspending. Until then, root lookups find nothing and the expand
   * calls return -1.
   */
  @Volatile var rootId: Int = -1
    private set

  fun addSelectionListener(listener: SelectionListener) { listeners.add(listener) }

  /**
   * Calls the listeners registered at dispatch time. A listener added during a dispatch is first
   * called on the next one.
   */
  fun publisher(): SelectionListener = SelectionListener { binding, node -> listeners.forEach { it.onModelSelectionChanged(binding, node) } }

  fun nodeById(id: Int): AbstractTreeNode<*>? = nodes[id]

  /**
   * computeIfAbsent gives each node exactly one id, and nodes[id] is filled before the id is
   * returned.
   */
  private fun idOf(node: AbstractTreeNode<*>): Int = ids.computeIfAbsent(node) { n -> nextId.getAndIncrement().also { nodes[it] = n } }

  /**
   * The leaf flag asks each child for its own children, and every listed child gets an id.
   */
  private fun childInfos(node: AbstractTreeNode<*>): List<ChildInfo> = node.getChildren().map { ChildInfo(idOf(it), it.name, it.getChildren().isEmpty()) }

  /** The tree's structure changed from [root]: it is sent again from there. */
  fun treeStructureChanged(root: AbstractTreeNode<*>) {
    // Runs later in the scope; this returns before anything is sent again.
    scope.launch { BackendProjectViewPaneBindingTreeStructureChangedClosure(this@BackendProjectViewPaneBinding, root)() }
  }

  suspend fun startSyncingSuspending(root: Any) {
    val node = root as AbstractTreeNode<*>
    rootId = idOf(node)
    childrenSent[rootId] = childInfos(node)
  }

  /**
   * The leaf flag is not used. All three calls replace the node's sent children as a whole.
   */
  fun treeNodesChangedBackground(node: Any?, isLeaf: Boolean, children: List<ChildInfo>) = update(node, children)
  fun treeNodesInsertedBackground(node: Any?, isLeaf: Boolean, children: List<ChildInfo>) = update(node, children)
  fun treeNodesRemovedBackground(node: Any?, isLeaf: Boolean, children: List<ChildInfo>) = update(node, children)

  private fun update(node: Any?, children: List<ChildInfo>) {
    // Anything that is not a tree node is ignored. A node not seen before gets a new id here.
    val id = (node as? AbstractTreeNode<*>)?.let(::idOf) ?: return
    childrenSent[id] = children
  }

  suspend fun expandByIdSuspending(id: Int) {
    // Unknown ids are ignored. Expanding again re-reads the children and replaces what was sent.
    val node = nodes[id] ?: return
    expanded.add(id)
    childrenSent[id] = childInfos(node)
  }

  /** Expands the nodes named by the path's parts from the root; gives the last one's id, or -1. */
  suspend fun expandByPathSuspending(path: String): Int {
    var node = nodes[rootId] ?: return -1
    // Empty parts are skipped, so "//src/" is the same as "src". For "src/main", the root, src and
    // main are expanded and main's id is returned.
    for (part in path.split('/').filter { it.isNotEmpty() }) {
      expandByIdSuspending(idOf(node))
      // If two children share a name, the first in child order is used.
      node = node.getChildren().firstOrNull { it.name == part } ?: return -1
    }
    // An empty path expands the root and returns its id.
    return idOf(node).also { expandByIdSuspending(it) }
  }

  /** Expands the nodes down to the file's node; gives its id, or -1 when the tree does not show it. */
  suspend fun expandByIdSuspending(fileId: RdFileId): Int {
    fun find(node: AbstractTreeNode<*>): List<AbstractTreeNode<*>>? {
      if (node.virtualFile?.url == fileId.url) return listOf(node)
      // Depth-first in child order, so the first match wins and the whole tree may be walked.
      for (child in node.getChildren()) find(child)?.let { return listOf(node) + it }
      return null
    }
    val chain = find(nodes[rootId] ?: return -1) ?: return -1
    // Every node on the chain is expanded, the file's own node included: root, src, then A.kt.
    chain.forEach { expandByIdSuspending(idOf(it)) }
    return idOf(chain.last())
  }

  suspend fun navigateSuspending(request: RdProjectViewNavigation) = coroutineScope {
    // Ids with no node are dropped without notice.
    BackendProjectViewPaneBindingNavigateSuspendingClosure3(request.ids.mapNotNull { nodes[it] }, request)(this)
  }

  /** The client's drop: a move puts the dragged nodes' files into the target node's folder; the children of that folder and of those the
   *  files left are sent again. Other drops, and a move that fails (a name taken there, a folder into itself), are refused. */
  suspend fun dragAndDropSuspending(action: AbstractRdProjectViewDndAction): AbstractRdProjectViewDndResult {
    // Every check comes before any file moves. Returning from inside the map below leaves the
    // whole method.
    val target = nodes[action.targetId] ?: return RdProjectViewDndRejected("no node " + action.targetId)
    val folder = target.virtualFile?.toNioPath()?.takeIf { action is RdProjectViewDndMove && Files.isDirectory(it) }
                 ?: return RdProjectViewDndRejected("only a move into a folder is supported")
    val files = action.sourceIds.map { nodes[it]?.virtualFile?.toNioPath() ?: return RdProjectViewDndRejected("no file at node " + it) }
    // The old parents are taken before moving, because the moved paths no longer exist afterwards.
    val left = files.map { it.parent }.toSet()
    val result = try {
      // Files move one at a time. A failure stops the rest, the earlier moves stay, and the
      // refresh below still runs.
      files.forEach { Files.move(it, folder.resolve(it.fileName)) }
      RdProjectViewDndAccepted()
    }
    catch (e: IOException) {
      RdProjectViewDndRejected(e.toString())
    }
    (nodes.values.filter { it.virtualFile?.toNioPath() in left } + target).forEach { childrenSent[idOf(it)] = childInfos(it) }
    return result
  }

  suspend fun selectSuspending(id: Int?) = coroutineScope {
    // A null id and an unknown id both pass null.
    BackendProjectViewPaneBindingSelectSuspendingClosure6(this@BackendProjectViewPaneBinding, id?.let { nodes[it] })(this)
  }

  /** Selects the file (by id, else by path) through the view's select-in target. */
  fun selectFromFrontend(fileId: RdFileId?, path: String?, requestFocus: Boolean) {
    val url = fileId?.url ?: path?.let { "file://" + it } ?: return
    // Only getUrl is overridden; the file carries nothing but the URL.
    val file = object : VirtualFile() { override fun getUrl(): String = url }
    scope.launch { BackendProjectViewPaneBindingSelectFromFrontendClosure2(selectInTarget, FileSelectInContext(project, file), requestFocus)(this) }
  }
}
