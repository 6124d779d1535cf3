package com.intellij.platform.split.connection.J

/** The state of a wire that the peer closed. */
class Z : Y
