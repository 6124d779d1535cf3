/*
 * Drives BackendProjectViewPaneBinding the way a client would. The first test uses an in-memory
 * tree and checks the children sent at start. Expanding by relative path and by file id must give
 * the same node id, an unknown path must give -1, and selection and navigation must reach the
 * listener and the node. The second test uses a tree over a temp dir and sends drag-and-drop moves
 * through BackendProjectViewPaneBindingClosure6x1. A drop onto a file or onto a folder that
 * already holds a same-named entry is refused, with both files untouched. A drop onto an empty
 * folder moves the file on disk, and the source folder's sent children become empty.
 */
package com.jetbrains.rdserver.projectView

import com.intellij.ide.SelectInContext
import com.intellij.ide.SelectInTarget
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.codeWithMe.model.RdProjectViewDndAccepted
import com.jetbrains.codeWithMe.model.RdProjectViewDndMove
import com.jetbrains.codeWithMe.model.RdProjectViewDndRejected
import com.jetbrains.codeWithMe.model.RdProjectViewNavigation
import com.jetbrains.rd.ide.model.RdFileId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Files
import java.nio.file.Path

class ProjectViewBindingTest {
  private val project = object : Project {}
  /**
   * Names of the nodes whose navigate was called, in call order.
   */
  private val navigated = mutableListOf<String>()

  /**
   * Fixed in-memory node; its virtual file is the given one, else one built from url, else null.
   */
  private inner class Node(override val name: String, private val children: List<Node> = emptyList(), url: String? = null, file: VirtualFile? = null) :
    AbstractTreeNode<String>(project, name) {
    override val virtualFile: VirtualFile? = file ?: url?.let { object : VirtualFile() { override fun getUrl() = it } }
    override fun getChildren(): Collection<AbstractTreeNode<*>> = children
    override fun navigate(requestFocus: Boolean) { navigated += name }
  }

  @Test
  fun `the client expands, selects and opens nodes of the host's project view`() {
    val file = Node("A.kt", url = "file:///p/src/A.kt")
    val root = Node("p", listOf(Node("src", listOf(file)), Node("README")))
    val scope = CoroutineScope(Dispatchers.Default)
    val binding = BackendProjectViewPaneBinding(project, object : SelectInTarget {
      override fun selectIn(context: SelectInContext, requestFocus: Boolean) {}
    }, scope)
    val selected = mutableListOf<String?>()
    // Records each selected node's name, or null when the selection is cleared.
    binding.addSelectionListener { _, node -> selected += node?.name }
    runBlocking {
      binding.startSyncingSuspending(root)
      // Only the root's direct children are sent at start, in the order they were given.
      assertEquals(listOf("src", "README"), binding.childrenSent[binding.rootId]!!.map { it.name })
      // The path is relative to the root, so "src/A.kt" walks p, then src, then A.kt.
      val id = binding.expandByPathSuspending("src/A.kt")
      assertEquals(id, binding.expandByIdSuspending(RdFileId("file:///p/src/A.kt")))
      // A path with no matching node gives -1 rather than throwing.
      assertEquals(-1, binding.expandByPathSuspending("src/B.kt"))
      binding.selectSuspending(id)
      binding.navigateSuspending(RdProjectViewNavigation(listOf(id), true))
    }
    assertEquals(listOf<String?>("A.kt"), selected)
    assertEquals(listOf("A.kt"), navigated)
    // Expanding down to A.kt marks at least two nodes expanded; the exact count is left open.
    assertTrue(binding.expanded.size >= 2)
    scope.cancel()
  }

  /** A node of a folder or file on disk, whose children are the folder's entries as they are now. */
  private inner class DiskNode(private val path: Path) : AbstractTreeNode<String>(project, path.fileName.toString()) {
    /**
     * The name comes from the last path segment, matching the value passed to the base class.
     */
    override val name: String = path.fileName.toString()
    override val virtualFile: VirtualFile = VirtualFile(path)
    override fun getChildren(): Collection<AbstractTreeNode<*>> =
      if (Files.isDirectory(path)) Files.list(path).use { it.sorted().map(::DiskNode).toList() } else emptyList()
  }

  @Test
  fun `a node the client drops on a folder node moves into that folder, and a drop on a file or onto a taken name is refused`(@TempDir dir: Path) {
    Files.createDirectories(dir.resolve("src"))
    Files.writeString(dir.resolve("src/A.kt"), "a")
    Files.createDirectories(dir.resolve("taken"))
    Files.writeString(dir.resolve("taken/A.kt"), "other")
    Files.createDirectories(dir.resolve("dst"))
    val binding = BackendProjectViewPaneBinding(project, object : SelectInTarget {
      override fun selectIn(context: SelectInContext, requestFocus: Boolean) {}
    }, CoroutineScope(Dispatchers.Default))
    runBlocking {
      binding.startSyncingSuspending(DiskNode(dir))
      // The destructuring depends on that sorted order: dst, src, taken.
      val (dstId, srcId, takenId) = binding.childrenSent[binding.rootId]!!.map { it.id }
      // src's children are only sent once it is expanded.
      binding.expandByIdSuspending(srcId)
      val fileId = binding.childrenSent[srcId]!!.single().id
      // Moving the dst folder onto the file A.kt is refused.
      assertTrue(BackendProjectViewPaneBindingClosure6x1(binding, RdProjectViewDndMove(listOf(dstId), fileId))(this) is RdProjectViewDndRejected)
      // Moving A.kt into taken is refused because taken already holds an A.kt; the reads below
      // show neither file changed.
      assertTrue(BackendProjectViewPaneBindingClosure6x1(binding, RdProjectViewDndMove(listOf(fileId), takenId))(this) is RdProjectViewDndRejected)
      assertEquals("a", Files.readString(dir.resolve("src/A.kt")))
      assertEquals("other", Files.readString(dir.resolve("taken/A.kt")))
      assertTrue(BackendProjectViewPaneBindingClosure6x1(binding, RdProjectViewDndMove(listOf(fileId), dstId))(this) is RdProjectViewDndAccepted)
      // After the accepted move, the children sent for src are empty.
      assertEquals(listOf<String>(), binding.childrenSent[srcId]!!.map { it.name })
    }
    assertEquals("a", Files.readString(dir.resolve("dst/A.kt")))
    assertFalse(Files.exists(dir.resolve("src/A.kt")))
  }
}
