// Stand-in for the rd protocol models: the side of the client's frame a tool window is on.
package com.jetbrains.ide.model.uiautomation

enum class BeToolWindowPosition { Left, Right, Bottom }
