/*
 * Publishes project-view selection data for backend actions. It reads the client session and
 * selection from the snapshot, turns the selection into project-view nodes, and fills the sink
 * with the IDE view, clipboard and delete providers, selected items, navigatables, files, PSI
 * elements, paste target and module data. Most keys are computed lazily from the same node list.
 * `psiItems()` re-derives file-system items on every call. Clipboard and delete providers are set
 * only when the session has file write access.
 */
package com.jetbrains.rdserver.projectView.providers

import com.intellij.ide.DeleteProvider
import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.ide.projectView.impl.ModuleGroup
import com.intellij.ide.projectView.impl.ProjectRootsUtil
import com.intellij.ide.projectView.impl.moduleContext
import com.intellij.ide.projectView.impl.moduleContexts
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.actionSystem.LangDataKeys
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.module.ModuleManager
import com.intellij.openapi.module.ModuleUtilCore
import com.intellij.openapi.module.UnloadedModuleDescription
import com.intellij.openapi.project.Project
import com.intellij.openapi.roots.ui.configuration.actions.ModuleDeleteProvider
import com.intellij.pom.Navigatable
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiFileSystemItem
import com.intellij.psi.util.PsiUtilCore
import com.jetbrains.rdserver.actions.BackendActionDataProvider
import com.jetbrains.rdserver.actions.BackendDataKeys
import com.jetbrains.rdserver.actions.timestamps.BackendProjectViewSelection
import com.jetbrains.rdserver.permissions.ClientPermissionManager
import com.jetbrains.rdserver.projectView.BackendIdeView
import javax.swing.JPanel

@Suppress("UnstableApiUsage")
class BackendProjectViewDataProvider : BackendActionDataProvider {
    override fun dataSnapshot(sink: DataSink, snapshot: DataSnapshot) {
        // Without a session or a selection, nothing is written to the sink.
        val session = snapshot.get(BackendDataKeys.PROJECT_SESSION) ?: return

        val selection: BackendProjectViewSelection = snapshot.get(BackendDataKeys.PROJECT_VIEW_SELECTION) ?: return

        // Nodes that are not project-view nodes are dropped, and an empty result becomes null, so
        // later keys yield null rather than empty arrays.
        val nodes: List<ProjectViewNode<*>>? = selection
            .getNodes(session)
            .filterIsInstance<ProjectViewNode<*>>()
            .takeIf { it.isNotEmpty() }

        // This is recomputed on each call. Nodes that resolve to no file or directory are skipped,
        // and a selection where nothing resolves yields null.
        fun psiItems(): List<PsiFileSystemItem>? =
            nodes?.mapNotNull { node ->
                findPsiFileSystemItem(node)
            }?.takeIf { it.isNotEmpty() }

        val project = session.project
        // A new empty panel serves as the owner component handed to the delegator that supplies
        // the copy, cut and paste providers.
        val ownerComponent = JPanel()

        val dataSnapshotDelegator = BackendProjectViewDataProviderDataSnapshotDelegatorClosure(
            nodes,
            this,
            project,
            ownerComponent,
        )

        // The view gets a lambda, so items are resolved only when it asks for them.
        sink[LangDataKeys.IDE_VIEW] = BackendIdeView {
            psiItems()
        }

        // Each getter runs only under write access; otherwise the key is set to null.
        sink[PlatformDataKeys.COPY_PROVIDER] = withCheckingPermissions(session) { dataSnapshotDelegator.copyProvider }
        sink[PlatformDataKeys.CUT_PROVIDER] = withCheckingPermissions(session) { dataSnapshotDelegator.cutProvider }
        sink[PlatformDataKeys.PASTE_PROVIDER] = withCheckingPermissions(session) { dataSnapshotDelegator.pasteProvider }

        // For example, a selected directory that is the content root of an unloaded module makes
        // `unloadedModules` non-empty, so module deletion is chosen over element deletion.
        sink[PlatformDataKeys.DELETE_ELEMENT_PROVIDER] = withCheckingPermissions<DeleteProvider>(session) {
            val psiItems = psiItems() ?: emptyList()
            val moduleContexts = moduleContexts(project, psiItems.toTypedArray())
            val unloadedModules = getUnloadedModules(session.project, psiItems)
            // selections that touch modules are deleted as modules
            when {
                moduleContexts.isEmpty() && unloadedModules.isEmpty() -> {
                    BackendProjectViewDeleteElementProvider
                }
                else -> {
                    ModuleDeleteProvider.getInstance()
                }
            }
        }

        // This is null when no node or more than one node is selected.
        sink[PlatformCoreDataKeys.SELECTED_ITEM] = nodes?.singleOrNull()
        sink[PlatformCoreDataKeys.SELECTED_ITEMS] = nodes?.toTypedArray()

        sink.lazy(CommonDataKeys.NAVIGATABLE_ARRAY) {
            // The unchecked cast treats every selected node as a `Navigatable`.
            @Suppress("UNCHECKED_CAST")
            (nodes?.toTypedArray() as Array<Navigatable>?)
        }

        sink.lazy(PlatformDataKeys.VIRTUAL_FILE_ARRAY) {
            psiItems()
                ?.map { it.virtualFile }
                ?.toTypedArray()
        }

        sink.lazy(CommonDataKeys.VIRTUAL_FILE) {
            psiItems()
                ?.firstOrNull()
                ?.virtualFile
        }

        sink.lazy(LangDataKeys.PSI_ELEMENT_ARRAY) {
            nodes
                ?.mapNotNull { it.value as? PsiElement }
                ?.toTypedArray()
        }

        sink.lazy(LangDataKeys.PSI_ELEMENT) {
            // Nodes whose value is not a PSI element are skipped.
            nodes?.firstNotNullOfOrNull { it.value as? PsiElement }
        }

        // A selected directory wins. Otherwise the directory of the first selected file that has
        // one is used; for example, selecting `a.kt` and `src` returns `src`.
        sink.lazy(LangDataKeys.PASTE_TARGET_PSI_ELEMENT) {
            psiItems()?.filterIsInstance<PsiDirectory>()
                ?.firstOrNull()
                ?.let { return@lazy it }

            val psiItems = psiItems() ?: return@lazy null
            for (item in psiItems) when (item) {
                is PsiFile -> item.containingDirectory?.let { return@lazy it }
            }

            return@lazy null
        }

        // A module is returned only when every resolved item maps to one and the same module;
        // items from two modules give null.
        sink.lazy(PlatformCoreDataKeys.MODULE) {
            val psiItems = psiItems() ?: return@lazy null
            psiItems.mapNotNull { ModuleUtilCore.findModuleForPsiElement(it) }
                .distinct()
                .singleOrNull()
        }

        sink.lazy(LangDataKeys.MODULE_CONTEXT) {
            // Only a single-node selection has a module context.
            val single = nodes?.singleOrNull() ?: return@lazy null
            moduleContext(session.project, single.value)
        }

        sink.lazy(LangDataKeys.MODULE_CONTEXT_ARRAY) {
            val array = nodes
                ?.mapNotNull { it.value }
                ?.toTypedArray()
                ?: arrayOf<Any>()

            // An empty selection passes an empty array here.
            moduleContexts(session.project, array).toTypedArray()
        }

        sink.lazy(ModuleGroup.ARRAY_DATA_KEY) {
            nodes
                ?.mapNotNull { it.value as? ModuleGroup }
                ?.toTypedArray()
        }
    }

