// Stand-in for the rd protocol models: the client drags nodes onto a node.
package com.jetbrains.codeWithMe.model

abstract class AbstractRdProjectViewDndAction(val sourceIds: List<Int>, val targetId: Int)

class RdProjectViewDndMove(sourceIds: List<Int>, targetId: Int) : AbstractRdProjectViewDndAction(sourceIds, targetId)
