package com.jetbrains.rdserver.diagnostics

import com.intellij.diagnostic.EditMemorySettingsServiceImpl
import com.intellij.diagnostic.VMOptions
import com.intellij.idea.AppMode
import java.nio.file.Path

private class BackendEditMemorySettingsService : EditMemorySettingsServiceImpl() {
  override fun getUserOptionsFile(): Path {
    // On a remote dev host the bundled platform options file may be edited instead of the user one
    return if (AppMode.isRemoteDevHost() && BackendOptionsManipulator.shouldEditBundledVmOptions()) {
      VMOptions.getPlatformOptionsFile()!!
    }
    else super.getUserOptionsFile()!!
  }

  override fun save(option: VMOptions.MemoryKind, value: Int) {
    return if (AppMode.isRemoteDevHost() && option == VMOptions.MemoryKind.HEAP) {
      BackendOptionsManipulator.setXmxValue(value)
    }
    else {
      super.save(option, value)
    }
  }
}
