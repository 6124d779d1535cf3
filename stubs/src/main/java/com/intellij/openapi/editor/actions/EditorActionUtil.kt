// Stand-in for the host platform: editor action helpers and their command groups.
package com.intellij.openapi.editor.actions

object EditorActionUtil {
  @JvmField val EDIT_COMMAND_GROUP: Any = Any()
  @JvmField val DELETE_COMMAND_GROUP: Any = Any()
}