    /**
     * When write access is missing, the getter is never invoked, so no provider is created.
     */
    private fun <T> withCheckingPermissions(session: ClientProjectSession, getter: () -> T?): T? {
        val manager = ClientPermissionManager.getInstance(session)
        return if (manager.hasFileWriteAccess()) getter() else null
    }

    /**
     * Only directories that are content roots of unloaded modules contribute. Each found name is
     * looked up in the module manager, and names without a description are dropped.
     */
    private fun getUnloadedModules(project: Project, psiItems: List<PsiFileSystemItem>): List<UnloadedModuleDescription> =
        psiItems.filterIsInstance<PsiDirectory>().mapNotNull { directory ->
            val unloadedModuleName =
                ProjectRootsUtil.findUnloadedModuleByContentRoot(directory.virtualFile, project)
            unloadedModuleName?.let {
                val moduleManager = ModuleManager.getInstance(project)
                moduleManager.getUnloadedModuleDescription(unloadedModuleName)
            }
        }

    /**
     * Resolution order: first the node value itself if it is a file-system item, then the
     * containing file of a PSI value, then the PSI item for the node's virtual file; otherwise
     * null.
     */
    private fun findPsiFileSystemItem(node: AbstractTreeNode<*>): PsiFileSystemItem? {
        (node.value as? PsiFileSystemItem)?.let { return it }
        (node.value as? PsiElement)?.let { return it.containingFile }

        val projectViewNode = node as? ProjectViewNode<*>
        val file = projectViewNode?.virtualFile ?: return null
        return PsiUtilCore.findFileSystemItem(projectViewNode.project, file)
    }
}
