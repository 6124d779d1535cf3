// Stand-in for the host platform: a group holding the actions added to it.
package com.intellij.openapi.actionSystem

open class DefaultActionGroup : ActionGroup()
