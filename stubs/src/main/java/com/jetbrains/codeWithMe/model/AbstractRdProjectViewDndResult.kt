// Stand-in for the rd protocol models: the answer to a drag and drop.
package com.jetbrains.codeWithMe.model

abstract class AbstractRdProjectViewDndResult

class RdProjectViewDndRejected(val reason: String) : AbstractRdProjectViewDndResult()
