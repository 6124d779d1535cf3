// Stand-in for the rd protocol models: where the paused program stands, as the client shows it.
package com.jetbrains.codeWithMe.model

class SuspendContextModel(val activeStackName: String?)
