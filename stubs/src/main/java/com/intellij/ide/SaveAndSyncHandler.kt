// Stand-in for the host platform: saves documents and settings and refreshes the file system.
package com.intellij.ide

abstract class SaveAndSyncHandler {
  class SaveTask(val forceSavingAllSettings: Boolean = false)
}
