// Stand-in for the host platform: the platform's data keys.
package com.intellij.openapi.actionSystem

import com.intellij.openapi.wm.StatusBar

object PlatformDataKeys {
  @JvmField val STATUS_BAR: DataKey<StatusBar> = DataKey.create("STATUS_BAR")
  @JvmField val COPY_PROVIDER: DataKey<com.intellij.ide.CopyProvider> = DataKey.create("copyProvider")
  @JvmField val CUT_PROVIDER: DataKey<com.intellij.ide.CutProvider> = DataKey.create("cutProvider")
  @JvmField val PASTE_PROVIDER: DataKey<com.intellij.ide.PasteProvider> = DataKey.create("pasteProvider")
  @JvmField val DELETE_ELEMENT_PROVIDER: DataKey<com.intellij.ide.DeleteProvider> = DataKey.create("deleteElementProvider")
  @JvmField val VIRTUAL_FILE_ARRAY: DataKey<Array<com.intellij.openapi.vfs.VirtualFile>> = DataKey.create("virtualFileArray")
}
