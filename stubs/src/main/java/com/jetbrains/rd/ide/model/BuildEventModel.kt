// Stand-in for the rd protocol models: a build event as the client shows it.
package com.jetbrains.rd.ide.model

class BuildEventModel(val buildId: String, val message: String, val isStart: Boolean, val consoleId: TextControlId?)
