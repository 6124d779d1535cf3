package com.jetbrains.thinclient.settings.fileBasedSync

/** One settings file (relative to the options folder) as it is on the frontend and on the backend (null: absent there). */
class SettingsFileSnapshot(val file: String, val localContent: ByteArray, val remoteContent: ByteArray?)
