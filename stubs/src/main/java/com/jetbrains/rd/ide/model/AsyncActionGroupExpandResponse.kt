// Stand-in for the rd protocol models: an expanded group.
package com.jetbrains.rd.ide.model

class AsyncActionGroupExpandResponse(val presentations: List<ActionIdAndPresentationModel>, val children: List<GroupIdAndChildrenModel>, val inlines: List<GroupIdAndChildrenModel>)
