// Stand-in for the rd protocol models: whether a client shows a tool window.
package com.jetbrains.ide.model.uiautomation

enum class BeToolWindowState { Hidden, Shown, Active }
