// Stand-in for the rd protocol models: a debugger console the client shows.
package com.jetbrains.codeWithMe.model

class ConsoleInfo(val title: String)
