// Stand-in for the host platform: a document an undoable action changed.
package com.intellij.openapi.command.undo

interface DocumentReference
