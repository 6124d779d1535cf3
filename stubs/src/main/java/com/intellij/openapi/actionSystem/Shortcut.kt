// Stand-in for the host platform: a shortcut of an action.
package com.intellij.openapi.actionSystem

abstract class Shortcut
