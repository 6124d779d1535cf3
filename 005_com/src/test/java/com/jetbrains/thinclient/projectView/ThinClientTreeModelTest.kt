package com.jetbrains.thinclient.projectView

import com.intellij.openapi.project.Project
import com.intellij.util.ui.tree.TreeUtil
import com.jetbrains.codeWithMe.model.RdProjectViewNode
import com.jetbrains.codeWithMe.model.RdProjectViewPaneModel
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ThinClientTreeModelTest {
  private val project = object : Project {
    override val name: String get() = "project view"
  }

  @Test
  fun `the pane's tree shows the backend's nodes and finds a nested one by id`() {
    val model = RdProjectViewPaneModel("ProjectPane", "Project", 0, null, "ProjectViewPopupMenu", false)
    model.children[null] = listOf(RdProjectViewNode(1, "src", false, null), RdProjectViewNode(2, "README.md", true, null))
    model.children[1] = listOf(RdProjectViewNode(3, "Main.kt", true, null))
    val treeModel = ThinClientTreeModel(ThinClientProjectViewPaneBinding(project, model))
    val tree = ThinClientProjectViewTree(project, treeModel)

    val root = treeModel.root
    assertEquals(listOf("src", "README.md"), (0 until treeModel.getChildCount(root)).map { treeModel.getChild(root, it).toString() })
    val path = TreeUtil.promiseMakeVisible(tree, ThinClientTreeVisitor(model, 3)).blockingGet(1000)!!
    assertEquals(listOf("src", "Main.kt"), path.path.drop(1).map { it.toString() })
  }
}
