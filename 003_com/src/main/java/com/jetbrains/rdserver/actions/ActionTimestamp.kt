package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.ActionTimestampModel

/** A piece of an action's data context that the client names by a model (an id), rebuilt on the host as [getData]. */
abstract class ActionTimestamp<T : ActionTimestampModel>(val key: ActionTimestampKey<*, T>, val model: T) {
  /**
   * Runs on the host to rebuild the data the client named by model. Null is allowed.
   */
  abstract fun getData(): Any?

  companion object {
    /** Whether connections keep action timestamps; they do not. */
    @JvmStatic fun isEnabled(): Boolean = false

    /** Whether the undo flag is kept; it is not. */
    @JvmStatic fun isFlagged(): Boolean = false

    /** Whether the flag that keeps listener flags is set; it is not. */
    @JvmStatic fun isFlagSet(): Boolean = false

    /** Whether a balloon clears the popup lookup key when it is created; it does not. */
    @JvmStatic fun shouldResetLookupKey(): Boolean = false
  }
}
