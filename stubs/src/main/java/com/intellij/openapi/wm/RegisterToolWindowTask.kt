// Stand-in for the host platform: what a tool window is registered with (its id).
package com.intellij.openapi.wm

class RegisterToolWindowTask(val id: String)
