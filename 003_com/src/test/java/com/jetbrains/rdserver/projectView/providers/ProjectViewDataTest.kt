/*
 * Checks what the backend project-view data provider hands to actions for a client's selection. A
 * pane binding is synced with a root holding a file node and a module-group node, selections refer
 * to those nodes by the ids the binding sent, and the provider fills a recording sink from a
 * snapshot carrying a session and a selection. A guest gets the file, its PSI element and node but
 * no copy or delete provider; the host's local client gets a delete provider that removes the real
 * file.
 */
package com.jetbrains.rdserver.projectView.providers

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.SelectInContext
import com.intellij.ide.SelectInTarget
import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.ide.projectView.impl.ModuleGroup
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.DataKey
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.actionSystem.LangDataKeys
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.client.ClientIdProjectSession
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiFile
import com.jetbrains.rdserver.actions.BackendActionDataProvider
import com.jetbrains.rdserver.actions.BackendDataKeys
import com.jetbrains.rdserver.actions.timestamps.BackendProjectViewSelection
import com.jetbrains.rdserver.projectView.BackendProjectViewPaneBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.nio.file.Files

class ProjectViewDataTest {
  private val project = object : Project {}

  private class Node(project: Project, value: Any, override val name: String, private val children: List<Node> = emptyList()) :
    ProjectViewNode<Any>(project, value) {
    override fun getChildren(): Collection<AbstractTreeNode<*>> = children
  }

  /**
   * Records each value by key name; lazy runs its supplier at once, and lazyNull stores null, so a
   * null in data cannot tell a lazyNull from a key never set.
   */
  private class Sink : DataSink {
    val data = HashMap<String, Any?>()
    override fun <T : Any> set(key: DataKey<T>, data: T?) { this.data[key.name] = data }
    override fun <T : Any> lazy(key: DataKey<T>, data: () -> T?) { this.data[key.name] = data() }
    override fun <T : Any> lazyNull(key: DataKey<T>) { data[key.name] = null }
  }

  /**
   * A proxy PsiFile that answers only the calls the provider needs; equals and hashCode go by
   * identity so assertSame and hashing see one object, default methods run their own body, and
   * other calls return null.
   */
  private fun psiFile(file: VirtualFile): PsiFile = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PsiFile::class.java), InvocationHandler { proxy, method, args ->
    when (method.name) {
      "getVirtualFile" -> file
      "getProject" -> project
      "isDirectory" -> false
      "hashCode" -> System.identityHashCode(proxy)
      "equals" -> proxy === args[0]
      "toString" -> file.name
      else -> if (method.isDefault) InvocationHandler.invokeDefault(proxy, method, *(args ?: emptyArray())) else null
    }
  }) as PsiFile

  /**
   * Answers only the session and selection keys, so the provider sees no other data.
   */
  private fun snapshotOf(session: ClientIdProjectSession, selection: BackendProjectViewSelection) = object : DataSnapshot {
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> get(key: DataKey<T>): T? = when (key.name) {
      BackendDataKeys.PROJECT_SESSION.name -> session as T
      BackendDataKeys.PROJECT_VIEW_SELECTION.name -> selection as T
      else -> null
    }
  }

  @Test
  fun `a client's project-view selection gives actions its file and element, and only the host's own user may delete it`() {
    // A real temporary file, so deletion can be checked on disk at the end.
    val file = VirtualFile(Files.createTempFile("selected", ".txt"))
    val psi = psiFile(file)
    val fileNode = Node(project, psi, file.name)
    val group = ModuleGroup()
    val binding = BackendProjectViewPaneBinding(project, object : SelectInTarget {
      override fun selectIn(context: SelectInContext, requestFocus: Boolean) {}
    }, CoroutineScope(Dispatchers.Default))
    runBlocking { binding.startSyncingSuspending(Node(project, "root", "root", listOf(fileNode, Node(project, group, "group")))) }
    // The first child sent under the root is the file node.
    val selection = BackendProjectViewSelection(binding, listOf(binding.childrenSent[binding.rootId]!![0].id))
    val provider = BackendActionDataProvider.EP_NAME.extensionList.single { it is BackendProjectViewDataProvider }

    val guest = Sink().also { provider.dataSnapshot(it, snapshotOf(ClientIdProjectSession(ClientId("guest"), project), selection)) }
    assertSame(file, guest.data[CommonDataKeys.VIRTUAL_FILE.name])
    assertSame(psi, guest.data[LangDataKeys.PSI_ELEMENT.name])
    assertSame(fileNode, guest.data[PlatformCoreDataKeys.SELECTED_ITEM.name])
    assertNull(guest.data[PlatformDataKeys.COPY_PROVIDER.name])
    assertNull(guest.data[PlatformDataKeys.DELETE_ELEMENT_PROVIDER.name])
    // With the file node selected the module group array is empty, not null.
    assertEquals(0, (guest.data[ModuleGroup.ARRAY_DATA_KEY.name] as Array<*>).size)
    val groupSelection = BackendProjectViewSelection(binding, listOf(binding.childrenSent[binding.rootId]!![1].id))
    val groups = Sink().also { provider.dataSnapshot(it, snapshotOf(ClientIdProjectSession(ClientId("guest"), project), groupSelection)) }
    assertSame(group, (groups.data[ModuleGroup.ARRAY_DATA_KEY.name] as Array<*>).single())

    // ClientId.localId stands for the host's own user, the only session expected to get a delete
    // provider.
    val host = Sink().also { provider.dataSnapshot(it, snapshotOf(ClientIdProjectSession(ClientId.localId, project), selection)) }
    val delete = host.data[PlatformDataKeys.DELETE_ELEMENT_PROVIDER.name] as com.intellij.ide.DeleteProvider
    // The context answers only PSI_ELEMENT_ARRAY, from what the provider put in the host's sink,
    // so deletion works only if the provider supplied that array.
    delete.deleteElement(DataContext { if (it == LangDataKeys.PSI_ELEMENT_ARRAY.name) host.data[it] else null })
    assertFalse(file.exists())
  }
}
