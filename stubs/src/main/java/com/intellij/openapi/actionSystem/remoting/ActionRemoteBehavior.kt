// Stand-in for the host platform: where an action runs in split mode.
package com.intellij.openapi.actionSystem.remoting

enum class ActionRemoteBehavior { FrontendOnly, BackendOnly, Disabled }
