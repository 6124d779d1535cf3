// Stand-in for the rd protocol models: the client opens project-view nodes.
package com.jetbrains.codeWithMe.model

class RdProjectViewNavigation(val ids: List<Int>, val requestFocus: Boolean, val openInRightSplit: Boolean = false)
