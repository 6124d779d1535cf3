// Stand-in for the host platform: the kind of an undoable action.
package com.intellij.openapi.command.impl

enum class UndoableActionType { REGULAR, GLOBAL }
