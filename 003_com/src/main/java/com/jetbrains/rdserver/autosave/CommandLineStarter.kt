package com.jetbrains.rdserver.autosave

import com.intellij.ide.CommandLineProcessor
import com.intellij.openapi.application.ModernApplicationStarter

class CommandLineStarter: ModernApplicationStarter() {
  override suspend fun start(args: List<String>) {
    // The first argument is the command name itself
    CommandLineProcessor.processExternalCommandLine(args.drop(1), null)
  }
}
