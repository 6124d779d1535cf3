// Stand-in for the host platform: the commands of quick fixes and intentions; exactly the kinds the executor tells apart.
package com.intellij.modcommand

/** A change that a quick fix or intention makes, run by a [ModCommandExecutor]. */
sealed interface ModCommand {
  companion object {
    /** A command that shows an error message. */
    fun error(message: String): ModCommand = ModDisplayMessage(message, true)
  }
}

class ModCompositeCommand(private val commands: List<ModCommand>) : ModCommand {
  fun commands(): List<ModCommand> = commands
}

class ModDisplayMessage(val messageText: String, val isError: Boolean) : ModCommand

object ModNothing : ModCommand

/**
 * These kinds drop their argument and hold no data, unlike the platform's commands.
 */
class ModUpdateSystemOptions(description: String = "") : ModCommand

class ModShowConflicts(description: String = "") : ModCommand

class ModEditOptions(description: String = "") : ModCommand

class ModChooseAction(description: String = "") : ModCommand

class ModCopyToClipboard(description: String = "") : ModCommand

class ModOpenUrl(description: String = "") : ModCommand

class ModCreateFile(description: String = "") : ModCommand

class ModDeleteFile(description: String = "") : ModCommand

class ModMoveFile(description: String = "") : ModCommand

class ModHighlight(description: String = "") : ModCommand

class ModNavigate(description: String = "") : ModCommand

class ModStartRename(description: String = "") : ModCommand

class ModStartTemplate(description: String = "") : ModCommand

class ModUpdateFileText(description: String = "") : ModCommand

class ModUpdateReferences(description: String = "") : ModCommand

