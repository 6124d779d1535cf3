package com.intellij.platform.split.connection.J

/** The state of a wire whose peer stopped answering. */
object n : Y
