package com.jetbrains.thinclient.log

/** The category the thin client's shared logger is named after. */
internal class LogOwner
