package com.jetbrains.thinclient.connection

/** The settings dialog; LogHolder.kt names its logger after it. */
internal class SettingsDialog
