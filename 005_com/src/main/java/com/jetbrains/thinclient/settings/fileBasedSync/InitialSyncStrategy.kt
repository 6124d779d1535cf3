package com.jetbrains.thinclient.settings.fileBasedSync

/** What the initial sync does with one settings file. */
enum class InitialSyncStrategy {
  /**
   * The file is left as it is on both sides.
   */
  NOT_REQUIRED,
  COPY_TO_BACKEND,
  DELETE_ON_BACKEND,
}
