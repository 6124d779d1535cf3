// Stand-in for the rd protocol models: a node of a backend project-view pane.
package com.jetbrains.codeWithMe.model

class RdProjectViewNode(val id: Int, val name: String, val isLeaf: Boolean, val fileUrl: String?)
