// Stand-in for the rd protocol models: the children of one group.
package com.jetbrains.rd.ide.model

class GroupIdAndChildrenModel(val id: String, val children: List<ActionRegistrationModel>)
