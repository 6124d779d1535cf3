// Stand-in for the host platform: the commands of quick fixes and intentions; exactly the kinds the executor tells apart.
package com.intellij.modcommand

/** A change that a quick fix or intention makes, run by a [ModCommandExecutor]. */
sealed interface ModCommand {
  companion object {
    /** A command that shows an error message. */
    @JvmStatic fun error(message: String): ModCommand = ModDisplayMessage(message, true)
  }
}

class ModCompositeCommand(private val commands: List<ModCommand>) : ModCommand {
  fun commands(): List<ModCommand> = commands
}

class ModDisplayMessage(val messageText: String, val isError: Boolean) : ModCommand

object ModNothing : ModCommand

class ModUpdateSystemOptions(val description: String = "") : ModCommand

class ModShowConflicts(val description: String = "") : ModCommand

class ModEditOptions(val description: String = "") : ModCommand

class ModChooseAction(val description: String = "") : ModCommand

class ModCopyToClipboard(val description: String = "") : ModCommand

class ModOpenUrl(val description: String = "") : ModCommand

class ModCreateFile(val description: String = "") : ModCommand

class ModDeleteFile(val description: String = "") : ModCommand

class ModMoveFile(val description: String = "") : ModCommand

class ModHighlight(val description: String = "") : ModCommand

class ModNavigate(val description: String = "") : ModCommand

class ModStartRename(val description: String = "") : ModCommand

class ModStartTemplate(val description: String = "") : ModCommand

class ModUpdateFileText(val description: String = "") : ModCommand

class ModUpdateReferences(val description: String = "") : ModCommand

