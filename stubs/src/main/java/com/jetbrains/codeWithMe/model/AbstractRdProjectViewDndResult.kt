// Stand-in for the rd protocol models: the answer to a drag and drop: done, or refused with a reason.
package com.jetbrains.codeWithMe.model

abstract class AbstractRdProjectViewDndResult

class RdProjectViewDndRejected(val reason: String) : AbstractRdProjectViewDndResult()

class RdProjectViewDndAccepted : AbstractRdProjectViewDndResult()
